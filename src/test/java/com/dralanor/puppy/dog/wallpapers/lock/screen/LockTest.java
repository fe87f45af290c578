/*
 * Robolectric tests of the lock flow end to end: PIN setup, the service and its screen-off
 * receiver, the package-replaced receiver, the lock screen's theme, clock, back key and PIN check,
 * and the banner's width fallback. Each test starts with lockScreenActive false, since that static
 * flag outlives a test and would stop the receiver from starting the lock screen.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockScreenService;

import app.ui.AdLayoutListener;

import pager.LockPageController;
import pager.PinPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, the same store LockPageController and ScreenOffReceiver
     * read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void noLockScreenShows() {
        // Static state carries over between tests in one process; resetting it keeps one test's
        // lock screen from blocking another's start.
        MyApplication.lockScreenActive = false;
    }

    private static LockPageController pad(ViewPager pager) {
        // The PIN pad is page 1, so the pager must already be on it.
        assertEquals(1, pager.getCurrentItem());
        return ((PinPagerAdapter) pager.getAdapter()).controller;
    }

    /** Presses the PIN pad's keys. */
    private static void type(LockPageController pad, String pin) {
        ViewGroup keypad = pad.view.findViewById(R.id.keypad);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < LockPageController.KEYS.length; i++) {
                // A key at index i is child i%3 of row i/3, matching the pad's build loop;
                // characters not on the pad are skipped.
                if (LockPageController.KEYS[i].equals(String.valueOf(digit))) {
                    ((ViewGroup) keypad.getChildAt(i / 3)).getChildAt(i % 3).performClick();
                }
            }
        }
    }

    @Test
    public void pinSetupStoresAConfirmedPinAndReturnsOk() {
        // setup() runs the lifecycle through resume and makes the activity visible, so the pad is
        // built and attached.
        SetPinCodeActivity setup = Robolectric.buildActivity(SetPinCodeActivity.class).setup().get();
        LockPageController pad = pad(setup.findViewById(R.id.viewpager));
        type(pad, "1234");
        // A second entry that differs resets setup and stores nothing.
        type(pad, "9999");
        assertFalse(setup.isFinishing());
        assertNull(prefs.getString("PinCode", null));
        // Two matching entries store the PIN and finish with RESULT_OK.
        type(pad, "1234");
        type(pad, "1234");
        assertEquals("1234", prefs.getString("PinCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void serviceBringsUpTheLockScreenWhenTheScreenTurnsOff() {
        // create() alone runs onCreate, which goes foreground and registers the screen-off
        // receiver.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        assertTrue(LockScreenService.isRunning);
        assertTrue(shadowOf(service.get()).getLastForegroundNotification() != null);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Robolectric queues broadcasts on the main looper; idle delivers them before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // With "LockScreenUnlock" unset nothing starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.edit().putBoolean("LockScreenUnlock", true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PinLockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // destroy runs onDestroy, which clears the running flag.
        service.destroy();
        assertFalse(LockScreenService.isRunning);
    }

    /**
     * Delivers the package-replaced broadcast to the receiver that the manifest declares for it
     * (Robolectric's sendBroadcast leaves out manifest filters that name a data scheme).
     */
    private void replaced(String packageName) throws Exception {
        // The data URI "package:" plus the name is how this broadcast names the replaced package.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + packageName));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // The manifest must route this action to AppUpdateReceiver; it is then created by
        // reflection and called directly.
        assertEquals(AppUpdateReceiver.class.getName(), receivers.get(0).activityInfo.name);
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    @Test
    public void packageReplacedRestartsTheServiceForThisPackageOnly() throws Exception {
        // Overlay permission granted, so only the package name decides the outcome.
        ShadowSettings.setCanDrawOverlays(true);
        // Another app's replacement must start nothing.
        replaced("com.other.app");
        assertNull(shadowOf(app).getNextStartedService());
        replaced(app.getPackageName());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockScreenShowsThemeAndClockAndUnlocksOnlyWithThePin() {
        // Theme 3 in "SettingPreference" must show as drawable theme_3.
        app.getSharedPreferences("SettingPreference", 0).edit().putInt("selecttheme", 3).apply();
        // PIN check on, stored PIN 1234.
        prefs.edit().putBoolean("PinCodeLockScreen", true).putString("PinCode", "1234").apply();
        ActivityController<PinLockScreenActivity> controller = Robolectric.buildActivity(PinLockScreenActivity.class).setup();
        PinLockScreenActivity lock = controller.get();
        assertEquals(R.drawable.theme_3, shadowOf(lock.themeImage.getDrawable()).getCreatedFromResId());
        LockPageController pad = pad(lock.rootLayout.findViewById(R.id.viewpager));
        assertTrue(pad.timeText.getText().length() > 0);
        assertTrue(pad.dateText.getText().length() > 0);
        // Cleared so the time-tick broadcast is seen to fill it again.
        pad.timeText.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pad.timeText.getText().length() > 0);

        // A full back press, down then up, must not finish the lock screen.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(lock.isFinishing());
        // A wrong PIN keeps the screen open and leaves the pad empty.
        type(pad, "0000");
        assertFalse(lock.isFinishing());
        assertEquals("", ((TextView) pad.view.findViewById(R.id.entered)).getText().toString());
        // The right PIN runs the unlock, which sets unlocked and finishes.
        type(pad, "1234");
        assertTrue(lock.unlocked);
        assertTrue(lock.isFinishing());
        // Driving the lifecycle through destroy must detach rootLayout and clear lockScreenActive.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.rootLayout.isAttachedToWindow());
        assertFalse(MyApplication.lockScreenActive);
    }

    @Test
    public void bannerTakesTheScreenWidthBelowApi30WhileTheContainerHasNone() {
        PinLockScreenActivity lock = Robolectric.buildActivity(PinLockScreenActivity.class).setup().get();
        // Forces the banner set-up to run again, with a container laid out at zero width.
        lock.bannerInitialized = false;
        lock.adContainer.layout(0, 0, 0, 0);
        int sdk = Build.VERSION.SDK_INT;
        // Pretends API 29 and restores the real value in finally, since the field is static and
        // shared with later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            new AdLayoutListener(lock).onGlobalLayout();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        android.util.DisplayMetrics screen = lock.getResources().getDisplayMetrics();
        // The expected width is the screen width in dp: 1080 px at density 2.625 gives 411.
        assertEquals((int) (screen.widthPixels / screen.density), lock.adView.adSize.width);
    }
}
