/*
 * Keeps a foreground service alive whose only work is a screen-off receiver. onCreate readies the
 * notification channel, goes foreground, registers the receiver and sets isRunning; onDestroy
 * clears the flag and removes the receiver. START_STICKY asks the system to recreate the service
 * after it is killed.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dralanor.puppy.dog.wallpapers.lock.screen.R;

import receiver.ScreenOffReceiver;

/**
 * Foreground service that listens for the screen turning off, so that the lock screen comes up.
 */
public class LockScreenService extends Service {
    public static final String CHANNEL_ID = "lock_screen";
    public static boolean isRunning = false;
    public final ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Channels exist from Android O on, and the notification below names this channel, so it
        // must be created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, this.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            this.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Id 1; the notification stays up while the service is in the foreground.
        this.startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                .setContentTitle(this.getString(R.string.app_name))
                .setContentText("The lock screen is on")
                .build());
        // Registered in code because the system does not deliver ACTION_SCREEN_OFF to receivers
        // declared in the manifest.
        this.registerReceiver(this.screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Static, so other code can tell whether the service is up; set only after the receiver is
        // in place.
        isRunning = true;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.unregisterReceiver(this.screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Not bindable; it is only started.
        return null;
    }
}
