// Stand-in for Minecraft's Enchantments: Infinity alone.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9125 = new class_1887() { };
}
