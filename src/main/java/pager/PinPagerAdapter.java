/*
 * Two-page ViewPager adapter; page 1 reuses the one view owned by the controller, page 0 is a
 * fresh empty view each time.
 */
package pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Two pages: an empty one that shows the background, and page 1, the clock and the PIN pad.
 */
public class PinPagerAdapter extends PagerAdapter {
    public final LockPageController controller;

    public PinPagerAdapter(Activity activity, Runnable onUnlock) {
        this.controller = new LockPageController(activity, onUnlock);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The controller's view is a single instance; destroyItem removes it, so it has no parent
        // when it is added again.
        View page = position == 1 ? this.controller.view : new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }
}
