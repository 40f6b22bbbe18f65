package net.minecraft;

/** Stand-in for the game's key binding: method_1436 takes its key's presses one at a time. */
public class class_304 {
    private final int code;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) { this.code = code; }

    public void press(int key) { if (key == code) presses++; }

    public boolean method_1436() { return presses > 0 && presses-- > 0; }

    public enum class_11900 { field_62556 }
}
