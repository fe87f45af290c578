/*
 * One listener class serves several buttons; the action number picks the branch and decides what
 * type target must have.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Click actions: 4 dismisses the dialog given as target, 5 opens the system's page to let this app
 * display over other apps, 6 opens the notification listener settings.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ButtonClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // Target must be a Dialog here and an Activity in every other branch, or the cast
            // throws ClassCastException.
            case 4:
                ((Dialog) this.target).dismiss();
                break;
            case 5: {
                Activity activity = (Activity) this.target;
                // The package: URI narrows the overlay settings page to this app's own entry.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            }
            break;
            // Any action other than 4 or 5 lands here, not only 6.
            default:
                ((Activity) this.target).startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
        }
    }
}
