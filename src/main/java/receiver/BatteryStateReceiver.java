/*
 * Forwards a broadcast to the settings screen. onReceive ignores kind and the intent alike: any
 * broadcast delivered to this receiver triggers updateBatteryState, so what arrives depends on the
 * filter it is registered with.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;

/**
 * Refreshes the settings screen's battery state when the system's power-save whitelist changes
 * (kind 9).
 */
public final class BatteryStateReceiver extends BroadcastReceiver {
    public final LockSettingPreference activity;
    public final int kind;

    public BatteryStateReceiver(LockSettingPreference activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.updateBatteryState();
    }
}
