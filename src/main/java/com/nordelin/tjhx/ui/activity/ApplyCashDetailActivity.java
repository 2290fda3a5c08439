/*
 * Shows ApplyCashDetailFragment inside the activity_applycashdetail layout: initFragment looks the
 * fragment up by its container id, adds a new one only when absent, and then attaches an
 * ApplyCashDetailPresenter.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ApplyCashDetailPresenter;
import com.nordelin.tjhx.ui.fragment.ApplyCashDetailFragment;

public class ApplyCashDetailActivity extends BaseActivity {
    @Override
    public void initFragment() {
        ApplyCashDetailFragment applyCashDetailFragment = (ApplyCashDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_applycashdetail);
        if (applyCashDetailFragment == null) {
            applyCashDetailFragment = ApplyCashDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), applyCashDetailFragment, R.id.fragment_applycashdetail);
        }
        new ApplyCashDetailPresenter(applyCashDetailFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_applycashdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is given to BaseActivity here; this screen's presenter is the one created
        // from the fragment in initFragment.
        return null;
    }
}
