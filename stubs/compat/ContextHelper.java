/*
 * Stand-in for the shrunk androidx.core context helper; hands on to the real ContextCompat.
 */
package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
