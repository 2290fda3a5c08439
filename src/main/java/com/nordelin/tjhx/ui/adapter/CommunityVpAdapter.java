/*
 * Supplies fragments and tab titles to a ViewPager. The page count comes from the title array, so
 * fragmentList needs at least as many entries as there are titles. Because destroyItem is empty,
 * fragments that leave the screen keep their state.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 社区VPadapter
 */
public class CommunityVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;
    private String[] mTitle;

    public CommunityVpAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, String[] mTitle) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitle = mTitle;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles the count is already zero, so the null result is only a guard.
        return mTitle.length == 0 ? null : mTitle[position];
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.size() == 0 ? null : this.fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // The title array, not the fragment list, sets how many pages exist.
        return this.mTitle.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are left in place instead of being detached
    }
}
