/*
 * Hosts InvitationFriendFragment in the fragment_invitationfriend container and has no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.InvitationFriendFragment;

/**
 * 邀请好友
 */
public class InvitationFriendActivity extends BaseActivity {

    @Override
    public void initFragment() {
        InvitationFriendFragment fragment = (InvitationFriendFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_invitationfriend);
        // After the activity is recreated the fragment manager may already hold a fragment in that
        // container, so a new one is added only when none is found, avoiding two stacked copies.
        if (fragment == null) {
            fragment = InvitationFriendFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_invitationfriend);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_invitationfriend;
    }
}
