package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import com.dralanor.puppy.dog.wallpapers.lock.screen.PinLockScreenActivity;

import ads.BannerRequest;
import ads.BannerSize;
import adutil.ClientSettings;
import gmsbase.BaseInterface;
import requests.RequestBuilder;

/**
 * Sizes and loads the banner on a layout pass, because the container width is only known once it
 * is laid out.
 */
public final class AdLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    public final PinLockScreenActivity activity;

    public AdLayoutListener(PinLockScreenActivity pinLockScreenActivity){
        activity = pinLockScreenActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires many times; the flag keeps the setup to one run per activity.
        if (activity.bannerInitialized) {
            return;
        }
        activity.bannerInitialized = true;

        // Set an ad unit ID on the AdView.
        activity.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // Window bounds exist only from API 30; below that bounds stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        float adWidthPixels = activity.adContainer.getWidth();
        // Without a measured container, fall back to the window width, or below API 30 to the
        // screen width.
        if (adWidthPixels == 0.0F) {
            adWidthPixels = bounds != null ? bounds.width() : activity.getResources().getDisplayMetrics().widthPixels;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Pixels to dp: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        BannerSize adSize = getCurrentOrientationAnchoredAdaptiveBannerAdSize(adWidth);
        activity.adView.setAdSize(adSize);

        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        RequestBuilder builder = new RequestBuilder(5);
        BannerRequest adRequest = new BannerRequest(builder);

        // Start loading the ad in the background.
        activity.adView.loadAd(adRequest);
    }

    private BannerSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(int adWidth) {
        BannerSize maxAdSize = BannerSize.DEFAULT;
        BaseInterface baseGmsInterface = ClientSettings.base;
        // Falls back to the activity when no application context is available.
        Context context = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks missing metrics and yields BannerSize.INVALID, which is still marked
            // adaptive below.
            screenHeightDp = -1;
        }
        BannerSize adSize;
        if (screenHeightDp == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Height follows the width, at most 90dp and 15% of the screen height, at least 50dp.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            // Example: width 360 and screen height 800 give a cap of min(90, 120) = 90 and
            // round(360 / 320 * 50) = 56, so 56.
            int height = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F),
                    maxHeight), 50);
            adSize = new BannerSize(adWidth, height);
        }
        adSize.adaptive = true;
        return adSize;
    }
}
