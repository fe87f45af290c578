/*
 * Doubles as a request builder and as a runnable whose effect depends on kind; only kind 26 does
 * anything when run.
 */
package callback;

import com.dralanor.puppy.dog.wallpapers.lock.screen.PinLockScreenActivity;

import requests.RequestBuilder;

/**
 * What an ad request is built from (kind 5), and a runnable: kind 26 unlocks the lock screen
 * given as target.
 */
public final class CallbackDispatcher extends RequestBuilder implements Runnable {
    public final Object target;

    /**
     * Targetless form, for kinds that need no object, such as the ad request kind 5.
     */
    public CallbackDispatcher(int kind) {
        this(null, kind);
    }

    public CallbackDispatcher(Object target, int kind) {
        super(kind);
        this.target = target;
    }

    /**
     * Kind 26: plays the lock sound if there is one, marks the lock screen unlocked and finishes
     * it, which removes its overlay.
     */
    @Override
    public void run() {
        // Every other kind makes run a no-op.
        if (this.kind == 26) {
            PinLockScreenActivity activity = (PinLockScreenActivity) this.target;
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.start();
            }
            // Set before finish; the lock test reads unlocked right after the PIN is typed.
            activity.unlocked = true;
            activity.state = 1;
            activity.finish();
        }
    }
}
