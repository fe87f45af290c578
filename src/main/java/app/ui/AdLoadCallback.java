/*
 * Receives the outcome of an interstitial ad load and stores it on the screen that asked for it.
 * Type 0 means target is a Splash, and any other type means an AdScreen. On success the ad is kept
 * in interstitialAd; on failure that field is set to null, so later code sees no ad. For the
 * splash, the status icon turns green or red and the loading view is hidden in both cases.
 */
package app.ui;

import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.internal.ads.ha;
import com.dralanor.puppy.dog.wallpapers.lock.screen.R;
import com.dralanor.puppy.dog.wallpapers.lock.screen.Splash;

import adclient.ContentCallbackWrapper;
import adclient.RemoteAd;
import ads.LoadError;
import adutil.AdLogger;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;
import screens.AdScreen;

public final class AdLoadCallback extends LoadCallback {
    public final KeyEvent.Callback target;
    public final int type;

    public AdLoadCallback(KeyEvent.Callback target, int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdLoaded(Object adObject) {
        switch (type) {
            case 0:
                FullScreenAd ad = (FullScreenAd) adObject;
                Splash splash = (Splash) target;
                splash.interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                splash.adStatusView.setBackgroundResource(R.drawable.ic_green_sight_png);
                splash.loadingView.setVisibility(View.INVISIBLE);
                // Only the splash registers a dismiss callback. It is attached through a
                // ContentCallbackWrapper when the ad's RemoteAd is present. A RemoteException from
                // that call is only logged, leaving the stored ad and the updated views in place.
                SplashAdDismissCallback contentCallback = new SplashAdDismissCallback(this);
                ha adImpl = (ha) ad;
                try {
                    RemoteAd remoteAd = adImpl.c;
                    if (remoteAd != null) {
                        remoteAd.setContentCallback(new ContentCallbackWrapper(contentCallback));
                    }
                } catch (RemoteException e) {
                    AdLogger.logError("#007 Could not call remote method.", e);
                }
                break;
            default:
                ((AdScreen) target).interstitialAd = (FullScreenAd) adObject;
        }
    }

    @Override
    public void onAdLoadFailed(LoadError error) {
        switch (type){
            case 0:Splash splash = (Splash) target;
                Log.i("TAG", error.message);
                splash.interstitialAd = null;
                splash.adStatusView.setBackgroundResource(R.drawable.ic_red_sight_png);
                splash.loadingView.setVisibility(View.INVISIBLE);
                break;
            default:
                AdScreen screen = (AdScreen) target;
                screen.interstitialAd = null;
        }
    }
}
