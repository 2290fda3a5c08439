/*
 * Hosts ConfirmInviteFragment in the fl_userlogin container. If the fragment manager already holds
 * a fragment there, that one is reused; otherwise a new one is added. A
 * RegisterInputInvitePresenter is then created for the fragment. The activity itself has no
 * presenter, so setPresenter returns null.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjhx.ui.fragment.ConfirmInviteFragment;

public class ConfirmInviteActivity extends BaseActivity {
    private ConfirmInviteFragment fragment;

    @Override
    public void initFragment() {
        fragment = (ConfirmInviteFragment) getSupportFragmentManager().findFragmentById(R.id.fl_userlogin);
        if (fragment == null) {
            fragment = ConfirmInviteFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_userlogin);
        }
        // The presenter is not stored here. A new one is created on every initFragment call,
        // including when the fragment is reused.
        new RegisterInputInvitePresenter(fragment);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_userlogin;
    }
}
