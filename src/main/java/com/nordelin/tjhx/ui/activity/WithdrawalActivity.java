/*
 * Shows total revenue and total withdrawn, refreshed from the presenter on every resume, and opens
 * the withdrawal application or the records list. getWithdrawalStatisticRet stores the latest
 * statistics in mBean, which the apply button then passes on as the "bean" extra.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalContract;
import com.nordelin.tjhx.mvp.presenter.WithdrawalPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 提现：累计收入与已提现金额，申请提现和提现记录入口
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalContract.Presenter> implements WithdrawalContract.View {
    @BindView(R.id.tv_accumulated_revenue)
    TextView tvAccumulatedRevenue;
    @BindView(R.id.tv_has_withdrawal)
    TextView tvHasWithdrawal;

    /**
     * Null until the first statistics arrive; while it is null the apply button does nothing.
     */
    private WithdrawalStatisticBean mBean;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public WithdrawalContract.Presenter setPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    public void initFragment() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initFragment refreshes the amounts each time the screen
        // returns to the front, such as after the apply or records screens.
        if (ToolUtils.checkNetwork(this)) presenter.getWithdrawalStatistic();
    }

    @Override
    public void getWithdrawalStatisticRet(WithdrawalStatisticBean bean) {
        mBean = bean;
        tvAccumulatedRevenue.setText(bean.getAccumulatedRevenue());
        tvHasWithdrawal.setText(bean.getHasWithdrawalAccumulatedRevenue());
    }

    @OnClick({R.id.btn_back, R.id.tv_apply, R.id.ll_records})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // putExtra needs WithdrawalStatisticBean to be Serializable or Parcelable; the
                // apply screen receives the last fetched statistics, not fresh ones.
                if (mBean != null) startActivity(new Intent(this, WithdrawalApplyActivity.class).putExtra("bean", mBean));
                break;
            case R.id.ll_records:
                startActivity(new Intent(this, WithdrawalRecordsActivity.class));
                break;
        }
    }
}
