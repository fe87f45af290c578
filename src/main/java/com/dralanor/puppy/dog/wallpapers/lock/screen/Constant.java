package com.dralanor.puppy.dog.wallpapers.lock.screen;

/**
 * Process-wide flags shared between screens.
 */
public class Constant {
    /**
     * True while the PIN pad checks a PIN on the lock screen, false while it sets one up.
     */
    public static boolean isLockScreen = false;
}
