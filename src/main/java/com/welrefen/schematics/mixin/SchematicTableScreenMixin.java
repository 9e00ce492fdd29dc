/*
 * Adds a "Folders" button to Create's schematic table screen that opens SchematicBrowserScreen.
 * The button is added at the end of method_25426, so it is rebuilt each time that method runs.
 */
package com.welrefen.schematics.mixin;

import com.welrefen.schematics.screen.SchematicBrowserScreen;
import com.simibubi.create.content.schematics.table.SchematicTableScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SchematicTableScreen.class, remap = false)
public abstract class SchematicTableScreenMixin extends class_437 {

    /**
     * Gives the mixin class a constructor that matches class_437's; it passes an empty
     * method_43470 literal.
     */
    protected SchematicTableScreenMixin() {
        super(class_2561.method_43470(""));
    }

    @Inject(method = "method_25426", at = @At("TAIL"), remap = false)
    private void addFolderButton(CallbackInfo ci) {
        // The button is 60 by 14 at y 10, with x at width / 2 - 10; a width of 320 puts it at x
        // 150.
        this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("Folders"),
                        btn -> class_310.method_1551().method_1507(new SchematicBrowserScreen())
                ).method_46434(this.field_22789 / 2 - 10, 10, 60, 14)
                .method_46431());
    }
}
