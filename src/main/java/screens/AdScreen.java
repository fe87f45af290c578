/*
 * Base for screens that may show an interstitial: subclasses must call super.onCreate to start the
 * load, and interstitialAd stays null until a load succeeds; its callback is built with kind 1,
 * where the splash uses kind 0.
 */
package screens;

import android.os.Bundle;

import com.dralanor.puppy.dog.wallpapers.lock.screen.R;

import e.i_2;

import ads.BannerRequest;
import app.ui.AdLoadCallback;
import interstitial.FullScreenAd;
import requests.RequestBuilder;

/**
 * A screen that loads an interstitial when created; the load's callback keeps it in
 * interstitialAd.
 */
public abstract class AdScreen extends i_2 {
    public FullScreenAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenAd.load(this.getString(R.string.ads_interstitial), new BannerRequest(new RequestBuilder(5)), new AdLoadCallback(this, 1));
    }
}
