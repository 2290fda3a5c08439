/*
 * Shows the confirmation screen after an order; it has no setup and no presenter. Back returns to
 * the previous screen. Home calls ActivityUtils.finishToActivity, which closes the activities
 * above SpaceManagementActivity, and false keeps that activity itself open.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.blankj.utilcode.util.ActivityUtils;

public class AdOrderPlaceSuccessActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_adorderplacesuccess;
    }

    @Override
    public void initFragment() {

    }

    /**
     * No presenter is needed because this screen makes no requests.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.tv_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_back_home:
                ActivityUtils.finishToActivity(SpaceManagementActivity.class, false);
                break;
        }
    }
}
