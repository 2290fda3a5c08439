/*
 * Shows the logged-in user's wallet balance and opens the recharge and consumption-record screens.
 * Each onResume asks MyWalletPresenter for the balance when the network check passes; the answer
 * arrives in getWalletBalanceRet, which stores it and shows it with two decimals. The stored value
 * is handed to the recharge screen as an extra.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.WalletBalanceBean;
import com.nordelin.tjhx.mvp.contract.MyWalletContract;
import com.nordelin.tjhx.mvp.presenter.MyWalletPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Locale;

/**
 * 我的钱包：余额，充值与消费记录入口
 */
public class MyWalletActivity extends BaseActivity<MyWalletContract.Presenter> implements MyWalletContract.View {
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Last balance received; it stays 0.0 until the first response, so recharge opened before then
     * receives 0.0.
     */
    private double mBalance;

    @Override
    public int gerResId() {
        return R.layout.activity_mywallet;
    }

    @Override
    public MyWalletContract.Presenter setPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    public void initFragment() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from recharge refreshes the figure; with no network
        // the last shown value stays.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWalletBalance(NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        }
    }

    @Override
    public void getWalletBalanceRet(WalletBalanceBean walletBalanceBean) {
        mBalance = walletBalanceBean.getBalance();
        // Locale.CHINA keeps '.' as the decimal separator: a balance of 12.5 shows as "12.50".
        tvBalance.setText(String.format(Locale.CHINA, "%.2f", mBalance));
    }

    @OnClick({R.id.btn_back, R.id.tv_recharge, R.id.ll_consumption_records})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, WalletRechargeActivity.class).putExtra("balance", mBalance));
                break;
            case R.id.ll_consumption_records:
                startActivity(new Intent(this, ConsumptionRecordActivity.class));
                break;
        }
    }
}
