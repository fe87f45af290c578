/*
 * Stand-in for the Play Core connection to the Play Store's review service, and for the service:
 * a review request is answered with a confirmation intent into the Play Store's page of the
 * requesting package.
 */
package h2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import g2.e_2;
import playcore.PendingReview;

public final class j_2 {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public j_2(Context context) {
        this.context = context;
    }

    public Handler a() {
        return this.handler;
    }

    public void review(e_2 request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + request.service.b))
                .setPackage(g2.g_2.PLAY_STORE);
        PendingIntent confirmation = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        request.onReview(new PendingReview(confirmation, false));
    }
}
