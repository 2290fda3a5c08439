/*
 * Shows the WeChat account bound for withdrawals and links to bank card editing. initFragment asks
 * the presenter for the account info when the network check passes. The presenter answers through
 * getWxUserInfoRet, which fills the nickname and avatar. Clicks on back and the bank card row go
 * through onClick.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalAccountContract;
import com.nordelin.tjhx.mvp.presenter.WithdrawalAccountPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 提现账户：绑定的微信账户，银行卡信息入口
 */
public class WithdrawalAccountActivity extends BaseActivity<WithdrawalAccountContract.Presenter> implements WithdrawalAccountContract.View {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalaccount;
    }

    @Override
    public WithdrawalAccountContract.Presenter setPresenter() {
        return new WithdrawalAccountPresenter(this);
    }

    @Override
    public void initFragment() {
        if (ToolUtils.checkNetwork(this)) presenter.getWxUserInfo();
    }

    @Override
    public void getWxUserInfoRet(WxUserInfoBean bean) {
        // A null result leaves the views as the layout set them.
        if (bean == null) return;
        tvNickname.setText(bean.getNickname());
        // The user icon serves as both placeholder and error image, so a missing or failed avatar
        // url still shows it.
        GlideUtils.loadImageViewASBitmapNoCache(this, bean.getAvatarUrl(), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
    }

    @OnClick({R.id.btn_back, R.id.ll_bank_card})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_bank_card:
                startActivity(new Intent(this, EditBankCardInfoActivity.class));
                break;
        }
    }
}
