/*
 * A click handler that finishes the lock settings activity and then dismisses the dialog it was
 * built with, so one tap both closes the dialog and leaves the screen.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dralanor.puppy.dog.wallpapers.lock.screen.LockSettingPreference;

public final class FinishDismissListener implements View.OnClickListener{
    public final LockSettingPreference activity;
    public final Dialog dialog;

    public FinishDismissListener(LockSettingPreference activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
