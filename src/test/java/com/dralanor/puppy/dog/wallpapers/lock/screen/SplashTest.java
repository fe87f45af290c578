/*
 * Tests how Splash chooses the next screen and how it shows the ad state, plus the size of the
 * lock screen's banner, all under Robolectric. Routing follows the PermissionPreference flags
 * _first_Perm1 and second_Perm2, and the ad state shows as a green or red sight drawable. The
 * nextScreen helper idles the main looper so posted starts run, then returns the class that was
 * started.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.BannerRequest;
import ads.BannerSize;
import app.ui.AdLoadCallback;
import app.ui.SplashLoadHandler;
import interstitial.FullScreenAd;
import requests.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static String nextScreen(Splash splash) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Throws if nothing was started, which fails the test.
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsTheAdAndMovesOnToTheOverlayStep() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // On a fresh install: a green sight and a hidden loader after setup, then
        // PermissionScreen1.
        assertEquals(R.drawable.ic_green_sight_png, shadowOf(splash.adStatusView.getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, splash.loadingView.getVisibility());
        assertEquals(PermissionScreen1.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedStepsLeadToTheNextScreenNotYetPassed() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.getSharedPreferences("PermissionPreference", 0).edit().putBoolean("_first_Perm1", true).apply();
        // The flag is set after setup, so routing is run again: _first_Perm1 alone leads to
        // PermissionScreen2, and both flags lead to LockSettingPreference on a new launch.
        splash.openNextScreen();
        assertEquals(PermissionScreen2.class.getName(), nextScreen(splash));
        splash.getSharedPreferences("PermissionPreference", 0).edit().putBoolean("second_Perm2", true).apply();
        assertEquals(LockSettingPreference.class.getName(), nextScreen(Robolectric.buildActivity(Splash.class).setup().get()));
    }

    @Test
    public void anEmptyAdUnitTurnsTheSightRedAndStillMovesOn() {
        // Only created, not resumed; the idle and the discarded read clear whatever onCreate
        // queued.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(splash).getNextStartedActivity();
        // Loading with an empty ad unit id must turn the sight red through this callback.
        FullScreenAd.load("", new BannerRequest(new RequestBuilder(5)), new AdLoadCallback(splash, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_red_sight_png, shadowOf(splash.adStatusView.getBackground()).getCreatedFromResId());
        // A null result still routes on, so a failed ad never stops the flow.
        new SplashLoadHandler(splash).handleResult(null);
        assertEquals(PermissionScreen1.class.getName(), nextScreen(splash));
    }

    @Test
    public void aClosedGateMovesNothingOn() {
        // Once the screen is destroyed, the handler must start nothing even when given a result.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().destroy().get();
        shadowOf(splash).getNextStartedActivity();
        new SplashLoadHandler(splash).handleResult(null);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLockScreenBannerGetsAnAdaptiveSizeFromItsContainer() {
        PinLockScreenActivity lock = Robolectric.buildActivity(PinLockScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BannerSize size = lock.adView.adSize;
        assertEquals(360, size.width);
        assertEquals(56, size.height);
        assertTrue(size.adaptive);
        // The stub banner shows "Ad" only after a load with a non-empty ad unit id, so this proves
        // an id reached it.
        assertEquals("Ad", lock.adView.getText().toString());
    }
}
