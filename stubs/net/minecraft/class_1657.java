// Stand-in for Minecraft's PlayerEntity: a UUID, levels, an inventory, chat, an open screen, dropping.
package net.minecraft;

import java.util.*;

public abstract class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661(this);
    public final List<class_2561> messages = new ArrayList<>();
    public int field_7520;
    public class_4861 screen;

    public UUID method_5667() { return uuid; }
    public class_1661 method_31548() { return inventory; }
    public void method_7316(int levels) { field_7520 += levels; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(0, stack); }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_7329(stack, false, retainOwnership);
    }

    // Builds the item entity; the server player puts it on the ground
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        return stack.method_7960() ? null : new class_1542(stack);
    }
}
