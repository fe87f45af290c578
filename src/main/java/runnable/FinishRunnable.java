/*
 * Runnable that moves from one permission screen to the next and finishes the current one, so back
 * does not return to a step already passed.
 */
package runnable;

import android.app.Activity;
import android.content.Intent;

import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;
import com.dralanor.puppy.dog.wallpapers.lock.screen.PermissionScreen2;

/**
 * Leaves a permission step for the next screen: 12 goes on to the second step, 13 to the settings.
 */
public final class FinishRunnable implements Runnable {
    public final Activity activity;
    public final int step;

    public FinishRunnable(Activity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        // Any step other than 12 goes to the settings, not only 13.
        Class<?> next = this.step == 12 ? PermissionScreen2.class : LockSettingPreference.class;
        this.activity.startActivity(new Intent(this.activity, next));
        this.activity.finish();
    }
}
