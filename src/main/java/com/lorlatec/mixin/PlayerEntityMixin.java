/*
 * After dropItem, returns one copy of a dropped Infinity-enchanted item unless the inventory still
 * holds one. The HEAD injection stores a copy of the stack per thread, or null when the stack is
 * null, empty or has no Infinity. The RETURN injection takes and removes that value. It then scans
 * the inventory through the shadowed method_31548 and inserts a one-item copy with method_7394
 * only if nothing matched.
 */
package com.lorlatec.mixin;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1657.class, priority = 2000)
public abstract class PlayerEntityMixin {
    
    /**
     * Null means there is nothing to restore; remove at RETURN leaves the thread with no value
     * between calls.
     */
    @Unique
    private static final ThreadLocal<class_1799> lorlatec$droppedStack = new ThreadLocal<>();
    
    @Shadow
    public abstract class_1661 method_31548();
    
    @Inject(method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;", at = @At("HEAD"))
    private void lorlatec$beforeDropItem(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        if (stack != null && !stack.method_7960() && class_1890.method_8225(class_1893.field_9125, stack) > 0) {
            lorlatec$droppedStack.set(stack.method_7972());
        } else {
            lorlatec$droppedStack.set(null);
        }
    }
    
    // Gives back one copy of a dropped Infinity-enchanted item if none is left in the inventory
    @Inject(method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;", at = @At("RETURN"))
    private void lorlatec$afterDropItem(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        class_1799 droppedCopy = lorlatec$droppedStack.get();
        lorlatec$droppedStack.remove();
        
        if (droppedCopy == null) {
            return;
        }
        
        try {
            class_1661 inventory = method_31548();
            boolean found = false;
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 invStack = inventory.method_5438(i);
                // Matching is by item type and Infinity level only, not by count or other tags, so
                // any one enchanted stack of that item stops the return.
                if (!invStack.method_7960() && invStack.method_7909() == droppedCopy.method_7909() 
                    && class_1890.method_8225(class_1893.field_9125, invStack) > 0) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                class_1799 newStack = droppedCopy.method_7972();
                // Only one item comes back however many were dropped; dropping a stack of 16
                // returns 1.
                newStack.method_7939(1);
                inventory.method_7394(newStack);
            }
        } catch (Exception e) {
            // restoring is best-effort; failures are ignored
        }
    }
}
