// Stand-in for Minecraft's Button, written from this mod's calls; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * The position, size and tooltip calls return the builder unchanged, unlike Minecraft's builder,
 * which applies them to the button it builds.
 */
public class Button extends AbstractWidget {
    private final Button.OnPress onPress;

    protected Button(Component message, Button.OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Button.Builder m_253074_(Component message, Button.OnPress onPress) { return new Button.Builder(message, onPress); }

    public void m_5691_() { onPress.onPress(this); }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Button.Builder m_252987_(int x, int y, int width, int height) { return this; }
        public Button.Builder m_257505_(Tooltip tooltip) { return this; }
        public Button m_253136_() { return new Button(message, onPress); }
    }
}
