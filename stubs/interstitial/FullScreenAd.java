/*
 * Stand-in for the ad SDK's interstitial; it fetches nothing. A load answers on the main looper:
 * loaded for an ad unit id, a LoadError for an empty or missing one.
 */
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ha;

import adclient.RemoteAd;
import ads.BannerRequest;
import ads.LoadError;

public abstract class FullScreenAd {
    public static void load(String adUnitId, BannerRequest request, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.onAdLoadFailed(new LoadError(LoadError.INVALID_REQUEST, "Missing ad unit id")));
        } else {
            main.post(() -> callback.onAdLoaded(new ha(new RemoteAd())));
        }
    }

    public abstract void show(Activity activity);
}
