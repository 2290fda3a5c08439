/*
 * Supplies the pages of a ViewPager, one per title, each a TypeDetailFragment for one type from
 * listkind. getItem builds a Bundle holding that type's typeId as a string. It creates the
 * fragment with the argument 3 for the first page and 2 for every other page. getCount and
 * getPageTitle read mTitle while getItem reads listkind at the same position, so the two must stay
 * aligned.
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

public class SealsJDVPAdapter extends FragmentPagerAdapter {
    Context context;
    /**
     * Overwritten by every getItem call, then returned.
     */
    Fragment fragment;
    /**
     * Type entries indexed by page: page N reads listkind.get(N).
     */
    private List<GetTypeBean.TypeListBean> listkind;
    String[] mTitle;

    public SealsJDVPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> list, String[] title) {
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
        // The page count comes from mTitle, so listkind needs at least as many entries as
        // mTitle, or get throws when that page is created.
        return mTitle[position];
    }


    //设置Item项
    @Override
    public Fragment getItem(int position) {
        // The created fragment receives this Bundle through setArguments under the key typeId. The
        // value goes through String.valueOf, so an id of 12 becomes the string 12.
        Bundle args = new Bundle();
        // All cases do the same thing. A position above 15 takes the default case and gets its typeId.
        // Example: with 17 titles, page 16 also has a typeId.
        switch (position) {
            case 0:
                args.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));

                break;
            case 1:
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
        // Only the first page gets the argument 3; every other page gets 2. A change in which page
        // differs belongs here, not in the switch above.
        if (position == 0) {

            fragment = new TypeDetailFragment(3);
            if (fragment == null) {
                fragment = TypeDetailFragment.newInstance(3);
            }

        } else {
            fragment = new TypeDetailFragment(2);
            if (fragment == null) {
                fragment = TypeDetailFragment.newInstance(2);
            }
        }
        // Arguments must be set before the fragment is added, and the pager adds it only after
        // getItem returns.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // An empty title array gives a pager with no pages, and getItem is then never called.
        return mTitle.length;
    }


}
