/*
 * Hosts GroupDetailFragment in the fragment_member container of the activity_member layout, which
 * MemberActivity also uses, and attaches a GroupDetailPresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.GroupDetailPresenter;
import com.nordelin.tjhx.ui.fragment.GroupDetailFragment;

public class GaroupDetailActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        GroupDetailFragment groupDetailFragment = (GroupDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_member);
        // Adds a fragment only when the lookup finds none, so recreation reuses the restored
        // GroupDetailFragment, which the cast above expects to find there.
        if (groupDetailFragment == null) {
            groupDetailFragment = GroupDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), groupDetailFragment, R.id.fragment_member);
        }
        new GroupDetailPresenter(groupDetailFragment);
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
