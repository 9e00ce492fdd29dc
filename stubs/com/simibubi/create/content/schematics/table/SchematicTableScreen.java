// Stand-in for Create's Schematic Table screen: refreshes the sender on init and draws and uploads its list.
package com.simibubi.create.content.schematics.table;

import com.simibubi.create.CreateClient;

import java.util.List;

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

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        List<class_2561> schematics = CreateClient.SCHEMATIC_SENDER.getAvailableSchematics();
        int row = (int) (mouseY - 40) / 12;
        if (mouseY >= 40 && row < schematics.size())
            CreateClient.SCHEMATIC_SENDER.startNewUpload(schematics.get(row).string());
        return super.method_25402(mouseX, mouseY, button);
    }
}
