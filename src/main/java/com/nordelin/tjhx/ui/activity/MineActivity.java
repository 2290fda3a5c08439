/*
 * Shows the mine layout and nothing more: initFragment does nothing and setPresenter returns null,
 * so no presenter backs this screen.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

/**
 * 我的页面
 */
public class MineActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
