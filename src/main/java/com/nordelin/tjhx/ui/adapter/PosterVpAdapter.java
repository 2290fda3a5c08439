/*
 * Makes one page per poster category, titled with the category name. Each page gets a new
 * PostersSubFragment, and the category id is stored as a long under "categoryId".
 * FragmentStatePagerAdapter may discard pages and ask for them again, which is why getItem always
 * builds a fresh fragment.
 */
package com.nordelin.tjhx.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nordelin.tjhx.bean.callback.PosterCategoryBean;
import com.nordelin.tjhx.ui.fragment.PostersSubFragment;

import java.util.List;

/**
 * 海报分类，每个分类一页 PostersSubFragment（参数 categoryId）
 */
public class PosterVpAdapter extends FragmentStatePagerAdapter {

    private List<PosterCategoryBean> mList;

    public PosterVpAdapter(FragmentManager fm, List<PosterCategoryBean> list) {
        super(fm);
        mList = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        PostersSubFragment fragment = new PostersSubFragment();
        Bundle args = new Bundle();
        args.putLong("categoryId", mList.get(position).getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mList == null ? 0 : mList.size();
    }
}
