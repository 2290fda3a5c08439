/*
 * Hosts the password login screen as a UserLoginFragment placed in the fl_userlogin container and
 * pairs it with a UserLoginPresenter. The activity itself uses no presenter, and its only state is
 * the fragment reference.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.UserLoginPresenter;
import com.nordelin.tjhx.ui.fragment.UserLoginFragment;

public class PasswordLoginActivity extends BaseActivity {

    //fragment
    private UserLoginFragment fragment;

    @Override
    public int gerResId() {
        return R.layout.activity_userlogin;
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    @Override
    public void initFragment() {
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second one being added.
        fragment =
                (UserLoginFragment) getSupportFragmentManager().findFragmentById(R.id.fl_userlogin);

        if (fragment == null) {
            //create frgament
            fragment = UserLoginFragment.newInstance();

            //add fragment to activity
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_userlogin);
        }

        // The presenter is not stored by the activity; only the fragment is handed to its
        // constructor, and a new one is built on every call.
        new UserLoginPresenter(fragment);

    }

}
