/*
 * Puts UserForgetFragment into its container when none is there yet, and builds a
 * UserForgetPresenter around the fragment on every initFragment call.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.UserForgetPresenter;
import com.nordelin.tjhx.ui.fragment.UserForgetFragment;

public class UserForgetActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // Looking up by container id finds a fragment kept across recreation, so it is not added
        // twice.
        UserForgetFragment fragment = (UserForgetFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_userforget);
        if (fragment == null) {
            // Create the fragment
            fragment = UserForgetFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fragment_userforget);
        }
        // Create the presenter
        new UserForgetPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userforget;
    }


    @Override
    public BasePresenter setPresenter() {
        // The fragment's presenter is built in initFragment, so none is returned to the base
        // class.
        return null;
    }


}
