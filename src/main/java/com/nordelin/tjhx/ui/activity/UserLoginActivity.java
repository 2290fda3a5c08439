/*
 * Shows the login screen in one container. initFragment reuses the UserLoginNewFragment already in
 * R.id.fl_userlogin, or adds a new one, and then creates a UserSmsLoginPresenter for it. Key
 * presses go to that fragment first and then to the base activity.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjhx.ui.fragment.UserLoginNewFragment;

/**
 * 统一登录窗口
 */
public class UserLoginActivity extends BaseActivity {
    /**
     * Assigned in initFragment and read by onKeyDown.
     */
    private UserLoginNewFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragment() {
        // Looking the fragment up first keeps the copy the fragment manager restores after
        // re-creation, so a second one is not stacked in the container.
        fragment = (UserLoginNewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_userlogin);
        if (fragment == null) {
            fragment = UserLoginNewFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_userlogin);
        }
        // The presenter reference is not kept by this class.
        new UserSmsLoginPresenter(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This test is also false while the field is still null.
        if(fragment instanceof UserLoginNewFragment) {
            fragment.onKeyDown(keyCode, event);
        }
        // The result always comes from the base class, whatever the fragment does with the key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userlogin;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
