package interstitial;

/**
 * Stand-in for the ad SDK's full-screen content callback.
 */
public abstract class ContentCallback {
    public abstract void onDismissed();
}
