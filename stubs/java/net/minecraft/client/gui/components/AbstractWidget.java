// Stand-in for Minecraft's AbstractWidget, written from this mod's calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean f_93623_ = true;
    private Component message;

    public AbstractWidget(Component message) { this.message = message; }

    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_257544_(Tooltip tooltip) {}
}
