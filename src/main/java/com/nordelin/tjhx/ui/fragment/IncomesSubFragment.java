/*
 * Shows one period's income totals as twelve tappable rows, one per income type. setDate must be
 * called before initDate. initDate inflates the rows, keeps each amount TextView by index and,
 * when the network is available, asks the presenter for that period's statistics.
 * getIncomeStatisticRet writes the returned amounts into those views by the same index. Tapping a
 * row opens the record screen with the row's type and the current period.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;
import com.nordelin.tjhx.mvp.contract.IncomesContract;
import com.nordelin.tjhx.mvp.presenter.IncomesPresenter;
import com.nordelin.tjhx.ui.activity.IncomeRecordsV2Activity;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 收入页的一个时段（今日、昨日、本月、上月）：各类收入金额，点击进入该类收入记录
 */
public class IncomesSubFragment extends BaseFragment<IncomesContract.Presenter> implements IncomesContract.View {
    /**
     * Row i is income type i of IncomeRecordsV2Activity.
     */
    private static final String[] INCOME_TITLES = {"拍摄设计出售收入", "客户定制项目收入", "客户租赁空间收入",
            "平台下单拍摄奖励", "平台接单拍摄收入", "我的广告位置收入", "任务推广接单收入", "我的商品销售收入",
            "客户商品销售奖励", "客户注册购买收入", "联盟商品推广收入", "企业项目营销收入"};
    /**
     * setDate values in IncomeRecordsV2Activity's dateType order.
     */
    private static final String[] DATES = {"today", "yesterday", "current_month", "last_month"};

    @BindView(R.id.ll_incomes)
    LinearLayout llIncomes;

    private String mDate;
    /**
     * Sized from INCOME_TITLES so that row index, income type and amount index stay aligned.
     * Adding a title also requires adding a matching amount in getIncomeStatisticRet.
     */
    private final TextView[] mAmountViews = new TextView[INCOME_TITLES.length];

    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_incomessub;
    }

    @Override
    public IncomesContract.Presenter setPresenter() {
        return new IncomesPresenter(this);
    }

    @Override
    public void initDate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Clearing first keeps a repeated initDate from appending a second set of rows.
        llIncomes.removeAllViews();
        for (int i = 0; i < INCOME_TITLES.length; i++) {
            // Copied to a final local so each row's listener keeps its own index.
            final int incomeType = i;
            View row = inflater.inflate(R.layout.item_incomes_sub, llIncomes, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(INCOME_TITLES[i]);
            mAmountViews[i] = (TextView) row.findViewById(R.id.tv_amount);
            row.setOnClickListener(v -> {
                if (ToolUtils.isInvalidClick()) return;
                // dateType() runs at click time, so it reflects mDate as it is when the row is
                // tapped.
                startActivity(new Intent(getContext(), IncomeRecordsV2Activity.class)
                        .putExtra("incomeType", incomeType)
                        .putExtra("dateType", dateType()));
            });
            llIncomes.addView(row);
        }
        // Without network no request is made, and the amount views keep whatever the row layout
        // shows by default.
        if (ToolUtils.checkNetwork(getContext())) presenter.getIncomeStatistic(mDate);
    }

    /**
     * Maps mDate to its index in DATES; for example, current_month gives 2. A null or unknown
     * value matches nothing and falls back to 0, the same as today.
     */
    private int dateType() {
        for (int i = 0; i < DATES.length; i++) {
            if (DATES[i].equals(mDate)) return i;
        }
        return 0;
    }

    @Override
    public void getIncomeStatisticRet(IncomeStatisticBean bean) {
        // The order must match INCOME_TITLES: element i lands in row i's amount view, so
        // reordering either array mislabels amounts.
        String[] amounts = {bean.getProjectRevenue(), bean.getProjectPromotionRevenue(), bean.getFlowPromotionRevenue(),
                bean.getReceiptSaleRevenue(), bean.getMiddleSaleRevenue(), bean.getAdTotalRevenue(), bean.getScanTgRevenue(),
                bean.getBusinessmanTotalRevenue(), bean.getBusinessmanSuperiorTotalRevenue(), bean.getConsumerSuperiorTotalRevenue(),
                bean.getUnionConsumerSuperiorTotalRevenue(), bean.getEnterpriseProjectTotalRevenue()};
        for (int i = 0; i < amounts.length; i++) {
            mAmountViews[i].setText(amounts[i]);
        }
    }

    @Override
    public void getIncomeCumulationRet(IncomeCumulationBean mIncomeCumulationBean) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        showMsg(throwable.getMessage());
    }
}
