/*
 * Stand-in for the ad SDK's banner view; it fetches nothing. A load with an ad unit id shows a
 * plain "Ad" box of the ad size; one without fails with a LoadError.
 */
package K0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import ads.BannerRequest;
import ads.BannerSize;
import ads.LoadError;

public final class h_2 extends TextView {
    public BannerSize adSize;
    public String adUnitId;
    public LoadError error;
    public boolean paused;

    public h_2(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(f request) {
        this.loadAd(request);
    }

    public void loadAd(BannerRequest request) {
        if (this.adUnitId == null || this.adUnitId.isEmpty()) {
            this.error = new LoadError(LoadError.INVALID_REQUEST, "Missing ad unit id");
            return;
        }
        this.error = null;
        this.setMinHeight(Math.round(this.adSize.height * this.getResources().getDisplayMetrics().density));
        this.setBackgroundColor(Color.LTGRAY);
        this.setText("Ad");
    }

    /** Destroys the banner: its ad is gone. */
    public void a() {
        this.setText("");
        this.setBackground(null);
    }

    public void c() {
        this.paused = true;
    }

    public void d() {
        this.paused = false;
    }
}
