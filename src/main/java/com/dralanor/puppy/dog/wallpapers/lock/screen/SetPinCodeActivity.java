/*
 * Hosts pin setup. It shows setting_lock_screen and sets Constant.isLockScreen to false, the
 * opposite of PinLockScreenActivity, before building the pager. It then opens a
 * PinSetupPagerAdapter at item 1, the same starting page the lock screen uses.
 */
package com.dralanor.puppy.dog.wallpapers.lock.screen;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import e.i_2;

import pager.PinSetupPagerAdapter;

public class SetPinCodeActivity extends i_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setting_lock_screen);
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        Constant.isLockScreen = false;
        PinSetupPagerAdapter pagerAdapter = new PinSetupPagerAdapter(this);
        ViewPager pager = this.findViewById(R.id.viewpager);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(1);
    }
}
