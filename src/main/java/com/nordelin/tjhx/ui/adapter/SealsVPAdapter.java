/*
 * Supplies the pages of a tabbed pager, one fragment per entry in mTitle. Position 0 gets a
 * selection fragment. Every later position gets a TypeDetailFragment whose "typeId" argument is
 * read from listkind at that same position. isTb picks the variant of both kinds of fragment. Page
 * titles and page count both come from mTitle, so listkind must be kept in step with the titles.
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

public class SealsVPAdapter extends FragmentPagerAdapter {
    String[] mTitle;
    /**
     * Indexed by page position with no offset: page 3 reads listkind.get(3). Entry 0 is never
     * read, because position 0 returns before any lookup.
     */
    private List<GetTypeBean.TypeListBean> listkind;//列表类别
    Context context;
    /**
     * Scratch field shared across getItem calls. It holds only the fragment most recently built,
     * not one fragment per page.
     */
    Fragment fragment;
    /**
     * When true, page 0 is a SealsSelectTbFragment and the other pages are TypeDetailFragment(1).
     * When false, page 0 is a SealsSelectFragment and the other pages are TypeDetailFragment(0).
     */
    boolean isTb;

    public SealsVPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> listkind, String[] list,boolean isTb) {
        super(fm);
        this.listkind=listkind;
        this.context=context;
        this.mTitle=list;
        this.isTb=isTb;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if position is outside mTitle. getCount keeps the
        // pager inside that range.
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 1 to 15 put a "typeId" into this bundle. A position of 16 or more falls
        // through the switch, and its TypeDetailFragment gets an empty bundle with no typeId.
        Bundle bundle=new Bundle();
        switch (position){
            case 0:
                if (isTb){
                    fragment=new SealsSelectTbFragment();
                }else{
                    fragment=new SealsSelectFragment();
                }
                if (fragment==null){
                    if (isTb){
                        fragment=SealsSelectTbFragment.newInstance();
                    }else{
                        fragment=SealsSelectFragment.newInstance();
                    }
                }
                return fragment;
            case 1:
                // Example: if position is 1 and listkind.get(1).getTypeId() is 42, the bundle
                // holds "typeId" = "42". listkind.get throws if listkind has fewer than position +
                // 1 entries.
                bundle.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 2:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 3:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 4:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 5:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 6:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 7:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 8:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 9:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 10:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 11:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 12:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 13:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 14:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;
            case 15:
                bundle.putString("typeId",String.valueOf(listkind.get(position).getTypeId()));
                break;

        }
        // Pages other than 0 share one fragment class. Only the constructor flag (1 for isTb, 0
        // otherwise) and the typeId argument tell them apart.
        if (isTb){
            fragment = new TypeDetailFragment(1);
        }else{
            fragment = new TypeDetailFragment(0);
        }

        if (fragment==null){
            fragment = TypeDetailFragment.newInstance(0);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of titles alone sets the page count. listkind's size plays no part here.
        return mTitle.length;
    }

    /**
     * Left empty, so the pager never removes or detaches the fragment of a page that moves out of
     * range. Its views stay in place.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
