/*
 * Shows the registration screen. initFragment reuses the UserRegisterFragment already in
 * R.id.fragment_userregister, or adds a new one, and then creates a UserRegisterPresenter for it.
 * setPresenter supplies none for the activity itself.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.UserRegisterPresenter;
import com.nordelin.tjhx.ui.fragment.UserRegisterFragment;

public class UserRegisterActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Reusing a fragment restored after re-creation avoids adding a duplicate to the same
        // container.
        UserRegisterFragment fragment = (UserRegisterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_userregister);
        if(fragment == null){
            fragment = UserRegisterFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_userregister);
        }
        new UserRegisterPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userregister;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
