/*
 * Hosts the online-service screen. initFragment reuses the fragment already in
 * R.id.fragment_onlineservice or adds a new one, then builds an OnlineServicePresenter around that
 * fragment. setPresenter returns null, so this class hands the base activity no presenter, and
 * gerResId supplies the layout.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.OnlineServicePresenter;
import com.nordelin.tjhx.ui.fragment.OnlineServiceFragment;

public class OnlineServiceActivity extends BaseActivity {
    @Override
    public void initFragment() {
        OnlineServiceFragment fragment = (OnlineServiceFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_onlineservice);
        // A fragment restored by the fragment manager after recreation is reused, so a second copy
        // is not added to the same container.
        if (fragment == null) {
            fragment = OnlineServiceFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment,
                    R.id.fragment_onlineservice);
        }

        OnlineServicePresenter presenter = new OnlineServicePresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_onlineservice;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
