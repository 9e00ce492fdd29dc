/*
 * Shows a scrollable, clickable browser over the schematics tree rooted at
 * SchematicsFolder.getRoot(), and tracks the shown directory in currentPath. method_25426 re-reads
 * the folder and file lists and rebuilds every widget. Each action (open folder, Up, new folder,
 * rename) changes state and then calls clearAndRefresh. method_25394 draws folders and then files
 * as 14-pixel rows, and method_25402 replays that same layout to map a click to an entry, so the
 * two must stay in step. Clicking a file passes its root-relative path to
 * CreateClient.SCHEMATIC_SENDER.
 */
package com.welrefen.schematics.screen;

import com.welrefen.schematics.util.PathSanitizer;
import com.welrefen.schematics.util.SchematicsFolder;
import com.simibubi.create.CreateClient;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SchematicBrowserScreen extends class_437 {

    /**
     * Changes only by one child step (a folder row click) or one parent step (the Up button).
     */
    private Path currentPath;
    private final Path root;
    private List<String> folders = new ArrayList<>();
    private List<String> files = new ArrayList<>();
    /**
     * Counts entries across folders and then files together; both drawing and click handling skip
     * this many before the first row.
     */
    private int scrollOffset = 0;
    /**
     * The folder name, or the file name with its extension, picked by a [rename] click. While it
     * is null, the Rename button does nothing.
     */
    private String renamingEntry = null;
    private class_342 renameField;
    private class_342 newFolderField;

    public SchematicBrowserScreen() {
        super(class_2561.method_43470("Schematics"));
        this.root = SchematicsFolder.getRoot();
        this.currentPath = root;
    }

    @Override
    protected void method_25426() {
        // The lists are re-read on every init, so each rebuild shows the contents of the current
        // directory.
        refresh();

        this.newFolderField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 - 50, 160, 20, class_2561.method_43470(""));
        this.newFolderField.method_1880(64);
        this.newFolderField.method_47404(class_2561.method_43470("New folder name..."));
        this.method_37063(this.newFolderField);

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("+ Folder"),
                btn -> {
                    // sanitize removes every character except letters, digits, space, '_', '-' and
                    // '.', which also strips separators. For example, "My/Stuff!" becomes
                    // "MyStuff", and ".." becomes empty and is ignored.
                    String name = PathSanitizer.sanitize(newFolderField.method_1882());
                    if (!name.isEmpty()) {
                        SchematicsFolder.createFolder(root, currentPath.resolve(name));
                        newFolderField.method_1852("");
                        clearAndRefresh();
                    }
                }
        ).method_46434(this.field_22789 / 2 + 65, this.field_22790 - 50, 70, 20).method_46431());

        // Up is only built away from root, so getParent never climbs above root.
        if (!currentPath.equals(root)) {
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("^ Up"),
                    btn -> {
                        currentPath = currentPath.getParent();
                        scrollOffset = 0;
                        clearAndRefresh();
                    }
            ).method_46434(10, 10, 50, 20).method_46431());
        }

        // Rename field and button
        this.renameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 - 25, 160, 20, class_2561.method_43470(""));
        this.renameField.method_1880(64);
        // Stays hidden until a [rename] click picks an entry.
        this.renameField.method_1862(false);
        this.method_37063(this.renameField);

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Rename"),
                btn -> {
                    if (renamingEntry != null) {
                        Path target = currentPath.resolve(renamingEntry);
                        // SchematicsFolder.rename sanitizes the text and re-adds .nbt for files,
                        // so the prefilled name without its extension can be submitted as it is.
                        SchematicsFolder.rename(root, target, renameField.method_1882());
                        renamingEntry = null;
                        renameField.method_1862(false);
                        clearAndRefresh();
                    }
                }
        ).method_46434(this.field_22789 / 2 + 65, this.field_22790 - 25, 70, 20).method_46431());
    }

    /**
     * Rebuilds the whole screen with method_37067 and then method_25426, so widgets such as the Up
     * button match the new currentPath.
     */
    private void clearAndRefresh() {
        this.method_37067();
        this.method_25426();
    }

    private void refresh() {
        folders = SchematicsFolder.listFolders(currentPath);
        files = SchematicsFolder.listFiles(currentPath);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793, this.method_25440(), this.field_22789 / 2, 10, 0xFFFFFF);

        // On Windows, root/a/b gives "a\b", which displays as "a / b". At root the relative path
        // is empty, so "schematics" is shown instead.
        String breadcrumb = root.relativize(currentPath).toString().replace("\\", " / ");
        if (breadcrumb.isEmpty()) breadcrumb = "schematics";
        context.method_25303(this.field_22793, breadcrumb, 10, 35, 0xAAAAAA);

        // Rows start at y 55 and are 14 high. Within a loop, drawing stops once y passes height -
        // 60; with height 240 and only files, rows sit at 55 through 167, which is nine rows.
        int y = 55;
        int i = 0;

        for (String folder : folders) {
            if (i < scrollOffset) { i++; continue; }
            context.method_25303(this.field_22793, "[ " + folder + " ]", 15, y, 0xFFDD44);
            context.method_25303(this.field_22793, "[rename]", this.field_22789 - 70, y, 0x888888);
            y += 14;
            if (y > this.field_22790 - 60) break;
            i++;
        }

        for (String file : files) {
            if (i < scrollOffset) { i++; continue; }
            // "tower.nbt" is shown as "tower".
            String display = file.endsWith(".nbt") ? file.substring(0, file.length() - 4) : file;
            context.method_25303(this.field_22793, display, 15, y, 0xFFFFFF);
            context.method_25303(this.field_22793, "[rename]", this.field_22789 - 70, y, 0x888888);
            y += 14;
            if (y > this.field_22790 - 60) break;
            i++;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Must mirror the row layout of method_25394. Names take x from 15 up to width - 75, and
        // [rename] starts at width - 70. With width 320 that is 15 to 245 and 250 onward, and
        // clicks in the gap between hit neither.
        int y = 55;
        int i = 0;

        for (String folder : folders) {
            if (i < scrollOffset) { i++; continue; }
            if (mouseX >= 15 && mouseX < this.field_22789 - 75 && mouseY >= y && mouseY < y + 14) {
                currentPath = currentPath.resolve(folder);
                scrollOffset = 0;
                clearAndRefresh();
                return true;
            }
            if (mouseX >= this.field_22789 - 70 && mouseY >= y && mouseY < y + 14) {
                renamingEntry = folder;
                renameField.method_1852(folder);
                renameField.method_1862(true);
                return true;
            }
            y += 14;
            if (y > this.field_22790 - 60) break;
            i++;
        }

        for (String file : files) {
            if (i < scrollOffset) { i++; continue; }
            if (mouseX >= 15 && mouseX < this.field_22789 - 75 && mouseY >= y && mouseY < y + 14) {
                // Produces forms like "castles/tower.nbt", matching the entries
                // ClientSchematicLoaderMixin adds for subfolders.
                String relative = root.relativize(currentPath.resolve(file)).toString().replace("\\", "/");
                CreateClient.SCHEMATIC_SENDER.startNewUpload(relative);
                class_310.method_1551().method_1507(null);
                return true;
            }
            if (mouseX >= this.field_22789 - 70 && mouseY >= y && mouseY < y + 14) {
                renamingEntry = file;
                // Prefills the name without ".nbt", so "tower.nbt" appears as "tower".
                renameField.method_1852(file.endsWith(".nbt") ? file.substring(0, file.length() - 4) : file);
                renameField.method_1862(true);
                return true;
            }
            y += 14;
            if (y > this.field_22790 - 60) break;
            i++;
        }

        // Clicks that hit no row go to super's handling.
        return super.method_25402(mouseX, mouseY, button);
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The cast truncates the amount and the result floors at 0. An offset of 3 with amount 1.0
        // becomes 2, with -1.0 becomes 4, and with 0.5 stays 3.
        scrollOffset = Math.max(0, scrollOffset - (int) amount);
        return true;
    }

    @Override
    public boolean method_25421() { return false; }
}
