// Stand-in for Minecraft's DrawContext: writes each text and widget with its position into the frame.
package net.minecraft;

public class class_332 {
    final StringBuilder frame = new StringBuilder();

    void add(String line) {
        frame.append(line).append('\n');
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        add("centered '" + text.string() + "' " + centerX + " " + y);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        add("text '" + text + "' " + x + " " + y);
    }
}
