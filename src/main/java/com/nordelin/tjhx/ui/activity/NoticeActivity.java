/*
 * Shows NoticeFragment in the fragment_notice container of the activity_notice layout, reusing any
 * existing instance, and attaches a NoticePresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.NoticePresenter;
import com.nordelin.tjhx.ui.fragment.NoticeFragment;

public class NoticeActivity extends BaseActivity {
    @Override
    public void initFragment() {
        NoticeFragment noticeFragment = (NoticeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_notice);
        if (noticeFragment == null) {
            noticeFragment = NoticeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), noticeFragment, R.id.fragment_notice);
        }
        new NoticePresenter(noticeFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_notice;
    }

    @Override
    public BasePresenter setPresenter() {
        // Null, so no presenter reaches BaseActivity; NoticePresenter is created in initFragment
        // instead.
        return null;
    }
}
