/*
 * Shows the pin lock screen as a view added directly through WindowManager rather than through
 * setContentView, using a window type chosen by API level. onCreate inflates lock_screen_view into
 * rootLayout, picks the theme image from "selecttheme", sets PinPagerAdapter on the ViewPager,
 * creates the lock sound player if sound is on, and adds an ad view. onResume registers a
 * TIME_TICK receiver on the adapter's LockPageController and onPause unregisters it. onDestroy
 * removes the overlay and sets MyApplication.lockScreenActive from state.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import K0.h_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dralanor.puppy.dog.wallpapers.lock.screen.service.LockNotificationListening;

import e.i_2;

import api.task.TimeTickReceiver;

import app.ui.AdLayoutListener;

import pager.PinPagerAdapter;
import pager.LockPageController;

import callback.CallbackDispatcher;

import helper.TaskWrapper;

public class PinLockScreenActivity extends i_2 {
    /**
     * onCreate resets this to 0. onDestroy sets MyApplication.lockScreenActive to true when it is
     * still 0 and to false for any other value.
     */
    public int state = 0;
    public static PinLockScreenActivity instance;
    public FrameLayout adContainer;
    public h_2 adView;
    public MediaPlayer mediaPlayer;
    public PinPagerAdapter pagerAdapter;
    public boolean unlocked = false;
    public boolean bannerInitialized = false;
    public WindowManager windowManager;
    public SharedPreferences settingsPrefs;
    public RelativeLayout rootLayout;
    public ImageView themeImage;
    /**
     * Selector 26, passed to PinPagerAdapter when the pager is built.
     */
    public final CallbackDispatcher hideRunnable = new CallbackDispatcher(this, 26);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params;
        // The window type depends on API level. API 23–24 use TYPE_TOAST with keyguard dismissal.
        // API 26 uses TYPE_APPLICATION_OVERLAY with show-when-locked, and 27+ uses it without. All
        // other levels, including 25, use TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may extend into the short-edge display cutout, so the lock
            // view also covers that strip.
            params.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // This WindowManager comes from the application context. rootLayout added through it is
        // removed only in onDestroy, so that removal has to stay there.
        this.windowManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // rootLayout is the view actually shown. The activity's own window gets the same params
        // but no content view.
        this.rootLayout = new RelativeLayout(this.getBaseContext());
        this.getWindow().setAttributes(params);
        this.getWindow().setNavigationBarColor(Color.BLACK);
        View.inflate(this, R.layout.lock_screen_view, this.rootLayout);
        this.windowManager.addView(this.rootLayout, params);
        // Set to true here, while SetPinCodeActivity sets it to false before building its setup
        // pager.
        Constant.isLockScreen = true;

        this.themeImage = this.rootLayout.findViewById(R.id.imageTheme);
        this.settingsPrefs = this.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        // Values 1 to 15 select theme_1 through theme_15, and an unset preference counts as 1. For
        // example, a stored 7 fails the first six tests and shows theme_7. Any value outside 1–15
        // leaves the image the layout already has.
        if (this.settingsPrefs.getInt("selecttheme", 1) == 1) {
            this.themeImage.setImageResource(R.drawable.theme_1);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 2) {
            this.themeImage.setImageResource(R.drawable.theme_2);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 3) {
            this.themeImage.setImageResource(R.drawable.theme_3);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 4) {
            this.themeImage.setImageResource(R.drawable.theme_4);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 5) {
            this.themeImage.setImageResource(R.drawable.theme_5);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 6) {
            this.themeImage.setImageResource(R.drawable.theme_6);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 7) {
            this.themeImage.setImageResource(R.drawable.theme_7);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 8) {
            this.themeImage.setImageResource(R.drawable.theme_8);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 9) {
            this.themeImage.setImageResource(R.drawable.theme_9);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 10) {
            this.themeImage.setImageResource(R.drawable.theme_10);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 11) {
            this.themeImage.setImageResource(R.drawable.theme_11);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 12) {
            this.themeImage.setImageResource(R.drawable.theme_12);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 13) {
            this.themeImage.setImageResource(R.drawable.theme_13);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 14) {
            this.themeImage.setImageResource(R.drawable.theme_14);
        } else if (this.settingsPrefs.getInt("selecttheme", 1) == 15) {
            this.themeImage.setImageResource(R.drawable.theme_15);
        }

        // Static reference to the latest instance, replaced on every create and cleared when it is destroyed.
        PinLockScreenActivity.instance = this;
        this.state = 0;
        this.pagerAdapter = new PinPagerAdapter(this, this.hideRunnable);
        // Instantiate ViewPager
        ViewPager pager = this.rootLayout.findViewById(R.id.viewpager);
        pager.setAdapter(this.pagerAdapter);
        // The pager opens on item 1, the second page, not item 0.
        pager.setCurrentItem(1);

        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("_Sound",true)){
            // mediaPlayer stays null when "_Sound" is false, which is why onDestroy checks it
            // before release.
            this.mediaPlayer = MediaPlayer.create(this, R.raw.sound_lock);
        }

        this.adContainer = this.rootLayout.findViewById(R.id.adFrame);
        this.adView = new h_2(this);
        this.adContainer.addView(this.adView);
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));

        // Hides the navigation bar on the overlay view. With the immersive sticky flag, a swipe
        // shows the bar only briefly before it hides again.
        this.rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is cleared only if no newer instance has replaced it, so destroying an old
        // instance late does not null out the current one.
        if (PinLockScreenActivity.instance == this) {
            PinLockScreenActivity.instance = null;
        }
        // If any step in this block throws, the exception is only printed and the steps after it
        // are skipped.
        try {
            if (this.state == 0) {
                MyApplication.lockScreenActive = true;
            } else {
                MyApplication.lockScreenActive = false;
            }
            this.windowManager.removeView(rootLayout);
            this.rootLayout.removeAllViews();

            if (this.adView != null) {
                this.adView.a();
            }

            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from starting default
            // handling, so back does not leave the lock screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.c();
        }


        // lockScreenActive is set to true on both pause and resume, so only onDestroy can set it
        // to false.
        MyApplication.lockScreenActive = true;
        LockPageController controller = this.pagerAdapter.controller;
        // Unregisters the receiver created in the last onResume. The field is not cleared, and the
        // next onResume replaces it with a new instance.
        if (controller.timeTickReceiver != null) {
            controller.getContext().unregisterReceiver(controller.timeTickReceiver);
        }

        // Unless LockNotificationListening.allowBackground is set, each pause brings this task
        // back to the front.
        if (!LockNotificationListening.allowBackground) {
            ActivityManager activityManager = (ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(this.getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        if (this.adView != null) {
            this.adView.d();
        }

        MyApplication.lockScreenActive = true;
        LockPageController controller = this.pagerAdapter.controller;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        // A new receiver is stored on the controller on every resume, so onPause unregisters the
        // same instance that was registered here. The platform delivers TIME_TICK only to
        // receivers registered at runtime, once per minute.
        TimeTickReceiver receiver = controller.timeTickReceiver = new TimeTickReceiver(controller.timeText, controller.dateText);
        controller.context.registerReceiver(receiver, filter);
        // On every resume a TaskWrapper over timeText and dateText, with selector 17 and false, is
        // executed alongside the tick receiver.
        new TaskWrapper(controller.timeText, controller.dateText, 17, false).execute();
        super.onResume();
    }
}
