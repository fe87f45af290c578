/*
 * Launcher screen driving the first-run flow. onCreate starts two things at once: the interstitial
 * load, whose callback is built with this splash and kind 0, and the ad SDK set-up, whose answer
 * goes to a SplashLoadHandler. proceed and openNextScreen are the two ways out; openNextScreen
 * reads the permission flags and always finishes the splash. adGate is closed in onDestroy and
 * never reopened.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import e.i_2;

import ads.BannerRequest;
import adutil.ClientSettings;
import app.ui.AdLoadCallback;
import app.ui.SplashLoadHandler;
import helper.AdGate;
import interstitial.FullScreenAd;
import requests.RequestBuilder;

/**
 * Launcher screen. It loads the interstitial and sets up the ad SDK; once set up it shows the
 * interstitial if one is loaded, and moves on to the first permission step not yet passed.
 */
public class Splash extends i_2 {
    public final AdGate adGate = new AdGate();
    public FullScreenAd interstitialAd;
    public ImageView adStatusView;
    public ProgressBar loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.adStatusView = this.findViewById(R.id.adStatus);
        this.loadingView = this.findViewById(R.id.loading);
        FullScreenAd.load(this.getString(R.string.ads_interstitial), new BannerRequest(new RequestBuilder(5)), new AdLoadCallback(this, 0));
        ClientSettings.initialize(new SplashLoadHandler(this)::handleResult);
    }

    @Override
    public final void onDestroy() {
        // Closed before super.onDestroy, so the gate is already shut when the activity goes away.
        this.adGate.close();
        super.onDestroy();
    }

    /**
     * Shows the loaded interstitial, whose dismissal moves on; without one it moves on at once.
     */
    public final void proceed() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            this.openNextScreen();
        }
    }

    public final void openNextScreen() {
        SharedPreferences prefs = this.getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        Class<?> next;
        // Steps are checked in order: e.g. _first_Perm1 true and second_Perm2 false opens
        // PermissionScreen2; both true opens the settings; _first_Perm1 false opens the first step
        // whatever the second flag holds.
        if (!prefs.getBoolean("_first_Perm1", false)) {
            next = PermissionScreen1.class;
        } else if (!prefs.getBoolean("second_Perm2", false)) {
            next = PermissionScreen2.class;
        } else {
            next = LockSettingPreference.class;
        }
        this.startActivity(new Intent(this, next));
        // Finished so the back button does not return to the splash.
        this.finish();
    }
}
