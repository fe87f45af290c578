/*
 * Starts LockScreenService again when a broadcast carries exactly this app's own package URI and
 * overlay permission is granted. From API 26 it uses a foreground-service start, and below that a
 * plain start. An IllegalStateException from either start is caught and printed, so the receiver
 * still returns normally.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;

import util.PermissionHelper;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The test is an exact string match on the data URI, so broadcasts about any other package
        // fall through and do nothing.
        if (intent.getData().toString().equals("package:com.dralanor.puppy.dog.wallpapers.lock.screen") && PermissionHelper.hasOverlayPermission(context)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
                } else {
                    context.startService(new Intent(context, LockScreenService.class));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
