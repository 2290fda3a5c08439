/*
 * Hosts FindOrderFragment in the fragment_everydayfree container, inflating the
 * activity_everydayfree layout that EverydayFreeActivity also returns, and binds a
 * FindOrderPresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.FindOrderPresenter;
import com.nordelin.tjhx.ui.fragment.FindOrderFragment;

public class FindOrderActivity extends BaseActivity {

    @Override
    public void initFragment() {
        FindOrderFragment findOrderFragment = (FindOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_everydayfree);
        // Only an empty container gets a new FindOrderFragment; a fragment found there is reused,
        // so the cast expects it to be a FindOrderFragment.
        if (findOrderFragment == null) {
            findOrderFragment = FindOrderFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), findOrderFragment, R.id.fragment_everydayfree);
        }
        new FindOrderPresenter(findOrderFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_everydayfree;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
