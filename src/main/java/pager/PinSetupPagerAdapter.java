/*
 * Passes null for onUnlock; the controller calls it only while Constant.isLockScreen is true.
 */
package pager;

import com.dralanor.puppy.dog.wallpapers.lock.screen.SetPinCodeActivity;

/**
 * The PIN setup's pages: the same as the lock screen's, with nothing to unlock.
 */
public final class PinSetupPagerAdapter extends PinPagerAdapter {
    public PinSetupPagerAdapter(SetPinCodeActivity activity) {
        super(activity, null);
    }
}
