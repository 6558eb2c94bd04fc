// The game's part in a run: starts the mod, then runs and prints each job.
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
        server.tick();
        System.out.println("Kit: " + inventory.method_5438(0) + ", " + inventory.method_5438(1) + ", level "
            + player.field_7520 + ", chat " + player.messages);

        player.method_7316(10);
        server.tick();
        server.tick();
        System.out.println("Level 12, two ticks: " + inventory.method_5438(2).method_7909() + ", "
            + inventory.method_5438(3) + ", chat " + player.messages.subList(4, player.messages.size()));

        class_1706 anvil = new class_1706(inventory);
        player.screen = anvil;
        anvil.setInput(0, inventory.method_5438(1));
        anvil.setInput(1, inventory.method_5438(0));
        inventory.method_5447(0, class_1799.field_8037);
        inventory.method_5447(1, class_1799.field_8037);
        System.out.println("Anvil: " + anvil.getStack(2) + ", cost " + anvil.method_17369());

        inventory.method_5447(9, anvil.getStack(2).method_7972());
        anvil.takeOutput();
        System.out.println("Taken: anvil " + anvil.getStack(0) + " " + anvil.getStack(1) + " " + anvil.getStack(2)
            + ", slots 0, 1, 9 " + inventory.method_5438(0) + ", " + inventory.method_5438(1) + ", "
            + inventory.method_5438(9) + ", screen " + player.screen);

        class_1799 hand = inventory.method_5438(0);
        ((class_1747) hand.method_7909()).method_7712(new class_1750(player, class_1268.MAIN_HAND, hand));
        hand = inventory.method_5438(0);
        inventory.method_5447(0, class_1799.field_8037);
        player.method_7328(hand, false);
        System.out.println("Placed, hand: " + hand + "\nDropped: " + server.ground.get(0).stack()
            + ", slot 0: " + inventory.method_5438(0));
    }
}
