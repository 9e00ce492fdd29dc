// Stand-in for Minecraft's ClickableWidget: a box on the screen that can be hidden.
package net.minecraft;

public abstract class class_339 {
    int x, y, width, height;
    boolean visible = true;

    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void render(class_332 context, String label) {
        if (visible) context.add(label + " " + x + " " + y + " " + width + "x" + height);
    }

    abstract void render(class_332 context);

    void onClick() {
    }
}
