// Stand-in for Forge's FMLClientSetupEvent, written from this mod's calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
