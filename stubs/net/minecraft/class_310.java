// Stand-in for Minecraft's client: a 400 x 240 window driven by commands read from standard input;
// prints the screen's frame at the start and after each. The end of input or of the screen ends the game.
package net.minecraft;

import java.util.Scanner;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.field_22789 = 400;
        screen.field_22790 = 240;
        screen.field_22793 = new class_327();
        screen.method_37067();
        screen.method_25426();
    }

    public static void run(class_437 table) {
        INSTANCE.method_1507(table);
        Scanner in = new Scanner(System.in);
        while (INSTANCE.printFrame() && in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            switch (words[0]) {
                case "click" -> INSTANCE.screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                case "scroll" -> INSTANCE.screen.method_25401(0, 0, Double.parseDouble(words[1]));
                case "type" -> INSTANCE.screen.type(line.substring(Math.min(5, line.length())));
                case "back" -> INSTANCE.screen.backspace();
            }
        }
    }

    // False once no screen is open
    private boolean printFrame() {
        if (screen == null) {
            System.out.println("== no screen open");
            return false;
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        System.out.print("== " + screen.method_25440().string() + "\n" + context.frame);
        return true;
    }
}
