// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        place(x, y, width, height);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public void method_1862(boolean visible) {
        this.visible = visible;
    }

    @Override
    void render(class_332 context) {
        render(context, "field '" + (text.isEmpty() && placeholder != null ? placeholder.string() : text) + "'");
    }

    void type(String chars) {
        if (visible) text = (text + chars).substring(0, Math.min(maxLength, text.length() + chars.length()));
    }

    void backspace() {
        if (visible && !text.isEmpty()) text = text.substring(0, text.length() - 1);
    }
}
