/*
 * Watches a settings change for the second permission screen. Once the app appears among the
 * enabled notification listeners, it records second_Perm2 as true and relaunches the screen's own
 * intent, with ScreenNxt set and its parent stack built.
 */
package app.ui;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.dralanor.puppy.dog.wallpapers.lock.screen.PermissionScreen2;

public final class NotificationAccessObserver extends ContentObserver {

    public final PermissionScreen2 screen;

    public NotificationAccessObserver(PermissionScreen2 screen, Handler handler) {
        super(handler);
        this.screen = screen;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.d("SecondPermissionScreen", "" + selfChange);
        String settingValue = Settings.Secure.getString(screen.getContentResolver(), "enabled_notification_listeners");
        String packagename = screen.getPackageName();
        // The secure setting is a single string, so this is a substring test for the package name.
        // A null setting skips everything.
        if (settingValue != null && settingValue.contains(packagename)) {
            SharedPreferences.Editor edit = screen.prefs.edit();
            edit.putBoolean("second_Perm2", true);
            edit.apply();
            Intent intent = screen.getIntent();
            intent.putExtra("ScreenNxt", true);
            TaskStackBuilder.create(screen).addNextIntentWithParentStack(intent).startActivities();
        }
    }
}
