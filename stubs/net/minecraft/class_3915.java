// Stand-in for Minecraft's Property: one int of a screen.
package net.minecraft;

public abstract class class_3915 {
    private int value;

    public int get() { return value; }
    public void method_17404(int value) { this.value = value; }
}
