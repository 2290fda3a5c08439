/*
 * Puts ApplyCashFragment into the fragment_applycash container of the activity_applycash layout,
 * reusing one already in place, then builds an ApplyCashPresenter around it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ApplyCashPresenter;
import com.nordelin.tjhx.ui.fragment.ApplyCashFragment;

public class ApplyCashActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        ApplyCashFragment applyCashFragment = (ApplyCashFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_applycash);
        if (applyCashFragment == null) {
            applyCashFragment = ApplyCashFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), applyCashFragment, R.id.fragment_applycash);
        }
        // Runs for both the found and the new fragment, so a restored fragment also gets a fresh
        // presenter; the reference is not stored here.
        new ApplyCashPresenter(applyCashFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_applycash;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
