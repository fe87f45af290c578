/*
 * Stand-in for the ad SDK's interstitial load callback.
 */
package interstitial;

import ads.LoadError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdLoadFailed(LoadError error);
}
