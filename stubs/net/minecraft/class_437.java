// Stand-in for Minecraft's Screen: draws its widgets and hands them clicks and typing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected void method_37063(class_339 widget) {
        children.add(widget);
    }

    protected void method_37067() {
        children.clear();
        focused = null;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context);
    }

    public void method_25420(class_332 context) {
    }

    public class_2561 method_25440() {
        return title;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                focused = child;
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    void type(String chars) {
        if (focused instanceof class_342 field) field.type(chars);
    }

    void backspace() {
        if (focused instanceof class_342 field) field.backspace();
    }

    public boolean method_25421() {
        return true;
    }
}
