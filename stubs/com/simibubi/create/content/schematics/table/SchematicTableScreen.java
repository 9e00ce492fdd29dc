// Stand-in for Create's Schematic Table screen: refreshes the sender on init and draws its list.
package com.simibubi.create.content.schematics.table;

import com.simibubi.create.CreateClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class SchematicTableScreen extends class_437 {
    public SchematicTableScreen() {
        super(class_2561.method_43470("Schematic Table"));
    }

    @Override
    protected void method_25426() {
        CreateClient.SCHEMATIC_SENDER.refresh();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int y = 28;
        for (class_2561 schematic : CreateClient.SCHEMATIC_SENDER.getAvailableSchematics())
            context.method_25303(this.field_22793, schematic.string(), 20, y += 12, 0xFFFFFF);
    }
}
