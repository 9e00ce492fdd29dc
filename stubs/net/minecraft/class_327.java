// Stand-in for Minecraft's TextRenderer: a bare type.
package net.minecraft;

public class class_327 {
}
