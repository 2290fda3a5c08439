/*
 * Hosts the phone-binding screen by placing a BindPhoneFragment in the fragment_bindphone
 * container, reusing one already there, and creating a BindPhonePresenter for it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.BindPhonePresenter;
import com.nordelin.tjhx.ui.fragment.BindPhoneFragment;

/**
 * 设置手机号码
 */

public class BindPhoneActivity extends BaseActivity{
    @Override
    public void initFragment() {
        // Reuses a fragment the fragment manager already holds, so a second copy is not stacked
        // into the container.
        BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_bindphone);
        if (bindPhoneFragment == null) {
            // Create the fragment
            bindPhoneFragment = BindPhoneFragment.newInstance();
            ActivityUtil.addFragmentToActivity(this.getSupportFragmentManager(),
                    bindPhoneFragment, R.id.fragment_bindphone);
        }
        // Create the presenter
        new BindPhonePresenter(bindPhoneFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
