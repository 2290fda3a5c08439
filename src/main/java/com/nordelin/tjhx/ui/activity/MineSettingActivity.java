/*
 * Hosts MineSettingFragment in the fl_minesetting container of activity_minesetting, reusing any
 * instance the manager already holds, then attaches a MineSettingPresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.MineSettingPresenter;
import com.nordelin.tjhx.ui.fragment.MineSettingFragment;

public class MineSettingActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        MineSettingFragment mineSettingFragment = (MineSettingFragment) getSupportFragmentManager().findFragmentById(R.id.fl_minesetting);
        if (mineSettingFragment == null) {
            mineSettingFragment = MineSettingFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), mineSettingFragment, R.id.fl_minesetting);
        }
        new MineSettingPresenter(mineSettingFragment);

    }

    @Override
    public int gerResId() {
        return R.layout.activity_minesetting;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter goes to BaseActivity; the MineSettingPresenter created in initFragment is
        // this screen's presenter.
        return null;
    }
}
