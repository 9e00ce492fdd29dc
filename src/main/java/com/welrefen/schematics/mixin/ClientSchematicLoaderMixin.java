/*
 * Extends Create's ClientSchematicLoader so its schematic list also holds .nbt files kept in
 * nested folders under the game directory's schematics folder. After refresh finishes, it walks
 * the whole tree and keeps only files below the top level. Each one is appended to the shadowed
 * availableSchematics list as a root-relative path with forward slashes.
 */
package com.welrefen.schematics.mixin;

import com.simibubi.create.content.schematics.client.ClientSchematicLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientSchematicLoader.class, remap = false)
public class ClientSchematicLoaderMixin {
    @Shadow
    private List<class_2561> availableSchematics;

    // Adds schematics from subfolders as "folder/name.nbt" entries after Create's own refresh
    @Inject(method = "refresh", at = @At("TAIL"), remap = false)
    private void addSubfolderSchematics(CallbackInfo ci) {
        Path root = FabricLoader.getInstance().getGameDir().resolve("schematics");
        // A missing schematics folder leaves the list exactly as refresh built it.
        if (!Files.exists(root)) return;

        try (Stream<Path> walk = Files.walk(root)) {
            // Files sitting directly in root are filtered out here. Backslashes become '/', so
            // "castles\tower.nbt" is listed as "castles/tower.nbt".
            walk.filter(p -> p.toString().endsWith(".nbt"))
                    .filter(p -> !p.getParent().equals(root))
                    .map(p -> root.relativize(p).toString().replace("\\", "/"))
                    .map(class_2561::method_43470)
                    .forEach(t -> {
                        // The contains check means running refresh again does not add an entry the
                        // list already holds.
                        if (!availableSchematics.contains(t))
                            availableSchematics.add(t);
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
