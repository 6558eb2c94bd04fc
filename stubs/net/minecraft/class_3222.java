// Stand-in for Minecraft's ServerPlayerEntity: its drops land on the server's ground.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server) { this.server = server; }

    @Override
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        class_1542 entity = super.method_7329(stack, throwRandomly, retainOwnership);
        if (entity != null) {
            server.ground.add(entity);
        }
        return entity;
    }

    // Closing the screen returns its inputs
    public void method_7346() {
        for (int slot = 0; slot < 2; slot++) {
            method_31548().method_7394(screen.field_22480.method_5434(slot, 64));
        }
        screen = null;
    }
}
