// Stand-in for Minecraft's Registries: the enchantment registry, Infinity alone.
package net.minecraft;

import java.util.Map;

public class class_7923 {
    public static final class_2378<class_1887> field_41176 =
        Map.of(class_1893.field_9125, new class_2960("minecraft:infinity"))::get;
}
