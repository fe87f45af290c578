/*
 * Stand-in for the ad SDK's set-up: base is the listener of the last set-up, told on the main
 * looper that it is done.
 */
package adutil;

import android.os.Handler;
import android.os.Looper;

import gmsbase.BaseInterface;

public final class ClientSettings {
    public static BaseInterface base;

    public static void initialize(BaseInterface listener) {
        base = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(null));
    }
}
