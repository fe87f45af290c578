/*
 * First permission step. When started with the extra "ScreenNxt" set to true, it only schedules
 * finishRunnable to run 450 ms later and skips the rest of setup. Otherwise it opens the
 * "PermissionPreference" file, watches the "android:system_alert_window" app-op for this package
 * from API 23 through appOpsListener, and binds the next button to ButtonClickListener with
 * selector 5. onDestroy stops the watch and removes the pending runnable, so neither outlives the
 * activity.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import runnable.FinishRunnable;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import e.i_2;

import app.ui.ButtonClickListener;
import app.ui.PermissionOpChangeListener;

public class PermissionScreen1 extends i_2 {

    public SharedPreferences prefs;

    public Handler delayHandler;

    public AppOpsManager appOpsManager;
    /**
     * Created with the activity at construction time, and set to null in onDestroy once its watch
     * has been stopped.
     */
    public PermissionOpChangeListener appOpsListener = new PermissionOpChangeListener(this);

    public static final int INITIAL_STATE = 0;


    public final FinishRunnable finishRunnable = new FinishRunnable(this, 12);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.screen_ask_permission_activity_1);

        // The early return leaves prefs and appOpsManager null, and onDestroy's null checks depend
        // on that.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            boolean screenNxt = bundle.getBoolean("ScreenNxt", false);
            if (screenNxt) {
                this.delayHandler = new Handler();
                // The finish is delayed by 450 ms instead of happening at once; delayHandler is
                // created only on this path.
                this.delayHandler.postDelayed(this.finishRunnable, 450);
                return;
            }
        }

        this.prefs = this.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        Button nextButton = this.findViewById(R.id.btn_next_permission_1);
        this.appOpsManager = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.appOpsManager.startWatchingMode("android:system_alert_window", this.getPackageName(), this.appOpsListener);
        }
        nextButton.setOnClickListener(new ButtonClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Clearing both fields after stopping means a second pass through this block does nothing.
        if (this.appOpsListener != null && this.appOpsManager != null) {
            this.appOpsManager.stopWatchingMode(this.appOpsListener);
            this.appOpsListener = null;
            this.appOpsManager = null;
        }
        if (this.delayHandler != null) {
            // Removing the pending finishRunnable stops it from running on an activity that has
            // already been destroyed.
            this.delayHandler.removeCallbacks(this.finishRunnable);
        }
        super.onDestroy();
    }
}
