/*
 * Stand-in for the Play Core review info: the intent that confirms the review, or noDialog when
 * there is nothing to show.
 */
package playcore;

import android.app.PendingIntent;

public final class PendingReview extends ReviewTicket {
    public final PendingIntent confirmationIntent;
    public final boolean noDialog;

    public PendingReview(PendingIntent confirmationIntent, boolean noDialog) {
        this.confirmationIntent = confirmationIntent;
        this.noDialog = noDialog;
    }
}
