/*
 * Drives the two permission steps under Robolectric. Each test clicks the step's button and checks
 * the settings intent it starts. It then feeds the grant signal the screen listens for: an app-op
 * change for the overlay step, or a change to the secure enabled_notification_listeners setting
 * for the listener step. A signal that does not grant the permission must leave everything
 * unchanged. A real grant must store the step's preference flag and lead on to the next screen.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionStepsTest {
    /**
     * Starts the step again with its own intent, which the listener marked "ScreenNxt" before
     * relaunching it (Robolectric does not record TaskStackBuilder's start), and returns the
     * screen started 450 ms later.
     */
    private static Intent afterRelaunch(Class<? extends android.app.Activity> step, Intent relaunch) {
        // Fails at once if the grant did not mark the intent, so the relaunch below really takes
        // the after-grant path and not a plain first launch.
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));
        android.app.Activity screen = Robolectric.buildActivity(step, relaunch).setup().get();
        // Nothing may start during setup; the next screen must wait for the delayed post.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The main looper is paused, so idle() alone would run only posts that are due now; moving
        // its clock 450 ms forward also runs posts delayed by up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void overlayStepMovesOnOnceTheAppOpIsAllowed() {
        PermissionScreen1 screen = Robolectric.buildActivity(PermissionScreen1.class, new Intent()).setup().get();
        screen.findViewById(R.id.btn_next_permission_1).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        // This first callback comes while the op is still not allowed, so the screen must ignore
        // it: the op name matching is not enough.
        screen.appOpsListener.onOpChanged(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, screen.getPackageName());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Makes the op mode the screen reads for this uid and package report allowed, which the
        // second callback then sees.
        shadowOf(screen.appOpsManager).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.appOpsListener.onOpChanged(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, screen.getPackageName());
        assertTrue(screen.prefs.getBoolean("_first_Perm1", false));
        Intent next = afterRelaunch(PermissionScreen1.class, screen.getIntent());
        assertEquals(PermissionScreen2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationStepMovesOnOnlyForThisPackage() {
        PermissionScreen2 screen = Robolectric.buildActivity(PermissionScreen2.class, new Intent()).setup().get();
        screen.findViewById(R.id.btn_ok_permission_2).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // A list naming only another app's component must not count as a grant, so no flag and no
        // next screen.
        Settings.Secure.putString(screen.getContentResolver(), "enabled_notification_listeners", "com.other.app/.Listener");
        screen.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        // Lets any observer callback posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.prefs.getBoolean("second_Perm2", false));

        // The usual flattened package/class form of this app's listener service, which the screen
        // must recognise as its own.
        Settings.Secure.putString(screen.getContentResolver(), "enabled_notification_listeners",
                screen.getPackageName() + "/" + screen.getPackageName() + ".service.LockNotificationListening");
        screen.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.prefs.getBoolean("second_Perm2", false));
        Intent next = afterRelaunch(PermissionScreen2.class, screen.getIntent());
        assertEquals(LockSettingPreference.class.getName(), next.getComponent().getClassName());
    }
}
