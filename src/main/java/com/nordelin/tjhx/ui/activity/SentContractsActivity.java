/*
 * Shows a paged list of contracts the user has sent, with pull-to-refresh and load-more. Requests
 * go to the presenter with a page number and a PAGE_SIZE of 16. The presenter answers through
 * getSentContractsRet, which appends when currPage is above 1 and replaces the list otherwise, or
 * through getError. currPage is shared by both listeners and the callbacks, so it must already
 * hold the requested page when the reply arrives. Item taps open the detail or payment-history
 * screens, or cancel a contract after confirmation.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SenderContractBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.SentContractsContract;
import com.nordelin.tjhx.mvp.presenter.SentContractsPresenter;
import com.nordelin.tjhx.ui.adapter.SentContractsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SentContractsActivity extends BaseActivity<SentContractsContract.Presenter> implements SentContractsContract.View, SentContractsAdapter.OnItemClickListener {

    private static final int PAGE_SIZE = 16;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private final List<SenderContractBean> mList = new ArrayList<>();
    private SentContractsAdapter mAdapter;
    /**
     * 1-based page of the latest request; load-more increments it before asking, and refresh
     * resets it to 1.
     */
    private int currPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_sentcontracts;
    }

    @Override
    public SentContractsContract.Presenter setPresenter() {
        return new SentContractsPresenter(this);
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());

        initRecyclerView();

        initRefreshLayout();

        // With no network, nothing is requested and the list stays empty until the user pulls to
        // refresh.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getSentContracts(null, currPage, PAGE_SIZE);
        }
    }

    private void initRecyclerView() {
        mAdapter = new SentContractsAdapter(mList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // llEmpty is registered as the list's empty view.
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more will not trigger while the first page doesn't fill the screen, and content is
        // disabled during either load.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (ToolUtils.checkNetwork(SentContractsActivity.this)) {
                refresh();
            } else {
                // When offline, the refresh is finished as failed so the header stops.
                refreshLayout.finishRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (ToolUtils.checkNetwork(SentContractsActivity.this)) {
                // Pre-increment: from page 1 the request is for page 2, and currPage already reads
                // 2 when the reply arrives, which sends it down the append branch.
                getQuotationsByPage(++currPage);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void getQuotationsByPage(int page) {
        presenter.getSentContracts(null, page, PAGE_SIZE);
    }

    private void refresh() {
        // Clears any earlier no-more-data flag so load-more works again after the end was reached.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        getQuotationsByPage(currPage);
    }


    @Override
    public void getSentContractsRet(List<SenderContractBean> beans, boolean lastPage) {
        // The last-page flag is applied before either branch, so a first page that is also the
        // last still disables load-more.
        if (lastPage) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (beans == null || beans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Example: with 16 items shown and 16 more arriving, positions 16 to 31 are
                // announced as inserted.
                int pos = mList.size();
                mList.addAll(beans);
                mAdapter.notifyItemRangeInserted(pos, beans.size());
            }
        } else {
            // Page 1, from the first load or a refresh, replaces everything; a null or empty reply
            // leaves the list cleared.
            refreshLayout.finishRefresh();
            mList.clear();
            if (beans != null && beans.size() > 0) {
                mList.addAll(beans);
            }
            mAdapter.notifyDataSetChanged();
            // 有数据时回到列表顶部
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void cancelContractRet(int pos) {
        showMsg("取消成功");
        // Removes the row at the position captured when cancel was tapped.
        mList.remove(pos);
        mAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void onItemClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.item:
                startActivity(new Intent(this, ContractDetailActivity.class).putExtra("bean", mList.get(pos)));
                break;
            case R.id.ll_cancel:
                // The cancel request is sent only after the user confirms, with the contract's
                // signing id, and pos is passed along so cancelContractRet can remove that row.
                NordelinDialogs.showConfirmDialog5(this, "是否确认取消发送此合同？", null, null, () -> {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.cancelContract(pos, mList.get(pos).getSigningId());
                });
                break;
            case R.id.ll_payment_history:
                startActivity(new Intent(this, ContractPaymentHistoryActivity.class).putExtra("bean", mList.get(pos)));
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // pageAfterFailedLoad receives the refresh layout and current page, and its return value
        // becomes currPage for the next request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
