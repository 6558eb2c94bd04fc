// Stand-in for Minecraft's BlockItem: placing uses up one item of the stack.
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747(String name) { super(name); }

    public class_1269 method_7712(class_1750 context) {
        class_1799 stack = context.method_8041();
        stack.method_7939(stack.method_7947() - 1);
        return class_1269.SUCCESS;
    }
}
