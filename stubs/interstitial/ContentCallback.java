/*
 * Stand-in for the ad SDK's full-screen content callback.
 */
package interstitial;

public abstract class ContentCallback {
    public abstract void onDismissed();
}
