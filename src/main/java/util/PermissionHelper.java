/*
 * Static helper; the check short-circuits, so Settings.canDrawOverlays, added in API 23, is never
 * called on older releases.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionHelper {
    /**
     * Whether this app may draw over other apps; below API 23 the install grants it.
     */
    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
