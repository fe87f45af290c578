/*
 * Handles an activity result for the lock settings screen, with the action fixed at construction
 * choosing the branch. For action 0, an OK result means a PIN was set. If the PIN lock was off,
 * both PinCodeLockScreen and LockScreenUnlock are switched on, the toggle shows its on image and
 * LockScreenService starts. If it was already on, only a toast appears. Other actions refresh the
 * battery state.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;
import com.dralanor.puppy.dog.wallpapers.lock.screen.R;
import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int action;
    public final LockSettingPreference preference;

    public ActivityResultHandler(LockSettingPreference preference, int action){
        this.action = action;
        this.preference = preference;
    }

    @Override
    public void onActivityResult(Object resultObject) {
        switch (action) {
            case 0: {
                ActivityResult result = (ActivityResult)resultObject;
                // Any result other than RESULT_OK, such as a cancelled screen, leaves every
                // preference and the service untouched.
                if (result.m == preference.RESULT_OK) {
                    boolean pin=PreferenceManager.getDefaultSharedPreferences(preference).getBoolean("PinCodeLockScreen",false);
                    if(!pin)
                    {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                        editor.putBoolean("PinCodeLockScreen", true);
                        editor.apply();
                        preference.pinLockToggle.setImageResource(R.drawable.on_btn);
                        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                        editor2.putBoolean("LockScreenUnlock", true);
                        editor2.apply();
                        Intent intent = new Intent(preference, LockScreenService.class);
                        // From API 26 (O), a service started while the app may be in the
                        // background must go through startForegroundService. Older versions use
                        // plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(preference, intent);
                        } else {
                            preference.startService(intent);
                        }
                    }
                    else{
                        Toast.makeText(preference.getApplicationContext(), "You Pin Code Changed Now..", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
            default:
                // SettingsClickListener action 1 clears adLoaded before opening battery settings.
                // While the flag stays false, this branch does nothing.
                if (preference.adLoaded) {
                    preference.updateBatteryState();
                }
                break;
        }
    }
}
