/*
 * Supplies a view pager with fragments from a fixed list and titles from a string array, taking
 * the page count from the titles alone.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomeVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;
    private String[] mTitle;

    public HomeVpAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, String[] title) {
        super(fm);

        this.fragmentList = fragmentList;
        mTitle = title;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.length == 0 ? null : mTitle[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类的destroyItem方法,以免销毁fragment
    }

    @Override
    public Fragment getItem(int i) {
        // getCount comes from mTitle, so fragmentList needs at least as many entries as there are
        // titles, or this lookup fails.
        return fragmentList.size() == 0 ? null : fragmentList.get(i);
    }


    @Override
    public int getCount() {
        return mTitle.length;
    }

    /**
     * @return fragment是否已经Detached或者Destroyed
     */
    public boolean isFragmentsDetachedOrDestroyed(){
        // Returns true as soon as there are no pages or no fragments, or any fragment is null,
        // detached or not added; returns false only when every fragment is added and attached.
        if (getCount() <= 0 || fragmentList == null || fragmentList.size() <= 0) return true;
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) == null || fragmentList.get(i).isDetached() || !fragmentList.get(i).isAdded()) {
                return true;
            }
        }
        return false;
    }
}
