/*
 * Stand-in for the Play Store's review dialog: it shows nothing, returns RESULT_OK through the
 * receiver it was given and finishes.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = this.getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_OK, null);
        }
        this.finish();
    }
}
