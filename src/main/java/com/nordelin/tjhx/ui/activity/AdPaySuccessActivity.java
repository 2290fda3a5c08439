/*
 * Shows a fixed confirmation screen with no presenter and no fragments. The back button and the
 * finish text both just close it.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

/**
 * 广告投放下单成功
 */
public class AdPaySuccessActivity extends BaseActivity {

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adpaysuccess;
    }

    @Override
    public void initFragment() {
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        // No id check is needed because both bound views do the same thing.
        finish();
    }
}
