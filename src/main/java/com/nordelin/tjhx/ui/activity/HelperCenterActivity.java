/*
 * Shows HelperCenterFragment in the fragment_helpercenter container of activity_helpercenter,
 * reusing an instance the manager already holds, and then creates a HelperCenterPresenter around
 * that fragment.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.HelperCenterPresenter;
import com.nordelin.tjhx.ui.fragment.HelperCenterFragment;

public class HelperCenterActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        HelperCenterFragment helperCenterFragment = (HelperCenterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_helpercenter);
        if (helperCenterFragment == null) {
            helperCenterFragment = HelperCenterFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), helperCenterFragment, R.id.fragment_helpercenter);
        }
        new HelperCenterPresenter(helperCenterFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_helpercenter;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null, so BaseActivity gets no presenter here; the HelperCenterPresenter built in
        // initFragment serves this screen.
        return null;
    }
}
