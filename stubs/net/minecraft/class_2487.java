// Stand-in for Minecraft's NbtCompound: named elements in insertion order.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, class_2520> implements class_2520 {
    public void method_10582(String key, String value) { put(key, class_2519.method_23256(value)); }
    public void method_10569(String key, int value) { put(key, new class_2497(value)); }
    public class_2520 method_10566(String key, class_2520 element) { return put(key, element); }
    public boolean method_10545(String key) { return containsKey(key); }

    // A missing key gives a new, unattached compound or list
    public class_2487 method_10562(String key) {
        return get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        forEach((key, element) -> copy.put(key, element.method_10707()));
        return copy;
    }

    public class_2520 method_10707() { return method_10553(); }
}
