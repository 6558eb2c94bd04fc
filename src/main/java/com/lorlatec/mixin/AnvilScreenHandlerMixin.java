/*
 * Takes over the anvil when the right slot holds class_1802.field_8598, the item type
 * createInfinityEnchantedBook builds. In that case it copies the right item's stored enchantments
 * onto the left item at a cost of 1. It also reworks output taking: the input slots shrink, the
 * output empties, duplicate copies of the taken stack are removed and, for a server player,
 * method_7346 is called.
 */
package com.lorlatec.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {
    
    @Shadow @Final private class_3915 field_7770;
    @Shadow private int field_7776;
    
    public AnvilScreenHandlerMixin(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context);
    }
    
    // Any enchanted book applies its stored enchantments to any item for a cost of 1 level
    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void allowAnyEnchantment(CallbackInfo ci) {
        class_1799 left = this.field_22480.method_5438(0);
        class_1799 right = this.field_22480.method_5438(1);
        
        // In any other case the method returns at once and the original logic runs.
        if (left.method_7960() || right.method_7960() || right.method_7909() != class_1802.field_8598) {
            return;
        }
        
        // The left stack stays untouched until the output is taken. If the book has no
        // StoredEnchantments, this copy is dropped and nothing is cancelled.
        class_1799 result = left.method_7972();
        result.method_7939(1);
        
        class_2487 rightNbt = right.method_7969();
        if (rightNbt != null && rightNbt.method_10545("StoredEnchantments")) {
            // Asks for a list of compounds.
            class_2499 storedEnchants = rightNbt.method_10554("StoredEnchantments", class_2520.field_33260);
            
            class_2487 resultNbt = result.method_7948();
            class_2499 resultEnchants;
            
            if (resultNbt.method_10545("Enchantments")) {
                resultEnchants = resultNbt.method_10554("Enchantments", class_2520.field_33260);
            } else {
                resultEnchants = new class_2499();
            }
            
            // Entries are appended, not merged, so an id the left item already has ends up listed
            // twice.
            for (int i = 0; i < storedEnchants.size(); i++) {
                class_2487 enchNbt = storedEnchants.method_10602(i);
                resultEnchants.add(enchNbt.method_10553());
            }
            
            resultNbt.method_10566("Enchantments", resultEnchants);
            result.method_7980(resultNbt);
            
            this.field_22479.method_5447(0, result);
            this.field_7770.method_17404(1);
            
            // Cancelling keeps the original updateResult from replacing this output and the cost.
            ci.cancel();
        }
    }
    
    // Empties the anvil, removes extra copies of the taken stack and closes the screen
    @Inject(method = "onTakeOutput", at = @At("HEAD"))
    private void clearAndCloseAfterTaking(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // The inputs give up what the result used; closing the screen returns the rest.
        this.field_22480.method_5434(0, this.field_22480.method_5438(1).method_7909() == class_1802.field_8598 ? 1 : 64);
        this.field_22480.method_5434(1, Math.max(this.field_7776, 1));
        this.field_22479.method_5447(0, class_1799.field_8037);
        
        if (!stack.method_7960()) {
            // The first slot matching under method_7973 is kept and each later match is cleared.
            // With three matching slots, the second and third are emptied.
            int foundCount = 0;
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 invStack = player.method_31548().method_5438(i);
                
                if (class_1799.method_7973(invStack, stack)) {
                    foundCount++;
                    if (foundCount > 1) {
                        player.method_31548().method_5447(i, class_1799.field_8037);
                    }
                }
            }
        }
        
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_7346();
        }
    }
}
