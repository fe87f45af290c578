/*
 * Stand-in for the ad SDK's wrapper that carries a content callback to the remote ad.
 */
package adclient;

import interstitial.ContentCallback;

public final class ContentCallbackWrapper {
    public final ContentCallback callback;

    public ContentCallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }
}
