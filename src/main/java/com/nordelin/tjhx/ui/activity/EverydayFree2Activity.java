/*
 * Shows EverydayFree2Fragment in the fragment_everydayfree2 container of the
 * activity_everydayfree2 layout, adding it only if the fragment manager has none there, then
 * creates an EverydayFree2Presenter for it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.EverydayFree2Presenter;
import com.nordelin.tjhx.ui.fragment.EverydayFree2Fragment;

public class EverydayFree2Activity  extends BaseActivity{
    @Override
    public void initFragment() {
        EverydayFree2Fragment everydayFree2Fragment = (EverydayFree2Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_everydayfree2);
        if (everydayFree2Fragment == null) {
            everydayFree2Fragment = EverydayFree2Fragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), everydayFree2Fragment, R.id.fragment_everydayfree2);
        }
        // Built on every initFragment call, for a restored fragment as well as a new one; the
        // presenter object is not kept by this activity.
        new EverydayFree2Presenter(everydayFree2Fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_everydayfree2;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
