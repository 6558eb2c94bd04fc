// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String id) {
    @Override
    public String toString() { return id; }
}
