/*
 * Stand-in for the ad SDK's remote interstitial: shown, it closes at once and tells its content
 * callback on the main looper.
 */
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class RemoteAd {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper contentCallback) throws RemoteException {
        this.contentCallback = contentCallback;
    }

    public void show() {
        if (this.contentCallback != null) {
            new Handler(Looper.getMainLooper()).post(this.contentCallback.callback::onDismissed);
        }
    }
}
