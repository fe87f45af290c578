/*
 * Stand-in for the shrunk AndroidX result contracts; kind 2, the only one used, starts an activity
 * for its result.
 */
package androidx.fragment.app;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        // The data intent is dropped here, unlike AndroidX's StartActivityForResult contract,
        // which keeps it in the ActivityResult.
        return new ActivityResult(resultCode);
    }
}
