/*
 * Stand-in for the AndroidX activity-result launcher: starts the contract's intent for a result.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.C_2;

/**
 * Launch starts the intent straight from the owner activity, whereas the AndroidX launcher routes
 * it through its activity-result registry.
 */
public final class c_2 {
    public final Activity owner;
    public final int requestCode;
    public final C_2 contract;
    public final ActivityResultCallback callback;

    public c_2(Activity owner, int requestCode, C_2 contract, ActivityResultCallback callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Intent input) {
        this.owner.startActivityForResult(this.contract.createIntent(input), this.requestCode);
    }
}
