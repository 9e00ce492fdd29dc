// Stand-in for Minecraft's ButtonWidget, which is here its own builder: a click inside it calls onPress.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_2561 message;
    private final PressAction onPress;

    private class_4185(class_2561 message, PressAction onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, PressAction onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        place(x, y, width, height);
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    @Override
    void render(class_332 context) {
        render(context, "button '" + message.string() + "'");
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
