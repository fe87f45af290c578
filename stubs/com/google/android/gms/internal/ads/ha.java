/*
 * Stand-in for the ad SDK's loaded interstitial; c is its remote ad.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAd;
import interstitial.FullScreenAd;

public final class ha extends FullScreenAd {
    public final RemoteAd c;

    public ha(RemoteAd c) {
        this.c = c;
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is ignored here, while the ad SDK's interstitial is shown over
        // that activity.
        this.c.show();
    }
}
