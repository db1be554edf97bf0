// Stand-in for Minecraft's CreativeModeTabs, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> TABS = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> f_256788_ = ResourceKey.m_135785_(TABS, new ResourceLocation("building_blocks"));
    public static final ResourceKey<CreativeModeTab> f_256776_ = ResourceKey.m_135785_(TABS, new ResourceLocation("natural_blocks"));
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.m_135785_(TABS, new ResourceLocation("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.m_135785_(TABS, new ResourceLocation("combat"));
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.m_135785_(TABS, new ResourceLocation("ingredients"));
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.m_135785_(TABS, new ResourceLocation("spawn_eggs"));
}
