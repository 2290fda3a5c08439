/*
 * Builds one GoodStaffTypeDetailFragment per tab, and the page count and titles come from the
 * title array. Page 0 gets no arguments. Each later page receives the typeIds of the listkind
 * entry at the same index, so listkind needs an element for every index below the title count, and
 * element 0 is never read here.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.ui.fragment.GoodStaffTypeDetailFragment;

import java.util.List;

/**
 * 好物分类页。第 0 页“精选”不带分类参数，其余页带该分类的 typeIds
 */
public class GoodsStaffVPAdapter extends FragmentPagerAdapter {
    private String[] mTitle;
    private List<GetTypeBean.TypeListBean> listkind;
    private Context context;

    public GoodsStaffVPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> listkind, String[] title) {
        super(fm);
        this.context = context;
        this.listkind = listkind;
        this.mTitle = title;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        GoodStaffTypeDetailFragment fragment = GoodStaffTypeDetailFragment.newInstance();
        // Example: with three titles, positions 1 and 2 read listkind.get(1) and listkind.get(2),
        // while position 0 stays argument-free.
        if (position > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("typeIds", listkind.get(position).getTypeIds());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null title array gives no pages, and getPageTitle is then never asked.
        return mTitle == null ? 0 : mTitle.length;
    }
}
