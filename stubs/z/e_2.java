/*
 * Stand-in for the shrunk androidx.core context helper under its other name.
 */
package z;

import android.content.Context;
import android.content.Intent;

import compat.ContextHelper;

public final class e_2 {
    public static void d(Context context, Intent intent) {
        ContextHelper.startForegroundService(context, intent);
    }
}
