/*
 * Lists the payment records of the contract passed as "bean" and shows its paid and unpaid totals.
 * The records come from presenter.getContractPaymentRecords keyed by signing id and return through
 * getContractPaymentRecordsRet, which ends pull-to-refresh and replaces the adapter's data.
 * llEmpty is registered as the list's empty view.
 */
package com.nordelin.tjhx.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ContractBean;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;
import com.nordelin.tjhx.mvp.contract.ContractPaymentHistoryContract;
import com.nordelin.tjhx.mvp.presenter.ContractPaymentHistoryPresenter;
import com.nordelin.tjhx.ui.adapter.ContractPaymentHistoriesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Locale;

/**
 * 电子合同 - 付款记录
 */
public class ContractPaymentHistoryActivity extends BaseActivity<ContractPaymentHistoryContract.Presenter>
        implements ContractPaymentHistoryContract.View{

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_payed_money)
    TextView tvPayedMoney;

    @BindView(R.id.tv_obligations)
    TextView tvObligation;

    private ContractPaymentHistoriesAdapter mAdapter;

    private ContractBean mContractBean;

    @Override
    public int gerResId() {
        return R.layout.activity_contractpaymenthistory;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        mContractBean = getIntent().getParcelableExtra("bean");
        initRecyclerView();
        initRefreshLayout();
        // Called before the bean check because refresh itself does nothing when the bean is null
        // or the network is down.
        refresh();
        if (mContractBean != null){
            tvTitle.setText(mContractBean.getQuoteManagementName());
            // Totals are inserted with %s, so they appear exactly as the bean's getters render
            // them.
            tvPayedMoney.setText(String.format(Locale.CHINA, "已付款：%s元", mContractBean.getTotalTradeFee()));
            tvObligation.setText(String.format(Locale.CHINA, "待付款：%s元", mContractBean.getTotalUnTradeFee()));
        }
    }

    @Override
    public ContractPaymentHistoryContract.Presenter setPresenter() {
        return new ContractPaymentHistoryPresenter(this);
    }

    private void initRecyclerView(){
        mAdapter = new ContractPaymentHistoriesAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout(){
        // Only pull-down refresh is on; load-more is off because one call returns the whole list.
        refreshLayout.setEnableLoadMore( false);
        refreshLayout.setEnableRefresh( true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull( false);
        // While loading or refreshing, the list ignores touches.
        refreshLayout.setDisableContentWhenLoading( true);
        refreshLayout.setDisableContentWhenRefresh( true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Offline, finishRefresh(false) stops the spinner and marks the refresh as failed
            // without asking the presenter.
            if (ToolUtils.checkNetwork(this)){
                refresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        });
    }

    public void refresh(){
        if (mContractBean != null && ToolUtils.checkNetwork(this)){
            ToolUtils.showLoadingCanCancel(this);
            presenter.getContractPaymentRecords(mContractBean.getSigningId());
        }
    }

    @Override
    public void getContractPaymentRecordsRet(List<ContractPaymentRecordBean> list) {
        // The whole list is replaced and the adapter is told every row may have changed.
        refreshLayout.finishRefresh();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }
}
