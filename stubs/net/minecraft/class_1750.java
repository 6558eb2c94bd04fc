// Stand-in for Minecraft's ItemPlacementContext: the player, the hand and the stack it places from.
package net.minecraft;

public record class_1750(class_1657 method_8036, class_1268 method_20287, class_1799 method_8041) {
}
