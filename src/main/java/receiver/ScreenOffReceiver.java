/*
 * Receiver for screen-off broadcasts; LockScreenService registers it for as long as it runs.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dralanor.puppy.dog.wallpapers.lock.screen.MyApplication;
import com.dralanor.puppy.dog.wallpapers.lock.screen.PinLockScreenActivity;

/**
 * Brings up the lock screen when the screen turns off while the lock is on and none is showing.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both must hold: "LockScreenUnlock" in the default preferences is the on switch, and
        // MyApplication.lockScreenActive keeps a second lock screen from starting over one already
        // shown.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreenUnlock", false)
                && !MyApplication.lockScreenActive) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // activity.
            context.startActivity(new Intent(context, PinLockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
