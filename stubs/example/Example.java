// The game's part, for a run here: starts the mod through the stand-in launcher, then runs each job
// once on the stand-in server and prints what the mod's code gives back. Argument "client": a client.
package example;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws Exception {
        Launcher.launch(args[0].equals("client"));
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.addPlayer();
        class_1661 inventory = player.method_31548();
        class_1661 full = server.addPlayer().method_31548();
        for (int i = 0; i < 36; i++) {
            full.method_5447(i, new class_1799(class_1802.field_8782));
        }
        server.tick();
        System.out.println("2. Kit: " + inventory.method_5438(0) + ", " + inventory.method_5438(1) + ", level "
            + player.field_7520 + ", chat " + player.messages + "\n   Full inventory, on the ground: " + server.ground);

        player.method_7316(10);
        server.tick();
        server.tick();
        System.out.println("3. Level 12, two ticks: " + inventory.method_5438(2).method_7909() + ", "
            + inventory.method_5438(3) + ", chat " + player.messages.subList(4, player.messages.size()));

        class_1706 anvil = new class_1706(inventory);
        player.screen = anvil;
        anvil.setInput(0, inventory.method_5438(1));
        anvil.setInput(1, inventory.method_5438(0));
        inventory.method_5447(0, class_1799.field_8037);
        inventory.method_5447(1, class_1799.field_8037);
        System.out.println("4. Anvil: " + anvil.getStack(2) + ", cost " + anvil.method_17369());

        inventory.method_5447(9, anvil.getStack(2).method_7972()); // a later copy
        anvil.takeOutput();
        System.out.println("5. Taken: anvil " + anvil.getStack(0) + " " + anvil.getStack(1) + " " + anvil.getStack(2)
            + ", slots 0, 9 " + inventory.method_5438(0) + ", " + inventory.method_5438(9) + ", screen " + player.screen);

        class_1799 hand = inventory.method_5438(0);
        ((class_1747) hand.method_7909()).method_7712(new class_1750(player, class_1268.MAIN_HAND, hand));
        hand = inventory.method_5438(0);
        inventory.method_5447(0, class_1799.field_8037);
        player.method_7328(hand, false);
        System.out.println("6. Placed, hand: " + hand + "\n7. Dropped: " + server.ground.get(2).stack()
            + ", slot 0: " + inventory.method_5438(0));
    }
}
