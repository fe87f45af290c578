package com.google.ads.mediation;

import com.dralanor.puppy.dog.wallpapers.lock.screen.Splash;

import app.ui.AdLoadCallback;
import interstitial.ContentCallback;

/**
 * The splash interstitial's content callback: once the ad is dismissed the splash moves on.
 */
public final class d_2 extends ContentCallback {
    public final AdLoadCallback callback;

    public d_2(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        ((Splash) this.callback.target).openNextScreen();
    }
}
