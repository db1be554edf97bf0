// Stand-in for Forge's FMLCommonSetupEvent, written from this mod's calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
