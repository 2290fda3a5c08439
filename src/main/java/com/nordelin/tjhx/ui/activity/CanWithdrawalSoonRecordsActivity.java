/*
 * Lists one category of soon-withdrawable income page by page, with the category chosen by the
 * incomeType extra (7 to 10) from CanWithdrawalSoonActivity. initFragment sets the title, prepares
 * the load-more layout and the list, then requests page 1, and reaching the end of the list
 * requests the next page. The presenter delivers each page to setIncomeRecords, which replaces the
 * list for page 1 and appends later pages. On failure it calls getError, which sets currPage from
 * ToolUtils.pageAfterFailedLoad, the page counter that ties requests and results together.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.IncomeRecBean;
import com.nordelin.tjhx.mvp.contract.CanWithdrawalSoonRecordsContract;
import com.nordelin.tjhx.mvp.presenter.CanWithdrawalSoonRecordsPresenter;
import com.nordelin.tjhx.ui.adapter.IncomeRecordsV2Adapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CanWithdrawalSoonRecordsActivity extends BaseActivity<CanWithdrawalSoonRecordsContract.Presenter> implements CanWithdrawalSoonRecordsContract.View, IncomeRecordsV2Adapter.OnItemClickListener {

    /**
     * Page size passed to the presenter with every request, for all four categories.
     */
    private static final int PAGE_SIZE = 16;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private IncomeRecordsV2Adapter mAdapter;
    private ArrayList<IncomeRecBean> mList = new ArrayList<>();
    private int mIncomeType;
    /**
     * The 1-based number of the page last requested; setIncomeRecords treats 1 as a fresh list and
     * anything higher as an append.
     */
    private int currPage = 1;
    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        // Must be read before initRecyclerview, which hands it to the adapter; a missing extra
        // gives 0, which matches no case, so the title stays as laid out and getRecordsByPage
        // sends nothing.
        mIncomeType = getIntent().getIntExtra("incomeType", 0);
        switch (mIncomeType) {
            case 7:
                tvTitle.setText("我的商品销售收入");
                break;
            case 8:
                tvTitle.setText("客户商品销售奖励");
                break;
            case 9:
                tvTitle.setText("客户注册购买收入");
                break;
            case 10:
                tvTitle.setText("联盟商品推广收入");
                break;
        }
        initRefreshLayout();
        initRecyclerview();

        if (ToolUtils.checkNetwork(this)) {
            //显示进度条
            ToolUtils.showLoadingCanCancel(this);
            getRecordsByPage(currPage);
        }
    }

    @Override
    public CanWithdrawalSoonRecordsContract.Presenter setPresenter() {
        return new CanWithdrawalSoonRecordsPresenter(this);
    }

    //类似于ScrollView,SmartRefreshLayout也只允许有一个子View
    private void initRefreshLayout() {
        // Pull-to-refresh is off, so page 1 is loaded only once, from initFragment; load more does
        // not fire while the items don't fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CanWithdrawalSoonRecordsActivity.this)) {
                    // The counter advances before the request, so setIncomeRecords sees a page
                    // above 1 and appends; offline, the footer is closed as failed and the counter
                    // is left alone.
                    currPage++;
                    getRecordsByPage(currPage);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void getRecordsByPage(int page) {
        switch (mIncomeType) {
            case 7:
                presenter.getGoodsSalePreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 8:
                presenter.getMerchantPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 9:
                presenter.getGoodsPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
            case 10:
                presenter.getUnionGoodsPromotionPreIncomes(null, null, page, PAGE_SIZE);
                break;
        }
    }

    private void initRecyclerview() {
        // The adapter is built once, with the income type it shows, and reused if this runs again.
        if (mAdapter == null) {
            mAdapter = new IncomeRecordsV2Adapter(mList, mIncomeType);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIncomeRecords(List<? extends IncomeRecBean> list, boolean noMoreData) {
        // Once set, the layout stops offering load more; nothing here clears the flag, since
        // refresh is disabled.
        if (noMoreData) {
            //暂无更多数据
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page only closes the loading footer and shows a toast; currPage stays
            // at the page that came back empty.
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            // For example, 16 rows shown and 16 more arriving gives pos 16, so rows 16 to 31 are
            // announced as inserted.
            int pos = mList.size();
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(pos, list.size());
        } else {//清空列表
            // On page 1 the old rows are dropped even if the new list is null or empty, which
            // leaves the empty state registered with setEmptyView to show.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();

            if (mList.size() > 0) {
                //滚动到顶部
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // position indexes mList, so a negative value is ignored rather than passed to get.
        if (position < 0) return;
        // Only a click on the row view for type 7 opens a detail screen; other types and sub-views
        // do nothing.
        if (view.getId() == R.id.item && mIncomeType == 7) {
            startActivity(new Intent(this, IncomeDetailGoodsSaleActivity.class)
                    .putExtra("type", mIncomeType)
                    .putExtra("bean", mList.get(position))
            );
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_canwithdrawalsoonrecords;
    }

    @Override
    public void getError(Throwable throwable) {
        // pageAfterFailedLoad takes the refresh layout and the current page and returns the page
        // number kept for the next load more.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
