/*
 * Listens for app-op changes on the first permission screen and acts once SYSTEM_ALERT_WINDOW is
 * allowed for this app's uid and package. It then saves _first_Perm1 and restarts the screen's own
 * intent with ScreenNxt set, built with its parent stack. Below API 23 (M) it does nothing.
 */
package app.ui;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.dralanor.puppy.dog.wallpapers.lock.screen.PermissionScreen1;

public final class PermissionOpChangeListener implements AppOpsManager.OnOpChangedListener {
    public final PermissionScreen1 screen;

    public PermissionOpChangeListener(PermissionScreen1 screen){
        this.screen = screen;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (screen.appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        Process.myUid(), screen.getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    // Watching stops before the relaunch, so later op changes no longer reach this
                    // listener.
                    screen.appOpsManager.stopWatchingMode(this);
                    SharedPreferences.Editor edit = screen.prefs.edit();
                    edit.putBoolean("_first_Perm1", true);
                    edit.apply();
                    Intent intent = screen.getIntent();
                    intent.putExtra("ScreenNxt", true);
                    TaskStackBuilder.create(screen).addNextIntentWithParentStack(intent).startActivities();
                }
            } catch (RuntimeException err) {
                // checkOp throws SecurityException, a RuntimeException, when uid and package do
                // not match. Any such error is only logged, and the screen stays as it is.
                Log.d("FirstPermissionScreen", err.toString());
            }
        }
    }
}
