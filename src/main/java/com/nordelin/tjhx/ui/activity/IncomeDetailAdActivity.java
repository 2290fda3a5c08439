/*
 * Shows one ad-placement income record passed in the intent as a Parcelable under "bean", with a
 * back button and no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;

/**
 * 广告位置收入详情（extra "bean"）：作品、投放区域与时间、收入金额与说明、交易号
 */
public class IncomeDetailAdActivity extends BaseActivity {
    @BindView(R.id.tv_works_name)
    TextView tvWorksName;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_advertising_time)
    TextView tvAdvertisingTime;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_desc)
    TextView tvIncomeDesc;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public BasePresenter setPresenter() {
        // No presenter is needed: the screen only reads the intent extra.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_incomedetailad;
    }

    @Override
    public void initFragment() {
        IncomeRecordBean bean = getIntent().getParcelableExtra("bean");
        // Without the extra the method returns early and every TextView keeps the text from the
        // layout.
        if (bean == null) return;
        tvWorksName.setText(bean.getWorksName());
        tvRegion.setText(bean.getAdvertisingRegion());
        tvAdvertisingTime.setText(bean.getAdvertisingTime());
        tvBuyerName.setText(bean.getBuyerName());
        // Amount and its explanation arrive as ready-made strings from the bean, so no formatting
        // happens here.
        tvIncome.setText(bean.getReturnAmountDesc());
        tvIncomeDesc.setText(bean.getReturnDesc());
        tvTradeNo.setText(bean.getTransactionId());
        tvTime.setText(bean.getTradeTime());
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Bound to btn_back; behaves like the system back key.
        onBackPressed();
    }
}
