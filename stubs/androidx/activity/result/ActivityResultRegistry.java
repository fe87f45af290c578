/*
 * Stand-in for the AndroidX activity-result registry: hands out launchers and routes each result
 * back to the callback of the launcher that started the activity.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.C_2;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultRegistry {
    private final List<c_2> launchers = new ArrayList<>();

    /** Registers a launcher under key; its request code is its place in the registry, from 1. */
    public c_2 c(String key, Activity owner, C_2 contract, ActivityResultCallback callback) {
        // The key is ignored and request codes count up from 1, whereas AndroidX maps each key to
        // a random request code.
        c_2 launcher = new c_2(owner, this.launchers.size() + 1, contract, callback);
        this.launchers.add(launcher);
        return launcher;
    }

    /** Returns false when no launcher of this registry started the request. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 1 || requestCode > this.launchers.size()) {
            return false;
        }
        c_2 launcher = this.launchers.get(requestCode - 1);
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
