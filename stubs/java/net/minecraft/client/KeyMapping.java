// Stand-in for Minecraft's KeyMapping, written from this mod's calls; not the real class.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;
    private int clickCount;

    public boolean m_90857_() { return isDown; }

    public void m_7249_(boolean down) {
        if (down && !isDown) {
            clickCount++;
        }
        isDown = down;
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
