/*
 * Stand-in for the Play Core review error codes: a maps a code to its text, b to its name.
 */
package i2;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is missing or not the official one.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
