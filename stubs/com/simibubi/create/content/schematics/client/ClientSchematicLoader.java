// Stand-in for Create's ClientSchematicLoader: lists the schematics and starts an upload.
package com.simibubi.create.content.schematics.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

public class ClientSchematicLoader {
    private List<class_2561> availableSchematics = new ArrayList<>();

    // The .nbt files directly in schematics/
    public void refresh() {
        availableSchematics = new ArrayList<>();
        try (Stream<Path> files = Files.list(FabricLoader.getInstance().getGameDir().resolve("schematics"))) {
            files.map(p -> p.getFileName().toString()).filter(name -> name.endsWith(".nbt")).sorted()
                    .forEach(name -> availableSchematics.add(class_2561.method_43470(name)));
        } catch (IOException e) {
            System.out.println("Create: cannot list schematics: " + e);
        }
    }

    public List<class_2561> getAvailableSchematics() {
        return availableSchematics;
    }

    public void startNewUpload(String schematic) {
        try {
            long size = Files.size(FabricLoader.getInstance().getGameDir().resolve("schematics").resolve(schematic));
            System.out.println("Create: upload started: " + schematic + " (" + size + " bytes)");
        } catch (IOException e) {
            System.out.println("Create: schematic missing: " + schematic);
        }
    }
}
