/*
 * Second permission step. When "ScreenNxt" is true it only schedules finishRunnable to run 450 ms
 * later. Otherwise it binds the OK button to ButtonClickListener with selector 6 and registers
 * listenerObserver on the secure setting "enabled_notification_listeners", so changes to that
 * setting reach the observer while the screen is open. onDestroy unregisters the observer and
 * removes the pending runnable.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import runnable.FinishRunnable;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;

import e.i_2;

import app.ui.ButtonClickListener;
import app.ui.NotificationAccessObserver;

public class PermissionScreen2 extends i_2 {

    public SharedPreferences prefs;

    public Handler delayHandler;

    public ContentResolver resolver;

    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    /**
     * The Handler is created on the thread that constructs the activity, and the observer's
     * callbacks are delivered on that Handler's looper.
     */
    public final NotificationAccessObserver listenerObserver = new NotificationAccessObserver(this, new Handler());

    public static final int INITIAL_STATE = 0;

    public final FinishRunnable finishRunnable = new FinishRunnable(this, 13);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.screen_ask_permission_activity_2);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            boolean screenNxt = bundle.getBoolean("ScreenNxt", false);
            if (screenNxt) {
                this.delayHandler = new Handler();
                this.delayHandler.postDelayed(this.finishRunnable, 450);
                return;
            }
        }

        this.prefs = this.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        Button okButton = this.findViewById(R.id.btn_ok_permission_2);
        okButton.setOnClickListener(new ButtonClickListener(this, 6));
        this.resolver = this.getContentResolver();
        // Because notifyForDescendants is false, only changes to this exact setting URI notify the
        // observer.
        this.resolver.registerContentObserver(this.notificationListenersUri, false, this.listenerObserver);
    }

    @Override
    public final void onDestroy() {
        // resolver stays null on the ScreenNxt path, and that is what skips the unregister for a
        // screen that never registered.
        if (this.resolver != null && this.listenerObserver != null) {
            this.resolver.unregisterContentObserver(this.listenerObserver);
        }
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacks(this.finishRunnable);
        }
        super.onDestroy();
    }
}
