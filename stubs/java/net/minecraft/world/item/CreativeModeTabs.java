// Stand-in for Minecraft's CreativeModeTabs, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import standin.Launcher;

/**
 * Only six tabs with a few items each, far fewer than Minecraft registers.
 */
public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> TABS = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> f_256788_ = ResourceKey.m_135785_(TABS, new ResourceLocation("building_blocks"));
    public static final ResourceKey<CreativeModeTab> f_256776_ = ResourceKey.m_135785_(TABS, new ResourceLocation("natural_blocks"));
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.m_135785_(TABS, new ResourceLocation("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.m_135785_(TABS, new ResourceLocation("combat"));
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.m_135785_(TABS, new ResourceLocation("ingredients"));
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.m_135785_(TABS, new ResourceLocation("spawn_eggs"));
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> BY_KEY = new LinkedHashMap<>();

    static {
        BY_KEY.put(f_256788_, new CreativeModeTab(Items.f_42695_));
        BY_KEY.put(f_256776_, new CreativeModeTab(Items.f_151086_, Items.f_151087_, Items.f_42201_));
        BY_KEY.put(f_256869_, new CreativeModeTab(Items.f_42426_, Items.f_42427_, Items.f_42428_, Items.f_42429_));
        BY_KEY.put(f_256797_, new CreativeModeTab(Items.f_42425_, Items.f_42428_, Items.f_42463_, Items.f_42393_, Items.f_42452_, Items.f_42411_, Items.f_42713_, Items.f_42653_));
        BY_KEY.put(f_256968_, new CreativeModeTab(Items.f_42585_, Items.f_42749_, Items.f_42452_));
        BY_KEY.put(f_256731_, new CreativeModeTab(Items.f_42549_, Items.f_243767_, Items.f_42625_, Items.f_42627_, Items.f_42609_));
    }

    public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) { return BY_KEY.get(key); }

    /**
     * Rebuilds on every call with no arguments, while Minecraft's takes feature flags, a
     * permission setting and a lookup, and skips rebuilding when they are unchanged.
     */
    public static void tryRebuildTabContents() {
        BY_KEY.forEach((key, tab) -> {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            tab.vanillaItems().forEach(item -> event.getEntries().put(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS));
            Launcher.MOD_BUS.post(event);
            tab.getDisplayItems().clear();
            event.getEntries().forEach(entry -> tab.getDisplayItems().add(entry.getKey()));
        });
    }
}
