/*
 * Stand-in for the Play Core logger; n is the prefix of its lines.
 */
package I2;

import android.util.Log;

import java.util.Locale;

public final class q_2 {
    public final String n;

    public q_2(String n) {
        this.n = n;
    }

    public void e(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", g(this.n, format, args));
        }
    }

    public static String g(String prefix, String format, Object... args) {
        return prefix + " : " + String.format(Locale.US, format, args);
    }
}
