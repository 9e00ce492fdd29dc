/*
 * Reduces user input to a single plain path element, and checks that a resolved path stays inside
 * a root directory.
 */
package com.welrefen.schematics.util;

import java.nio.file.Path;

public class PathSanitizer {
    public static String sanitize(String input) {
        return input.trim()
                .replaceAll("[^a-zA-Z0-9 _\\-.]", "")
                .replaceAll("^\\.+$", "")
                .trim();
    }

    public static boolean isSafe(Path root, Path target) {
        return target.normalize().startsWith(root.normalize());
    }
}
