// Stand-in for Minecraft's ItemStack: an item, a count and an NBT compound.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = (class_1792) item;
        this.count = count;
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left.item == right.item && left.count == right.count && Objects.equals(left.nbt, right.nbt);
    }

    public class_2487 method_7948() {
        return nbt != null ? nbt : (nbt = new class_2487());
    }

    public void method_7980(class_2487 nbt) { this.nbt = nbt; }
    public class_2487 method_7969() { return nbt; }

    // Writes the name's JSON to display.Name
    public class_1799 method_7977(class_2561 name) {
        class_2487 display = method_7948().method_10562("display");
        display.method_10582("Name", name.toString());
        nbt.method_10566("display", display);
        return this;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item + (nbt == null ? "" : " " + nbt);
    }
}
