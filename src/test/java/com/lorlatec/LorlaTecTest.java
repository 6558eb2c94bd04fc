package com.lorlatec;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LorlaTecTest {
    private static final class_1792 ANVIL = class_1802.field_8782;
    private static final String INFINITY = "{id=minecraft:infinity, lvl=255}";
    private static final String INFINITY_ANVIL = "1 anvil {Enchantments=[" + INFINITY + "]}";
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = server.addPlayer();
    private final class_1661 inventory = player.method_31548();

    @BeforeAll
    static void start() throws Exception {
        Launcher.launch(false);
    }

    private int tickAt(int level) {
        player.field_7520 = level;
        server.tick();
        return player.messages.size();
    }

    private class_1799 slot(int slot) {
        return inventory.method_5438(slot);
    }

    private class_1706 anvil(class_1799 left, class_1799 right) {
        class_1706 anvil = new class_1706(inventory);
        player.screen = anvil;
        anvil.setInput(0, left);
        anvil.setInput(1, right);
        return anvil;
    }

    // The kit's book on a stack of 3 anvils
    private class_1799 infinityAnvil() {
        server.tick();
        return anvil(new class_1799(ANVIL, 3), slot(0)).getStack(2);
    }

    private class_1799 place(class_1799 stack) {
        inventory.method_5447(0, stack);
        ((class_1747) ANVIL).method_7712(new class_1750(player, class_1268.MAIN_HAND, stack));
        return slot(0);
    }

    @Test
    void serverStartCallsMainEntrypoint() {
        assertTrue(Launcher.ENTRYPOINTS.stream().anyMatch(LorlaTec.class::isInstance));
    }

    @Test
    void clientStartAlsoCallsClientEntrypoint() throws Exception {
        Launcher.launch(true);
        assertTrue(Launcher.ENTRYPOINTS.stream().anyMatch(LorlaTecClient.class::isInstance));
    }

    @Test
    void starterKit() {
        server.tick();
        class_2487 book = slot(0).method_7969();
        assertEquals("[" + INFINITY + "]", book.get("StoredEnchantments").toString());
        class_2487 display = book.method_10562("display");
        assertTrue(display.get("Name").toString().endsWith("\"color\":\"light_purple\",\"bold\":true}"));
        assertEquals(8, display.method_10554("Lore", 8).size());
        assertEquals("64 anvil", slot(1).toString());
        assertEquals(2, player.field_7520);
    }

    @Test
    void kitOnceWithoutTierBookAndOnTheGroundWhenInventoryIsFull() {
        assertEquals(4, tickAt(20));
        assertEquals(5, tickAt(22));
        assertTrue(slot(3).method_7960());
        class_1661 full = server.addPlayer().method_31548();
        for (int i = 0; i < 36; i++) {
            full.method_5447(i, new class_1799(ANVIL));
        }
        server.tick();
        assertEquals(2, server.ground.size());
        assertEquals("64 anvil", server.ground.get(1).stack().toString());
    }

    @Test
    void tierBookOnceForSeveralTiersAndNoneAfterLevelDropUntilHighestTierIsPassed() {
        tickAt(0);
        assertEquals(5, tickAt(12));
        assertEquals(class_1802.field_8598, slot(2).method_7909());
        assertEquals(5, tickAt(12));
        assertEquals(5, tickAt(5));
        assertEquals(5, tickAt(14));
        assertEquals(6, tickAt(15));
    }

    @Test
    void anvilAppendsBookToExistingEnchantmentsOfOneItemForOneLevel() {
        class_1799 left = infinityAnvil();
        left.method_7939(64);
        class_1706 anvil = anvil(left, slot(0));
        assertEquals("1 anvil {Enchantments=[" + INFINITY + ", " + INFINITY + "]}", anvil.getStack(2).toString());
        assertEquals(1, anvil.method_17369());
    }

    @Test
    void anvilLeavesVanillaLogicForOtherRightSlots() {
        assertTrue(anvil(new class_1799(ANVIL), new class_1799(ANVIL)).getStack(2).method_7960());
        assertTrue(anvil(new class_1799(ANVIL), new class_1799(class_1802.field_8598)).getStack(2).method_7960());
    }

    @Test
    void takingOutputEmptiesAnvilKeepsFirstCopyAndClosesScreen() {
        inventory.method_5447(9, infinityAnvil().method_7972());
        class_4861 anvil = player.screen;
        anvil.takeOutput();
        assertEquals("empty empty empty", anvil.getStack(0) + " " + anvil.getStack(1) + " " + anvil.getStack(2));
        assertEquals("2 anvil", slot(0).toString());
        assertEquals(INFINITY_ANVIL, slot(2).toString());
        assertTrue(slot(9).method_7960());
        assertNull(player.screen);
    }

    @Test
    void placingGivesInfinityStackBackAndConsumesOthers() {
        class_1799 stack = infinityAnvil();
        stack.method_7939(2);
        assertEquals(2, place(stack).method_7947());
        assertTrue(place(new class_1799(ANVIL)).method_7960());
    }

    @Test
    void droppingInfinityItemKeepsOneCopy() {
        class_1799 stack = infinityAnvil();
        stack.method_7939(16);
        player.method_7328(stack, false);
        assertEquals(16, server.ground.get(0).stack().method_7947());
        assertEquals(INFINITY_ANVIL, slot(2).toString());
    }

    @Test
    void droppingKeepsNothingWhenAnotherInfinityStackIsLeftOrWithoutInfinity() {
        inventory.method_5447(5, infinityAnvil());
        player.method_7328(infinityAnvil(), false);
        player.method_7328(new class_1799(ANVIL), false);
        assertTrue(slot(2).method_7960());
    }
}
