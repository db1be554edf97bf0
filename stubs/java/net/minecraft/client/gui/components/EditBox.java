// Stand-in for Minecraft's EditBox, written from this mod's calls; not the real class.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(message); }

    /**
     * Only hands the text to the responder; Minecraft's EditBox also stores it as its value.
     */
    public void m_94144_(String text) {
        if (responder != null) {
            responder.accept(text);
        }
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_257771_(Component hint) {}
    public void m_94186_(boolean editable) {}
}
