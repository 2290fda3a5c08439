/*
 * Shows the payment success page, whose only behaviour is its two buttons. Back returns to the
 * previous screen, and the home button closes every activity above MainActivity. The page needs no
 * presenter and no setup.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends BaseActivity{


    @Override
    public int gerResId() {
        return R.layout.activity_paysuccess;
    }

    /**
     * The layout is static, so nothing needs to be set up after binding.
     */
    @Override
    public void initFragment() {

    }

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
                // Finishes the activities stacked above MainActivity; false keeps MainActivity
                // itself open.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            default:
                break;
        }
    }
}
