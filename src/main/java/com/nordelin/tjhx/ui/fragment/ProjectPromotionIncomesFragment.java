/*
 * Shows a paged list of project promotion income records that grows as the user pulls up to load
 * more, with pull-down refresh turned off. initDate sets up the refresh layout and list, then asks
 * the presenter for page 1 only when the network is up; otherwise it shows the Wi-Fi retry panel.
 * The presenter calls back into setIncomeRecords or getError, and both read the shared currPage to
 * tell a first load from a load-more. mList is the one list the adapter shows, so it is only
 * changed together with a matching adapter notify call.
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
import com.nordelin.tjhx.ui.adapter.IncomeRecordsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectPromotionIncomesFragment extends BaseFragment<CheckIncomeContract.Presenter> implements CheckIncomeContract.View, IncomeRecordsAdapter.OnItemClickListener {
    /**
     * Number of records asked for per page; the same value goes with every request.
     */
    public static final int PAGE_SIZE = 16;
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
    private IncomeRecordsAdapter mAdapter;
    private ArrayList<IncomeRecordBean> mList = new ArrayList<>();

    /**
     * The last page requested, starting at 1; it goes up before a load-more request and back down
     * when that request fails.
     */
    private int currPage = 1;

    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        // With no network at start, no request is made and currPage stays 1, so a later tap on the
        // retry text asks for page 1.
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

    private void initRefreshLayout() {
        // 这里选择关闭下拉刷新功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Pull-up loading only starts once the loaded rows fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // The page is raised before the request, so setIncomeRecords sees currPage
                    // above 1 and appends rows; for example page 1 loaded, a pull-up asks for page
                    // 2.
                    getIncomesByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // The retry asks for the current page again instead of the next one, then
                    // swaps the Wi-Fi panel for the list.
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getIncomesByPage(int page) {
        // Both null arguments are passed as they stand; only the page and PAGE_SIZE change between
        // calls.
        presenter.getProjectPromotionIncomes(null, null, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            // The adapter is built once and kept across view rebuilds; it holds mList itself, so
            // later changes to mList show up after a notify call.
            mAdapter = new IncomeRecordsAdapter(mList, 0);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_records;
    }

    @Override
    public void getError(Throwable throwable) {
        // A failed load-more rolls the page back, so the next pull-up asks for the same page again
        // (for example 3 fails, currPage goes back to 2, the next pull asks for 3). A failed first
        // page changes no state here.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setIncomeRecords(List<IncomeRecordBean> list, boolean noMore) {
        // The no-more flag is set before the load-more finishes, so the footer shows its end state
        // and further pull-ups stop.
        if (noMore) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) { //上拉加载
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                // Rows are appended after the current end, so only that range is redrawn; for
                // example 16 rows plus 16 new ones inserts positions 16 to 31.
                int insertIndex = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(insertIndex, list.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }

        } else { //列表刷新
            // On a first-page load the list is replaced, not appended, and the empty view reflects
            // whether any record came back.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            // After a replace, the list is scrolled back to the first row so the new data starts
            // at the top.
            if (mList.size() > 0) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped record, passing the record itself and a fixed
        // type of 1.
        startActivity(new Intent(getContext(), IncomeDetailActivity.class)
                .putExtra("type", 1)
                .putExtra("bean", mList.get(position)));
    }
}
