/*
 * Shows the SMS login screen. initFragment reuses the UserSmsLoginFragment already in
 * R.id.fragment_usersmslogin, or adds a new one, and then creates a UserSmsLoginPresenter for it.
 * setPresenter supplies none for the activity itself.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjhx.ui.fragment.UserSmsLoginFragment;

/**
 * 用户登录窗口
 */

public class UserSmsLoginActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Reusing a fragment restored after re-creation avoids adding a duplicate to the same
        // container.
        UserSmsLoginFragment fragment = (UserSmsLoginFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_usersmslogin);
        if (fragment == null) {
            fragment = UserSmsLoginFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_usersmslogin);
        }
        new UserSmsLoginPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_usersmslogin;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
