// Stand-in for Minecraft's MinecraftServer, written from this mod's calls; not the real class.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import standin.Data;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final LootDataManager lootData = new LootDataManager();
    private final GameRules gameRules = new GameRules();
    private final Set<ResourceLocation> recipes = new HashSet<>();
    private final Thread thread = Thread.currentThread();
    private Difficulty difficulty = Difficulty.NORMAL;
    private int tickCount;

    public MinecraftServer() {
        Registry<DamageType> damageTypes = BuiltInRegistries.registry(Registries.f_268580_);
        Data.files("damage_type").keySet().forEach(id -> Registry.m_122965_(damageTypes, id, new DamageType()));
        Registry<TrimMaterial> trimMaterials = BuiltInRegistries.registry(Registries.f_266076_);
        Data.files("trim_material").forEach((id, json) -> Registry.m_122965_(trimMaterials, id, new TrimMaterial(json.get("item_model_index").getAsFloat())));
        Registry<Biome> biomes = BuiltInRegistries.registry(Registries.f_256952_);
        Data.files("worldgen/biome").keySet().forEach(id -> Registry.m_122965_(biomes, id, new Biome()));
        Registry<NormalNoise.NoiseParameters> noises = BuiltInRegistries.registry(Registries.f_256865_);
        Data.files("worldgen/noise").keySet().forEach(id -> Registry.m_122965_(noises, id, new NormalNoise.NoiseParameters()));
        Data.files("recipes").forEach((id, json) -> {
            if (CraftingHelper.processConditions(json, "conditions", ICondition.IContext.EMPTY)) recipes.add(id);
        });
    }

    /**
     * Only counts ticks, unlike Minecraft, which also ticks every level, the connections and
     * scheduled work.
     */
    public void m_5705_(BooleanSupplier hasTimeLeft) { tickCount++; }

    public int m_129921_() { return tickCount; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    /**
     * Fixed at survival here, where Minecraft reads the default game mode from the world's
     * settings.
     */
    public GameType m_130008_() { return GameType.SURVIVAL; }
    public LootDataManager m_278653_() { return lootData; }
    public GameRules m_129900_() { return gameRules; }
    public Set<ResourceLocation> recipes() { return recipes; }
    public boolean m_18695_() { return Thread.currentThread() == thread; }
    /**
     * Runs the task at once on any thread, where Minecraft queues a task submitted from off the
     * server thread.
     */
    public void execute(Runnable task) { task.run(); }
    public Difficulty getDifficulty() { return difficulty; }
    public void m_129827_(Difficulty difficulty, boolean forced) { this.difficulty = difficulty; }
}
