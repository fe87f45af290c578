/*
 * Stand-in for the Play Core receiver of the review dialog's result: the result completes the
 * completer.
 */
package playcore;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.Completer;

public final class ReviewResultReceiver extends ResultReceiver {
    public final Completer completer;

    public ReviewResultReceiver(Handler handler, Completer completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        this.completer.complete(null);
    }
}
