/*
 * Stand-in for the shrunk androidx.core window helper that sets the display-cutout mode.
 */
package compat;

import android.view.WindowManager;

public final class LayoutParamsHelper {
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
