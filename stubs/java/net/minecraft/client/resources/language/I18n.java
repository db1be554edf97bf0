// Stand-in for Minecraft's I18n, written from this mod's calls; not the real class.
package net.minecraft.client.resources.language;

public class I18n {
    public static boolean m_118936_(String key) { return false; }
    public static String m_118938_(String key, Object... args) { return key; }
}
