// Stand-in for Minecraft's Identifier: "namespace:path".
package net.minecraft;

public record class_2960(String id) {
    @Override
    public String toString() { return id; }
}
