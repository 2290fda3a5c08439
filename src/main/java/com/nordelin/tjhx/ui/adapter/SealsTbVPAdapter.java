/*
 * Supplies ViewPager pages where page 0 is a selection fragment and every later page is a
 * TypeDetailFragment for one type. isTb, fixed at construction, picks SealsSelectTbFragment or
 * SealsSelectFragment for page 0. Pages 1 and up get a Bundle with the typeId of the listkind
 * entry at the same position, and the argument 1. Page count and titles come from mTitle, so
 * listkind must be at least as long, and its entry 0 is never read.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.ui.fragment.SealsSelectFragment;
import com.nordelin.tjhx.ui.fragment.SealsSelectTbFragment;
import com.nordelin.tjhx.ui.fragment.TypeDetailFragment;

import java.util.List;

public class SealsTbVPAdapter extends FragmentPagerAdapter {
    Context context;
    Fragment fragment;
    private List<GetTypeBean.TypeListBean> listkind;
    /**
     * Chooses which selection fragment fills page 0; it is read nowhere else.
     */
    boolean isTb;
    String[] mTitle;

    public SealsTbVPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> list, String[] title,boolean isTb) {
        super(fm);
        this.listkind = list;
        this.context = context;
        this.mTitle = title;
        this.isTb=isTb;
    }

    // Pages are kept; nothing is destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }


    //设置Item项
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        switch (position) {
            // Page 0 returns directly from the switch. It gets no arguments and skips the
            // TypeDetailFragment code below.
            case 0:

                if (isTb) {
                    fragment = new SealsSelectTbFragment();
                } else {
                    fragment = new SealsSelectFragment();
                }
                if (fragment == null) {
                    if (isTb) {
                        fragment = SealsSelectTbFragment.newInstance();

                    } else {
                        fragment = SealsSelectFragment.newInstance();

                    }

                }
                return fragment;

            // Every position from 1 up sets typeId; positions above 15 take the default case.
            case 1:
                // The list is indexed by page position, not shifted past the selection page. For
                // example, page 3 reads listkind.get(3).
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));

                break;
            case 2:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 3:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 4:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 5:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 6:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 7:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 8:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 9:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 10:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 11:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 12:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 13:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 14:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 15:
            default:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
        }
        // Reached only for positions 1 and up, since case 0 returns earlier.
        fragment = new TypeDetailFragment(1);
        if (fragment == null) {
            fragment = TypeDetailFragment.newInstance(1);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count includes the selection page, so mTitle needs one title for it plus one for
        // each type page.
        return mTitle.length;
    }


}
