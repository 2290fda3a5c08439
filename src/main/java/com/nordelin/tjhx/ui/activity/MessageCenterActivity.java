/*
 * Shows MessageCenterFragment in the fragment_messagecenter container of the
 * activity_messagecenter layout, reusing a restored instance, and creates a MessageCenterPresenter
 * for it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.MessageCenterPresenter;
import com.nordelin.tjhx.ui.fragment.MessageCenterFragment;

public class MessageCenterActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_messagecenter);
        // Null means the container is empty, as on first launch; a fragment already there is kept,
        // so repeated calls never stack duplicates.
        if (messageCenterFragment == null) {
            messageCenterFragment = MessageCenterFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), messageCenterFragment, R.id.fragment_messagecenter);
        }
        new MessageCenterPresenter(messageCenterFragment);

    }

    @Override
    public int gerResId() {
        return R.layout.activity_messagecenter;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
