/*
 * Keeps a placed block item from being used up when it has the Infinity enchantment. The HEAD
 * injection on place stores a copy of such a stack per thread. The RETURN injection compares that
 * copy with the stack after placement and puts the copy back in the hand if the stack shrank.
 */
package com.lorlatec.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1747.class, priority = 2000)
public class BlockItemMixin {
    
    /**
     * Per thread, so each HEAD snapshot is read by the matching RETURN; the empty stack means no
     * snapshot.
     */
    @Unique
    private static final ThreadLocal<class_1799> lorlatec$savedStack = ThreadLocal.withInitial(() -> class_1799.field_8037);
    
    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;", at = @At("HEAD"))
    private void lorlatec$beforePlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = context.method_8041();
        // Every call overwrites the slot, so an old value left by a call that never returned
        // cannot be restored later.
        if (!stack.method_7960() && class_1890.method_8225(class_1893.field_9125, stack) > 0) {
            lorlatec$savedStack.set(stack.method_7972());
        } else {
            lorlatec$savedStack.set(class_1799.field_8037);
        }
    }
    
    // Restores an Infinity-enchanted stack after a successful placement consumed it
    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;", at = @At("RETURN"))
    private void lorlatec$afterPlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        class_1799 saved = lorlatec$savedStack.get();
        if (!saved.method_7960() && cir.getReturnValue().method_23665()) {
            class_1799 current = context.method_8041();
            // Placing from a stack of 10 that leaves 9 puts the saved 10 back. When method_8036
            // gives no player, nothing is restored.
            if (current.method_7960() || current.method_7947() < saved.method_7947()) {
                if (context.method_8036() != null) {
                    context.method_8036().method_6122(context.method_20287(), saved.method_7972());
                }
            }
        }
        lorlatec$savedStack.set(class_1799.field_8037);
    }
}
