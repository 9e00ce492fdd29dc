/*
 * Filesystem helpers for the schematics directory under the game directory. They give sorted,
 * non-recursive listings of .nbt files and of subfolders, and create and rename entries only when
 * PathSanitizer.isSafe accepts the destination. Failures come back as an empty or partial list or
 * as false, with IOExceptions printed.
 */
package com.welrefen.schematics.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

public class SchematicsFolder {
    public static Path getRoot() {
        return FabricLoader.getInstance().getGameDir().resolve("schematics");
    }

    public static List<String> listFiles(Path folder) {
        List<String> result = new ArrayList<>();
        if (!Files.exists(folder)) return result;
        try (Stream<Path> stream = Files.list(folder)) {
            // Returns names only, sorted in String order, so uppercase sorts before lowercase. A
            // missing folder gives an empty list.
            stream.filter(p -> p.toString().endsWith(".nbt"))
                    .map(p -> p.getFileName().toString())
                    .sorted()
                    .forEach(result::add);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<String> listFolders(Path folder) {
        List<String> result = new ArrayList<>();
        if (!Files.exists(folder)) return result;
        try (Stream<Path> stream = Files.list(folder)) {
            stream.filter(Files::isDirectory)
                    .map(p -> p.getFileName().toString())
                    .sorted()
                    .forEach(result::add);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean createFolder(Path root, Path target) {
        if (!PathSanitizer.isSafe(root, target)) return false;
        try {
            // Also creates any missing parent directories, and an already existing directory is
            // not an error.
            Files.createDirectories(target);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean rename(Path root, Path target, String newName) {
        String safe = PathSanitizer.sanitize(newName);
        if (safe.isEmpty()) return false;
        // Schematic files keep their extension when renamed
        if (target.getFileName().toString().endsWith(".nbt") && !Files.isDirectory(target) && !safe.endsWith(".nbt")) {
            safe = safe + ".nbt";
        }
        // The destination stays in target's parent: renaming castles/tower.nbt to "Keep" moves it
        // to castles/Keep.nbt. If dest already exists, the method returns false instead of
        // overwriting.
        Path dest = target.getParent().resolve(safe);
        if (!PathSanitizer.isSafe(root, dest)) return false;
        if (Files.exists(dest)) return false;
        try {
            Files.move(target, dest);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
