// Stand-in for Minecraft's server: its players, the items on its ground, and the tick.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(new ArrayList<>());
    public final List<class_1542> ground = new ArrayList<>();

    public class_3324 method_3760() { return playerManager; }

    public class_3222 addPlayer() {
        class_3222 player = new class_3222(this);
        playerManager.method_14571().add(player);
        return player;
    }

    // Fabric API fires END_SERVER_TICK at the end of every tick
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
