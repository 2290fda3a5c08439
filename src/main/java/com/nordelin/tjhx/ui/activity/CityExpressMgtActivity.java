/*
 * Shows a back button and two entries that open CityExpressMiniProgramActivity and
 * CityExpressOrderAssistantActivity. The screen has no presenter and does no setup in
 * initFragment.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 我的同城：店铺小程序与下单助手两个设置入口
 */
public class CityExpressMgtActivity extends BaseActivity {

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressmgt;
    }

    @Override
    public void initFragment() {
    }

    @OnClick({R.id.btn_back, R.id.ll_mini_program, R.id.ll_order_assistant})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick() rejects are dropped before any navigation starts.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_mini_program:
                // A plain startActivity: this screen takes no result back from either page.
                startActivity(new Intent(this, CityExpressMiniProgramActivity.class));
                break;
            case R.id.ll_order_assistant:
                startActivity(new Intent(this, CityExpressOrderAssistantActivity.class));
                break;
        }
    }
}
