/*
 * Shows the user's withdrawal records as a paged list that only grows through load-more. On open
 * it requests page 1 when the network is up, and otherwise shows a retry panel. Load-more advances
 * currPage and asks the presenter for that page. getWithdrawalRecordsRet replaces the list for
 * page 1 and appends for later pages, and getError lets ToolUtils.pageAfterFailedLoad reset
 * currPage. mList is the same list instance the adapter displays, so every change is made in place
 * and followed by an adapter notify.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalRecordsContract;
import com.nordelin.tjhx.mvp.presenter.WithdrawalRecordsPresenter;
import com.nordelin.tjhx.ui.adapter.WithdrawalRecordsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordsActivity extends BaseActivity<WithdrawalRecordsContract.Presenter> implements WithdrawalRecordsContract.View, WithdrawalRecordsAdapter.OnItemClickListener {

    /**
     * Sent with every page request.
     */
    public static final int PAGE_SIZE = 16;//每页加载的提现记录条数

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * Handed to the adapter once, so it must be changed in place and never reassigned, or the list
     * on screen would stop following it.
     */
    private ArrayList<WithdrawalRecordBean> mList = new ArrayList<>();
    private WithdrawalRecordsAdapter mAdapter;
    /**
     * One-based page index; whether it is above 1 decides between appending and replacing results.
     */
    private int currPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalrecords;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        // When offline, only the retry panel is shown and no request is made, so the list stays
        // empty.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getRecordsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public WithdrawalRecordsContract.Presenter setPresenter() {
        return new WithdrawalRecordsPresenter(this);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off, so page 1 is fetched again only through the retry panel.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more does not fire while the loaded rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(WithdrawalRecordsActivity.this)) {
                    // The page is advanced before the request; if it fails, getError sets currPage
                    // from pageAfterFailedLoad.
                    currPage++;
                    getRecordsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the load-more indicator as failed without touching currPage.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(WithdrawalRecordsActivity.this)) {
                    // Retries the current page rather than page 1; after a failed start currPage
                    // is still 1, so this acts as the first load.
                    getRecordsByPage(currPage);//重新加载一次
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getRecordsByPage(int pageIndex) {
        // Both callers go through here, so every request uses the same PAGE_SIZE.
        presenter.getWithdrawalRecords(null, null, pageIndex, PAGE_SIZE);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerview() {
        // The adapter is created once and bound to mList, with this activity as its item click
        // listener.
        if (mAdapter == null) {
            mAdapter = new WithdrawalRecordsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override  //提现记录
    public void getWithdrawalRecordsRet(List<WithdrawalRecordBean> beans, boolean isNoMore) {
        // The no-more flag is applied for any page, which stops further load-more triggers.
        if (isNoMore) {
            refreshLayout.setNoMoreData(true);
        }
        // Example: after one load-more currPage is 2, so with 16 rows shown and 10 new ones the
        // call below is notifyItemRangeInserted(16, 10).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page only shows a toast, and currPage stays advanced.
            if (beans == null || beans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            int oldListSize = mList.size();
            mList.addAll(beans);
            mAdapter.notifyItemRangeInserted(oldListSize, beans.size());
        } else {
            // Page 1 replaces the whole list and shows the empty view when no rows came back.
            mList.clear();
            if (beans != null && beans.size() > 0) {
                mList.addAll(beans);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Recycler 滑动到顶部
            if (mList.size() > 0) {
                // After a replace, the list is scrolled back to its first row.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (ToolUtils.isInvalidClick())
            return;
        // Negative positions are ignored; RecyclerView.NO_POSITION, for example, is -1.
        if (pos >= 0) {
            // Only the copy button is handled; clicks from other item views do nothing.
            if (view.getId() == R.id.tv_copy) {//复制
                ToolUtils.copy(this, mList.get(pos).getPartnerTradeNo());
                showMsg("复制成功");
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Receives the refresh layout and the page that failed, and stores whatever page number it
        // returns.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
