// Stand-in for the render bridge that a Vanilla Backport companion ships (outside code the mod's mixin calls), written from this mod's calls; not the real class.
package mcbvbrenderbridge;

public class RenderBridge {
    public static void install() {}
}
