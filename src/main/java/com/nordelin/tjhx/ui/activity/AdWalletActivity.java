/*
 * Shows the advertiser's balance, fetched through the presenter, and links to recharge, expense
 * records, ad orders and coupon exchange. The fetched AdBalanceBean is cached, and its balance
 * string is passed to the recharge screen. When recharge or coupon exchange returns with its own
 * result code, the balance is fetched again behind a loading indicator.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdBalanceBean;
import com.nordelin.tjhx.mvp.contract.AdWalletContract;
import com.nordelin.tjhx.mvp.presenter.AdWalletPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 广告钱包页面
 */
public class AdWalletActivity extends BaseActivity<AdWalletContract.Presenter> implements AdWalletContract.View {

    /**
     * Shared by the recharge and coupon exchange launches; onActivityResult tells them apart only
     * by result code.
     */
    public static final int AD_WALLET_REQUEST_CODE = 3001;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Null until getAdBalanceRet runs; the recharge tap does nothing while it is null.
     */
    private AdBalanceBean mAdBalanceBean;

    @Override
    public int gerResId() {
        return R.layout.activity_adwallet;
    }

    @Override
    public void initFragment() {
        // The first fetch runs only when ToolUtils.isOpenNetwork returns true. Otherwise a message
        // is shown and the balance stays unloaded, which leaves recharge inactive.
        if (ToolUtils.isOpenNetwork(this))
            presenter.getAdBalance();
        else
            showMsg("网络连接超时");
    }

    @Override
    public AdWalletContract.Presenter setPresenter() {
        return new AdWalletPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_recharge, R.id.ll_expense_record,
            R.id.ll_ad_orders, R.id.ll_ad_coupon_exchange})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_recharge:
                // A recharge tap before the balance arrives is ignored without any message.
                if (mAdBalanceBean != null)
                    startActivityForResult(new Intent(this, AdWalletRechargeActivity.class)
                            .putExtra("balance", mAdBalanceBean.getBalance()), AD_WALLET_REQUEST_CODE);
                break;
            case R.id.ll_expense_record: //支出记录
                startActivity(new Intent(this, AdPurchaseHistoryActivity.class));
                break;
            case R.id.ll_ad_orders: //广告订单
                startActivity(new Intent(this, AdOrdersActivity.class));
                break;
            case R.id.ll_ad_coupon_exchange: //广告币兑换
                startActivityForResult(new Intent(this, ExchangeAdCouponActivity.class), AD_WALLET_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void getAdBalanceRet(AdBalanceBean adBalanceBean) {
        this.mAdBalanceBean = adBalanceBean;
        // The balance string is shown exactly as it comes from the bean.
        tvBalance.setText(adBalanceBean.getBalance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result code triggers a refetch; any other code leaves the shown balance
        // unchanged.
        if (requestCode == AD_WALLET_REQUEST_CODE &&
                (resultCode == ExchangeAdCouponActivity.EXCHANGE_AD_COUPON_RESULT_CODE
                        || resultCode == AdWalletRechargeActivity.AD_WALLET_RECHARGE_RESULT_CODE)) { //余额可能已变化，重新获取
            ToolUtils.showLoadingCanCancel(this);
            presenter.getAdBalance();
        }
    }

}
