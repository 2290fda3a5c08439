/*
 * Supplies ViewPager pages, one per title, each a TypeDetailFragment created with the argument 4.
 * Each fragment is given the typeId of the type at the same index in listkind. Since getCount uses
 * mTitle.length, listkind must have at least as many entries as mTitle.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.ui.fragment.TypeDetailFragment;

import java.util.List;

public class SealsTb99VPAdapter extends FragmentPagerAdapter {
    Context context;
    Fragment fragment;
    private List<GetTypeBean.TypeListBean> listkind;
    String[] mTitle;

    public SealsTb99VPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> list, String[] title) {
        super(fm);
        this.listkind = list;
        this.context = context;
        this.mTitle = title;
    }

    // Pages are kept; nothing is destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past mTitle.length throws ArrayIndexOutOfBoundsException.
        return mTitle[position];
    }


    //设置Item项
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();

                // Unlike the other pager adapters here, every position, including 0, gets a typeId
                // and the same kind of fragment.
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
        fragment = new TypeDetailFragment(4);
        if (fragment == null) {
            fragment = TypeDetailFragment.newInstance(4);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }


}
