/*
 * Registers painting variants under the minecraft namespace, each sized in whole blocks through
 * the blocks helper and built lazily by the deferred register. Only size is set here, and every
 * variant is a rectangle whose width and height each lie between 1 and 4 blocks.
 */
package com.dalnefen;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPaintings {
    public static final DeferredRegister<PaintingVariant> PAINTING_VARIANTS = DeferredRegister.create(ForgeRegistries.Keys.PAINTING_VARIANTS, "minecraft");

    /**
     * Converts a size in blocks to the pixel size PaintingVariant takes, at 16 pixels per block;
     * width comes first, so blocks(4, 2) gives a 64 by 32 variant, wider than it is tall.
     */
    private static PaintingVariant blocks(int width, int height) {
        return new PaintingVariant(width * 16, height * 16);
    }

    /**
     * A supplier is passed instead of a ready variant, so each PaintingVariant is built only when
     * the painting registry event fires.
     */
    public static final RegistryObject<PaintingVariant> MEDITATIVE = PAINTING_VARIANTS.register("meditative", () -> blocks(1, 1));

    /**
     * Argument order matters here: blocks(1, 2) is 16 wide by 32 high, while blocks(2, 1) would be
     * the reverse.
     */
    public static final RegistryObject<PaintingVariant> PRAIRIE_RIDE = PAINTING_VARIANTS.register("prairie_ride", () -> blocks(1, 2));

    public static final RegistryObject<PaintingVariant> BAROQUE = PAINTING_VARIANTS.register("baroque", () -> blocks(2, 2));

    public static final RegistryObject<PaintingVariant> HUMBLE = PAINTING_VARIANTS.register("humble", () -> blocks(2, 2));

    /**
     * Unpacked and orb are the largest entries at 4 by 4 blocks, which is 64 by 64 pixels.
     */
    public static final RegistryObject<PaintingVariant> UNPACKED = PAINTING_VARIANTS.register("unpacked", () -> blocks(4, 4));

    /**
     * Backyard and pond are the only 3 by 4 entries, 48 pixels wide by 64 high.
     */
    public static final RegistryObject<PaintingVariant> BACKYARD = PAINTING_VARIANTS.register("backyard", () -> blocks(3, 4));

    public static final RegistryObject<PaintingVariant> BOUQUET = PAINTING_VARIANTS.register("bouquet", () -> blocks(3, 3));

    public static final RegistryObject<PaintingVariant> CAVEBIRD = PAINTING_VARIANTS.register("cavebird", () -> blocks(3, 3));

    /**
     * The 4 by 2 entries, changing, finding, lowmist and passage, each come out 64 by 32 pixels.
     */
    public static final RegistryObject<PaintingVariant> CHANGING = PAINTING_VARIANTS.register("changing", () -> blocks(4, 2));

    public static final RegistryObject<PaintingVariant> COTAN = PAINTING_VARIANTS.register("cotan", () -> blocks(3, 3));

    public static final RegistryObject<PaintingVariant> ENDBOSS = PAINTING_VARIANTS.register("endboss", () -> blocks(3, 3));

    public static final RegistryObject<PaintingVariant> FERN = PAINTING_VARIANTS.register("fern", () -> blocks(3, 3));

    public static final RegistryObject<PaintingVariant> FINDING = PAINTING_VARIANTS.register("finding", () -> blocks(4, 2));

    public static final RegistryObject<PaintingVariant> LOWMIST = PAINTING_VARIANTS.register("lowmist", () -> blocks(4, 2));

    public static final RegistryObject<PaintingVariant> ORB = PAINTING_VARIANTS.register("orb", () -> blocks(4, 4));

    public static final RegistryObject<PaintingVariant> OWLEMONS = PAINTING_VARIANTS.register("owlemons", () -> blocks(3, 3));

    public static final RegistryObject<PaintingVariant> PASSAGE = PAINTING_VARIANTS.register("passage", () -> blocks(4, 2));

    public static final RegistryObject<PaintingVariant> POND = PAINTING_VARIANTS.register("pond", () -> blocks(3, 4));

    public static final RegistryObject<PaintingVariant> SUNFLOWERS = PAINTING_VARIANTS.register("sunflowers", () -> blocks(3, 3));

    /**
     * DeferredRegister rejects a second registration under the same name, so any new variant needs
     * a path not already used in this list.
     */
    public static final RegistryObject<PaintingVariant> TIDES = PAINTING_VARIANTS.register("tides", () -> blocks(3, 3));
}
