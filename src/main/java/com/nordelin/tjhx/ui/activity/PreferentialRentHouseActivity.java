/*
 * Supplies only a layout resource to BaseActivity: initFragment does nothing and setPresenter
 * returns null, so the screen shows just what that layout holds.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

/**
 * 租房 优惠券主页面
 */

public class PreferentialRentHouseActivity extends BaseActivity {


    @Override
    public int gerResId() {
        return R.layout.activity_preferentialrenthouse;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}
