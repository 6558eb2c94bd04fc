// Stand-in for Minecraft's PlayerInventory: 36 slots, slot 0 in the main hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 player;

    public class_1661(class_1657 player) {
        super(36);
        this.player = player;
    }

    // Puts the stack into the first free slot; false when none is free
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack);
                return true;
            }
        }
        return false;
    }
}
