// Stand-in for Minecraft's ForgingScreenHandler: slots 0 and 1 are the input, 2 the output.
package net.minecraft;

public abstract class class_4861 {
    protected final class_1731 field_22479 = new class_1731();
    protected final class_1263 field_22480 = new class_1277(2);
    private final class_1657 player;

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        player = playerInventory.player;
    }

    public abstract void method_24928();

    protected abstract void method_24923(class_1657 player, class_1799 stack);

    public class_1799 getStack(int slot) { return slot < 2 ? field_22480.method_5438(slot) : field_22479.method_5438(0); }

    // A changed input works the output out again
    public void setInput(int slot, class_1799 stack) {
        field_22480.method_5447(slot, stack);
        method_24928();
    }

    // A shift-click on the output: it goes into the inventory, then onTakeOutput runs
    public void takeOutput() {
        class_1799 stack = getStack(2);
        field_22479.method_5447(0, class_1799.field_8037);
        player.method_31548().method_7394(stack.method_7972());
        method_24923(player, stack);
    }
}
