// Stand-in for Minecraft's Items: the two items the mod uses.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8782 = new class_1747("anvil");
    public static final class_1792 field_8598 = new class_1792("enchanted_book");
}
