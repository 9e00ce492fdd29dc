package com.welrefen.schematics.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @TempDir
    Path root;

    @Test
    void emptyUnsafeOrTakenNamesChangeNothing() throws Exception {
        assertEquals("", PathSanitizer.sanitize("..."));
        assertFalse(SchematicsFolder.createFolder(root, root.resolve("a/../../outside")));
        assertFalse(Files.exists(root.resolveSibling("outside")));
        Path keep = Files.writeString(root.resolve("keep.nbt"), "k");
        Files.writeString(root.resolve("tower.nbt"), "t");
        for (String name : new String[] {"tower", " ", "..", "///"}) assertFalse(SchematicsFolder.rename(root, keep, name));
        assertEquals("k", Files.readString(keep));
    }

    @Test
    void listsOnlyNbtFilesAndFoldersSorted() throws Exception {
        for (String folder : new String[] {"b", "a"}) Files.createDirectory(root.resolve(folder));
        for (String file : new String[] {"z.nbt", "y.nbt", "x.txt"}) Files.writeString(root.resolve(file), "");
        assertEquals(List.of("a", "b"), SchematicsFolder.listFolders(root));
        assertEquals(List.of("y.nbt", "z.nbt"), SchematicsFolder.listFiles(root));
    }
}
