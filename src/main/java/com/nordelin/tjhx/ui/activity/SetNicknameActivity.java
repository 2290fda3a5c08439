/*
 * Hosts the nickname screen. On start it reuses a fragment already in the fl_setnickname
 * container, or creates and adds one if none is there. It then constructs a SetNicknamePresenter
 * with that fragment. The activity itself has no presenter and returns null.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.SetNicknamePresenter;
import com.nordelin.tjhx.ui.fragment.SetNicknameFragment;

/**
 * 设置昵称
 */
public class SetNicknameActivity extends BaseActivity {
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_setnickname;
    }

    @Override
    public void initFragment() {
        SetNicknameFragment fragment = (SetNicknameFragment) getSupportFragmentManager().findFragmentById(R.id.fl_setnickname);

        if (fragment == null) {
            fragment = SetNicknameFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fl_setnickname);
        }
        new SetNicknamePresenter(fragment);
    }
}
