/*
 * Builds its theme list in code: one full-width image per theme, each tagged with its number, all
 * sharing this activity as click listener. A click saves the choice with apply, which writes in
 * the background, then leaves the screen.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import screens.AdScreen;

/**
 * The 15 themes. Picking one stores its number as "selecttheme", shows the interstitial if one is
 * loaded and closes the screen, without RESULT_OK.
 */
public class WallpaperActivity extends AdScreen implements View.OnClickListener {
    public static final int THEME_COUNT = 15;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wallpaper_activity);
        LinearLayout list = this.findViewById(R.id.themeList);
        // 200 dp in pixels: at density 2.0 this gives 400.
        int height = Math.round(200 * this.getResources().getDisplayMetrics().density);
        for (int theme = 1; theme <= THEME_COUNT; theme++) {
            ImageView image = new ImageView(this);
            // Looks up theme_1 to theme_15 by name; a missing name yields 0. The lock screen shows
            // the same drawable, e.g. theme 3 gives theme_3.
            image.setImageResource(this.getResources().getIdentifier("theme_" + theme, "drawable", this.getPackageName()));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription("Theme " + theme);
            image.setTag(theme);
            image.setOnClickListener(this);
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public final void onClick(View view) {
        // The tag set in onCreate is an Integer, so the cast unboxes the theme number.
        this.getSharedPreferences("SettingPreference", MODE_PRIVATE).edit().putInt("selecttheme", (Integer) view.getTag()).apply();
        if (this.interstitialAd != null) {
            // Without a loaded interstitial the screen closes right away.
            this.interstitialAd.show(this);
        }
        this.finish();
    }
}
