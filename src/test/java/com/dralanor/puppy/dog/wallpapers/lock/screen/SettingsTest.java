/*
 * Tests the settings screen LockSettingPreference and the theme picker under Robolectric by
 * clicking rows and reading back three things: the default shared preferences, the drawable each
 * toggle shows, and the activities and services queued on the application's shadow. The helpers
 * open the screen and drain every activity started while it was created, so a later read sees only
 * what a click started. Robolectric gives each test a fresh application and fresh preferences, so
 * every test starts with no flags stored.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private LockSettingPreference open() {
        LockSettingPreference screen = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        // Runs the posts queued by onCreate, such as the review flow, so anything they start is
        // queued before the drain.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one queued intent, so the loop needs no body and ends when the queue is
        // empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what onCreate started, such as the review dialog
        }
        return screen;
    }

    private static int image(ImageView view) {
        // Lets the tests compare toggle images by the resource id they were loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent click(LockSettingPreference screen, int row) {
        screen.findViewById(row).performClick();
        // Gives null when the click started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pinSetupResultTurnsTheLockOnOnlyWhenOk() {
        LockSettingPreference screen = open();
        // Before first use the pin toggle shows ic_slide_knobline1; on_btn and off_btn only appear
        // once it has been switched.
        assertEquals(R.drawable.ic_slide_knobline1, image(screen.pinLockToggle));
        Intent setup = click(screen, R.id.sList);
        assertEquals(SetPinCodeActivity.class.getName(), setup.getComponent().getClassName());
        // A cancelled setup must leave the lock off and start no service.
        shadowOf(screen).receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.getBoolean("PinCodeLockScreen", false));
        assertNull(shadowOf(app).getNextStartedService());

        // receiveResult matches the same request intent, so this OK result reaches the same result
        // handler as the cancel did.
        shadowOf(screen).receiveResult(setup, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertTrue(prefs.getBoolean("LockScreenUnlock", false));
        assertEquals(R.drawable.on_btn, image(screen.pinLockToggle));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Clicking the row again while the lock is on clears both flags and stops the service.
        click(screen, R.id.sList);
        // The default of true makes this fail if the key was removed instead of being written as
        // false.
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertFalse(prefs.getBoolean("LockScreenUnlock", true));
        assertEquals(R.drawable.off_btn, image(screen.pinLockToggle));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void soundRowFlipsBothWays() {
        LockSettingPreference screen = open();
        // Sound starts on ic_slide_knob and then alternates between off_btn and on_btn on each
        // click.
        assertEquals(R.drawable.ic_slide_knob, image(screen.soundToggle));
        click(screen, R.id.sSound);
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.off_btn, image(screen.soundToggle));
        click(screen, R.id.sSound);
        assertTrue(prefs.getBoolean("_Sound", false));
        assertEquals(R.drawable.on_btn, image(screen.soundToggle));
    }

    @Test
    public void batteryRowsAndToggleFollowTheSystem() {
        // Keeps the controller so the activity can be taken through destroy at the end.
        ActivityController<LockSettingPreference> controller = Robolectric.buildActivity(LockSettingPreference.class).setup();
        LockSettingPreference screen = controller.get();
        // The battery toggle is read from its background, not its image, and is greyish before the
        // app is exempt.
        assertEquals(R.drawable.ic_slide_greyish, shadowOf(screen.batteryToggle.getBackground()).getCreatedFromResId());
        click(screen, R.id.sBattery);
        assertEquals(View.VISIBLE, screen.batteryLayout.getVisibility());
        // This button only closes the panel; the test checks nothing else it does.
        click(screen, R.id.enableBatteryOptimization);
        assertEquals(View.GONE, screen.batteryLayout.getVisibility());
        click(screen, R.id.sBattery);
        // This button closes the panel and opens the system list where battery optimization can be
        // turned off for apps.
        Intent settings = click(screen, R.id.disableOptimization);
        assertEquals(View.GONE, screen.batteryLayout.getVisibility());
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.getAction());

        // Marking the package exempt and sending the whitelist-change broadcast acts like the
        // system after the user's choice. The screen's receiver must then store batteryStu and
        // switch the toggle to ic_slide_exempt.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        app.sendBroadcast(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("batteryStu", false));
        assertEquals(R.drawable.ic_slide_exempt, shadowOf(screen.batteryToggle.getBackground()).getCreatedFromResId());

        // After destroy no receiver may remain for the whitelist action, so the screen must
        // unregister the one it registered.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED")).isEmpty());
    }

    @Test
    public void rowsOpenTheirPages() {
        LockSettingPreference screen = open();
        // Row ids and targets differ by name: sPrivacy opens the PIN setup, sNotificationAccess
        // the theme list, sRate the system new-password screen and sMoreApp the privacy policy. Go
        // by these pairs, not by the ids.
        assertEquals(SetPinCodeActivity.class.getName(), click(screen, R.id.sPrivacy).getComponent().getClassName());
        assertEquals(WallpaperActivity.class.getName(), click(screen, R.id.sNotificationAccess).getComponent().getClassName());
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, click(screen, R.id.sRate).getAction());
        Intent share = click(screen, R.id.sShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must end with this
        // app's store page address.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        Intent policy = click(screen, R.id.sMoreApp);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().contains("privacypolicy"));
    }

    @Test
    public void backAsksBeforeExiting() {
        LockSettingPreference screen = open();
        // Back opens a dialog instead of finishing: Cancel closes it and keeps the screen, while
        // OK finishes the screen.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDialogCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOK).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overlayPermissionStartsTheLockService() {
        // With overlay permission granted before launch, opening the screen alone starts
        // LockScreenService.
        ShadowSettings.setCanDrawOverlays(true);
        open();
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void reviewOpensTheDialogOnlyWithThePlayStore() {
        // Without the store package installed, the review flow starts no activity.
        Robolectric.buildActivity(LockSettingPreference.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo playStore = new PackageInfo();
        // com.android.vending is the Play Store package; once it is installed, the review flow
        // opens PlayCoreDialogWrapperActivity.
        playStore.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(playStore);
        Robolectric.buildActivity(LockSettingPreference.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAThemeStoresItWithoutOk() {
        WallpaperActivity themes = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds THEME_COUNT rows. Clicking the one at index 6 stores 7 under selecttheme,
        // so stored theme numbers start at 1.
        assertEquals(WallpaperActivity.THEME_COUNT, ((android.view.ViewGroup) themes.findViewById(R.id.themeList)).getChildCount());
        ((android.view.ViewGroup) themes.findViewById(R.id.themeList)).getChildAt(6).performClick();
        assertEquals(7, themes.getSharedPreferences("SettingPreference", 0).getInt("selecttheme", 1));
        assertTrue(themes.isFinishing());
        // The picker finishes without RESULT_OK, so a caller must read the stored theme from
        // preferences, not from the result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(themes).getResultCode());
    }
}
