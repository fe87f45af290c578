/*
 * Holds two static flags shared across the app's activities; both start false.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import android.app.Application;

public class MyApplication extends Application {

    public static boolean lockScreenActive = false;

    public static boolean skipLock = false;
}
