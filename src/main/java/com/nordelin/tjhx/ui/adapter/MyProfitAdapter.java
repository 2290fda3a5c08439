/*
 * Pages through a caller-supplied list of fragments, returning the list's own instance for each
 * position; the page count follows the list size, and a null list yields no pages.
 */
package com.nordelin.tjhx.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordelin.tjhx.base.BaseFragment;

import java.util.List;

public class MyProfitAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public MyProfitAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
