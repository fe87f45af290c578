package interstitial;

import ads.LoadError;

/**
 * Stand-in for the ad SDK's interstitial load callback.
 */
public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdLoadFailed(LoadError error);
}
