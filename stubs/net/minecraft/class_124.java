// Stand-in for Minecraft's Formatting: each constant is its part of a text's JSON.
package net.minecraft;

public enum class_124 {
    field_1076("\"color\":\"light_purple\""), field_1067("\"bold\":true");

    final String json;

    class_124(String json) { this.json = json; }
}
