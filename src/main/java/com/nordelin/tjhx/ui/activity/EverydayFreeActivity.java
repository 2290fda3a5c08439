/*
 * Hosts EverydayFreeFragment in the fragment_everydayfree container of activity_everydayfree,
 * reusing an existing instance, and binds an EverydayFreePresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.EverydayFreePresenter;
import com.nordelin.tjhx.ui.fragment.EverydayFreeFragment;

public class EverydayFreeActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        EverydayFreeFragment everydayFreeFragment = (EverydayFreeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_everydayfree);
        // Null only when no fragment is in the container, for example on first creation; a
        // restored fragment is reused so the container never holds two copies.
        if (everydayFreeFragment == null) {
            everydayFreeFragment = EverydayFreeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), everydayFreeFragment, R.id.fragment_everydayfree);
        }
        new EverydayFreePresenter(everydayFreeFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_everydayfree;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
