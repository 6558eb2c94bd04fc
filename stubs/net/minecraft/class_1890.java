// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

public class class_1890 {
    // The lvl of the enchantment's first entry in the stack's Enchantments, else 0
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        String id = class_7923.field_41176.method_10221(enchantment).toString();
        class_2487 nbt = stack.method_7969() == null ? new class_2487() : stack.method_7969();
        for (class_2520 entry : nbt.method_10554("Enchantments", 10)) {
            if (String.valueOf(((class_2487) entry).get("id")).equals(id)) {
                return ((class_2497) ((class_2487) entry).get("lvl")).value();
            }
        }
        return 0;
    }
}
