// Stand-in for Minecraft's AnvilScreenHandler, without the vanilla recipes: its own result is empty.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915() { };
    private int field_7776;

    public class_1706(class_1661 inventory) {
        super(null, 0, inventory, null);
    }

    public int method_17369() { return field_7770.get(); }

    @Override
    public void method_24928() {
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
    }

    // Charges the level cost and uses up both inputs
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        player.method_7316(-field_7770.get());
        field_22480.method_5447(0, class_1799.field_8037);
        field_22480.method_5447(1, class_1799.field_8037);
    }
}
