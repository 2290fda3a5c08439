/*
 * Hosts MemberFragment in the fragment_member container of activity_member, adding it only if
 * absent, and binds a MemberPresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.MemberPresenter;
import com.nordelin.tjhx.ui.fragment.MemberFragment;

public class MemberActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        MemberFragment memberFragment = (MemberFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_member);
        if (memberFragment == null) {
            memberFragment = MemberFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), memberFragment, R.id.fragment_member);
        }
        // Runs whether the fragment was found or just added, so each call builds a new presenter;
        // the reference is dropped here.
        new MemberPresenter(memberFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_member;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
