// Stand-in for Minecraft's MutableText: a literal and its formatting, written as JSON.
package net.minecraft;

public class class_5250 implements class_2561 {
    private String json;

    public class_5250(String text) { json = "{\"text\":\"" + text + "\""; }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            json += "," + formatting.json;
        }
        return this;
    }

    @Override
    public String toString() { return json + "}"; }
}
