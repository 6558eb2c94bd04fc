/*
 * Gives each online player a one-time starter kit, then one more book each time their experience
 * level reaches a new multiple of five. A handler registered for the end of every server tick
 * passes each player to checkAndRewardPlayer. That method reads two in-memory maps keyed by player
 * UUID: one marks who has had the kit, the other holds the highest five-level tier already
 * rewarded. The kit and the tier reward both get their book from createInfinityEnchantedBook.
 */
package com.lorlatec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LorlaTec implements ModInitializer {
    public static final String MOD_ID = "lorlatec";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Tier is the level divided by five. It is written only when a larger tier appears, so losing
     * levels never re-arms an earlier reward.
     */
    private static final Map<UUID, Integer> playerLevelTiers = new HashMap<>();
    /**
     * An absent key counts as false. Like the tier map, it is static and held only in memory.
     */
    private static final Map<UUID, Boolean> givenStarterKit = new HashMap<>();
    
    @Override
    public void onInitialize() {
        LOGGER.info("===========================================");
        LOGGER.info("  LorlaTec v1.0.1 - 万物附魔无限！");
        LOGGER.info("  开局送无限附魔书 + 64个铁砧 + 2级经验");
        LOGGER.info("  每升5级额外获得一本无限附魔书");
        LOGGER.info("===========================================");
        
        // This runs every tick, so a repeat call with no level change must, and does, do nothing.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                checkAndRewardPlayer(player);
            }
        });
    }
    
    private void checkAndRewardPlayer(class_3222 player) {
        UUID playerId = player.method_5667();
        int currentLevel = player.field_7520;
        
        // On first sight the kit is given, the tier is set to 0 and the method returns, so tier
        // rewards start on the next tick. A player first seen at level 12 gets the kit now and one
        // book on the following tick (tier 2 > 0).
        if (!givenStarterKit.getOrDefault(playerId, false)) {
            givenStarterKit.put(playerId, true);
            giveStarterKit(player);
            playerLevelTiers.put(playerId, 0);
            return;
        }
        
        // One reward per 5 experience levels
        int currentTier = currentLevel / 5;
        int lastTier = playerLevelTiers.getOrDefault(playerId, 0);
        
        // Only one book is given per check however many tiers were skipped. Going from level 4 to
        // 17 moves the tier from 0 to 3 for a single book, and levels 18 and 19 then give nothing
        // until 20 (tier 4).
        if (currentTier > lastTier) {
            playerLevelTiers.put(playerId, currentTier);
            
            class_1799 book = createInfinityEnchantedBook();
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
            }
            
            player.method_7353(
                class_2561.method_43470("§6§l[LorlaTec]§r §a恭喜达到 " + currentLevel + " 级！获得 §b✦ 万能无限附魔书 ✦"),
                false
            );
        }
    }
    
    private void giveStarterKit(class_3222 player) {
        class_1799 infinityBook = createInfinityEnchantedBook();
        class_1799 anvils = new class_1799(class_1802.field_8782, 64);
        
        if (!player.method_31548().method_7394(infinityBook)) {
            player.method_7328(infinityBook, false);
        }
        if (!player.method_31548().method_7394(anvils)) {
            player.method_7328(anvils, false);
        }
        
        player.method_7316(2);
        
        player.method_7353(class_2561.method_43470("§6§l[LorlaTec 1.0.1]§r §a万物附魔无限！"), false);
        player.method_7353(class_2561.method_43470("§e你获得了: §b✦ 万能无限附魔书 ✦§e、§b64个铁砧 §e和 §b2级经验"), false);
        player.method_7353(class_2561.method_43470("§7提示: 每升5级会额外获得一本附魔书！"), false);
        player.method_7353(class_2561.method_43470("§7- 附魔后物品不消耗、可无限堆叠"), false);
    }
    
    private class_1799 createInfinityEnchantedBook() {
        class_1799 book = new class_1799(class_1802.field_8598);
        class_2487 nbt = book.method_7948();
        
        class_2499 storedEnchantments = new class_2499();
        // If the lookup returns null, the list stays empty, but the book still gets its name and
        // lore.
        class_2960 infinityId = class_7923.field_41176.method_10221(class_1893.field_9125);
        if (infinityId != null) {
            class_2487 enchantNbt = new class_2487();
            enchantNbt.method_10582("id", infinityId.toString());
            // The anvil mixin copies these entries verbatim into an item's Enchantments list, so
            // level 255 is what the enchanted item ends up with.
            enchantNbt.method_10569("lvl", 255);
            storedEnchantments.add(enchantNbt);
        }
        nbt.method_10566("StoredEnchantments", storedEnchantments);
        book.method_7980(nbt);
        
        book.method_7977(class_2561.method_43470("✦ 万能无限附魔书 ✦")
            .method_27695(class_124.field_1076, class_124.field_1067));
        
        // The display compound is read from the same tag after method_7977 has run, so the Lore
        // list is added beside whatever that call stored there.
        class_2487 display = nbt.method_10562("display");
        class_2499 lore = new class_2499();
        // Each lore entry is a JSON text string with italic off; the entries with empty text act
        // as blank separator lines.
        lore.add(class_2519.method_23256("{\"text\":\"§7可以给任何物品附魔无限！\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"§e附魔效果:\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"§7- 物品不消耗（放置/合成/使用）\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"§7- 工具永不损坏\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"§7- 堆叠无上限\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"\",\"italic\":false}"));
        lore.add(class_2519.method_23256("{\"text\":\"§6✦ LorlaTec 1.0.1 ✦\",\"italic\":false}"));
        display.method_10566("Lore", lore);
        nbt.method_10566("display", display);
        
        book.method_7980(nbt);
        return book;
    }
}
