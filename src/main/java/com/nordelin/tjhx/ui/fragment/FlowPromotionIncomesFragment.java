/*
 * Shows a paged list of income records: pages of PAGE_SIZE are requested through the presenter,
 * and more are appended as the user pulls up, with pull-to-refresh disabled. setIncomeRecords and
 * getError handle the answers, and currPage links them to the requests. It is advanced before each
 * load-more request and stepped back on error, and setIncomeRecords uses it to decide whether to
 * replace the list (page 1) or append to it. Without a network an offline panel is shown, and its
 * retry text requests the current page again. Tapping a record opens IncomeDetailActivity for that
 * record.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;
import com.nordelin.tjhx.mvp.contract.CheckIncomeContract;
import com.nordelin.tjhx.mvp.presenter.CheckIncomePresenter;
import com.nordelin.tjhx.ui.activity.IncomeDetailActivity;
import com.nordelin.tjhx.ui.adapter.FlowPromotionIncomeRecordsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 流量推广收益记录
 */
public class FlowPromotionIncomesFragment extends BaseFragment<CheckIncomeContract.Presenter> implements
        CheckIncomeContract.View, FlowPromotionIncomeRecordsAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    private FlowPromotionIncomeRecordsAdapter mAdapter;
    private ArrayList<IncomeRecordBean> mList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested; the first page is 1.
     */
    private int currPage = 1;
    /**
     * Number of records asked for with every page request.
     */
    public final static int PAGE_SIZE = 16;


    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();

        // Offline, the first page is not requested at all; currPage stays 1, so the retry text
        // later asks for page 1.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CheckIncomeContract.Presenter setPresenter() {
        return new CheckIncomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_records;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable msg) {
        // A failed load-more is undone by stepping currPage back, so the next pull asks for the
        // same page again. For example, if page 3 fails, currPage returns to 2 and the next pull
        // requests 3. A failure on page 1 changes nothing.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initRefreshLayout() {
        // Only loading more is enabled, and not while the records fit on screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // currPage is incremented before the request, so setIncomeRecords sees the
                    // page being loaded. Offline, it is left unchanged and the load-more spinner
                    // is closed as failed.
                    getIncomesByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // The retry asks for currPage again and shows the list area.
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
    }

    private void getIncomesByPage(int page) {
        // The first two arguments are always null here; only the page and the size vary.
        presenter.getFlowPromotionIncomes(null, null, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new FlowPromotionIncomeRecordsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIncomeRecords(List<IncomeRecordBean> list, boolean isLastPage) {
        //  是否已无更多数据
        if (isLastPage) {
            // Once a last page is reported, the refresh layout makes no further load-more
            // requests.
            refreshLayout.setNoMoreData(true);
        }

        // Pages after the first are appended: existing rows keep their positions and only the new
        // range is announced. For example, 16 existing rows plus 16 new ones gives an insert at 16
        // of 16 items. An empty later page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);

            if (list == null || list.size() == 0) {
                ToastUtils.showShort("\u6ca1\u6709\u6570\u636e\u5566");
            } else {
                int storePos = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(storePos, list.size());
            }

        } else {
            // Page 1 replaces the whole list and shows or hides the empty-state panel depending on
            // whether any records came back.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();

            //  滑到顶部
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Passes type 2 together with the tapped record from mList, so position must still be
        // valid in mList.
        startActivity(new Intent(getContext(), IncomeDetailActivity.class)
                .putExtra("type", 2)
                .putExtra("bean", mList.get(position))
        );
    }
}
