/*
 * Stand-in for the Play Core review manager: a is the connection to the Play Store's review
 * service, null when the Play Store app is not installed; b is this app's package name.
 */
package g2;

import android.content.Context;
import android.content.pm.PackageManager;

import I2.q_2;
import h2.j_2;

public final class g_2 {
    public static final String PLAY_STORE = "com.android.vending";
    public static final q_2 c = new q_2("ReviewService");
    public final j_2 a;
    public final String b;

    public g_2(Context context) {
        this.b = context.getPackageName();
        j_2 connection;
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            connection = new j_2(context);
        } catch (PackageManager.NameNotFoundException e) {
            connection = null;
        }
        this.a = connection;
    }
}
