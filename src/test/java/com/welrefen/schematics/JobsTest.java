package com.welrefen.schematics;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each job started through the stand-in launcher in a JVM of its own
class JobsTest {
    @TempDir
    Path game;
    Path schematics;

    @BeforeEach
    void makeSchematics() throws Exception {
        schematics = game.resolve("schematics");
        Files.createDirectories(schematics.resolve("castles/inner"));
        Files.createDirectory(schematics.resolve("ruins"));
        for (String file : new String[] {"top.nbt", "alpha.nbt", "notes.txt", "castles/keep.nbt", "castles/inner/deep.nbt"})
            Files.writeString(schematics.resolve(file), file);
    }

    String start(String... commands) throws Exception {
        Process process = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Knot", "--gameDir", game.toString()).redirectErrorStream(true).start();
        for (String command : commands) process.getOutputStream().write((command + "\n").getBytes());
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    @Test
    void loadsTheMod() throws Exception {
        assertTrue(start().contains("INFO schematics - Hello Fabric world!"));
    }

    @Test
    void tableListsSubfolderSchematicsOnce() throws Exception {
        String table = start("click 20 65");
        assertTrue(table.contains("== Schematic Table\nbutton 'Folders' 190 10 60x14\ntext 'alpha.nbt' 20 40\ntext 'top.nbt' 20 52\n"));
        assertTrue(table.contains("upload started: castles/"));
        assertEquals(8, table.split("\ntext ").length - 1);
    }

    @Test
    void foldersButtonOpensTheBrowser() throws Exception {
        assertTrue(start("click 195 20").contains("== Schematics\n"));
    }

    @Test
    void browsesFoldersAndScrolls() throws Exception {
        String[] frames = start("click 195 20", "click 20 56", "scroll -1", "click 20 15").split("== ");
        assertTrue(frames[2].contains("text 'schematics' 10 35\ntext '[ castles ]' 15 55\ntext '[rename]' 330 55\n"
                + "text '[ ruins ]' 15 69\ntext '[rename]' 330 69\ntext 'alpha' 15 83\ntext '[rename]' 330 83\ntext 'top' 15 97\n"));
        assertTrue(frames[3].contains("button '^ Up' 10 10 50x20\n") && frames[3].contains("text 'castles' 10 35\ntext '[ inner ]' 15 55\n"));
        assertTrue(frames[4].contains("text 'castles' 10 35\ntext 'keep' 15 55\n"));
        assertTrue(frames[5].contains("text 'schematics' 10 35\ntext '[ castles ]' 15 55") && !frames[5].contains("^ Up"));
    }

    @Test
    void createsSanitizedFolder() throws Exception {
        assertTrue(start("click 195 20", "click 270 195", "click 110 195", "type my fort?!", "click 270 195").contains("text '[ my fort ]' 15 69"));
        try (var entries = Files.list(schematics)) {
            assertEquals(6, entries.count());
        }
        assertTrue(Files.isDirectory(schematics.resolve("my fort")));
    }

    @Test
    void renamesFileKeepingNbtAndFolder() throws Exception {
        assertTrue(start("click 195 20", "click 335 100", "click 110 220", "back", "back", "back", "type tower", "click 270 220",
                "click 335 70", "click 110 220", "type 2", "click 270 220").contains("field 'top' 100 215 160x20"));
        assertEquals("top.nbt", Files.readString(schematics.resolve("tower.nbt")));
        assertFalse(Files.exists(schematics.resolve("top.nbt")));
        assertTrue(Files.isDirectory(schematics.resolve("ruins2")) && !Files.exists(schematics.resolve("ruins")));
    }

    @Test
    void pickingFileStartsCreateUpload() throws Exception {
        assertTrue(start("click 195 20", "click 20 56", "click 20 70").endsWith("Create: upload started: castles/keep.nbt (16 bytes)\n== no screen open\n"));
    }
}
