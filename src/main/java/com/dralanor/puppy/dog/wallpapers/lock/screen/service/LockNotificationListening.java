package com.dralanor.puppy.dog.wallpapers.lock.screen.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the second permission step asks access for.
 */
public class LockNotificationListening extends NotificationListenerService {
    /**
     * When set, the lock screen may go to the background on pause instead of coming back to front.
     */
    public static boolean allowBackground = false;
}
