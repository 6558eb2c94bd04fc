// Stand-in for Minecraft's ItemEntity: a stack lying on the ground.
package net.minecraft;

public record class_1542(class_1799 stack) {
}
