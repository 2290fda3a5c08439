/*
 * Hosts ChangePasswordFragment in a plain activity without a presenter.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.ChangePasswordFragment;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // Looks up an existing fragment first, so one restored by the fragment manager (for
        // example after the activity is recreated) is reused instead of a second copy being added.
        ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_changepassword);
        if (fragment == null) {
            fragment = ChangePasswordFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_changepassword);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_changepassword;
    }
}
