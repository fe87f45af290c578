/*
 * Bridges the interstitial's dismissal back to the splash screen.
 */
package app.ui;

import com.dralanor.puppy.dog.wallpapers.lock.screen.Splash;

import interstitial.ContentCallback;

/**
 * The splash interstitial's content callback: once the ad is dismissed the splash moves on.
 */
public final class SplashAdDismissCallback extends ContentCallback {
    public final AdLoadCallback callback;

    public SplashAdDismissCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * The load callback's target is cast to Splash, so this callback only fits a load callback
     * built with the splash as its target.
     */
    @Override
    public void onDismissed() {
        ((Splash) this.callback.target).openNextScreen();
    }
}
