// Stand-in for Forge's ForgeHooksClient, named by this mod's mixin; not the real class.
package net.minecraftforge.client;

public class ForgeHooksClient {
}
