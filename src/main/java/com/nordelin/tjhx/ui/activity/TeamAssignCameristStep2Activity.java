/*
 * Lists the takers who can be assigned to one demand, searched by keyword and loaded 16 per page,
 * and assigns the one the user confirms. initFragment reads the demand id from the intent, sets up
 * the refresh layout, list and search box, then runs a search with an empty keyword. Each search,
 * pull-to-refresh or retry that finds the network open resets currPage to 1 before asking the
 * presenter for a page, while load-more increments it first. setTakers reads currPage to decide
 * whether to append to or replace mList, the list the adapter was built with. Confirming a row
 * asks the presenter to assign that taker, and assignTeamVrOrderRet sets RESULT_ASSIGNED and
 * closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;
import com.nordelin.tjhx.mvp.contract.TeamAssignCameristContract;
import com.nordelin.tjhx.mvp.presenter.TeamAssignCameristPresenter;
import com.nordelin.tjhx.ui.adapter.TeamTakersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamAssignCameristStep2Activity extends BaseEditActivity<TeamAssignCameristContract.Presenter>
        implements TeamAssignCameristContract.View, TeamTakersAdapter.OnItemClickListener {
    /**
     * Result code set after a successful assignment, just before the activity finishes.
     */
    public static final int RESULT_ASSIGNED = 858;
    private static final int PAGE_SIZE = 16;//分页加载，每页加载数量

    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty) LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;
    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_search_delete) ImageView btnSearchDelete;

    /**
     * Given to the adapter when it is built; setTakers changes this same list in place and then
     * notifies the adapter.
     */
    private List<TakerBean> mList = new ArrayList<>();
    private TeamTakersAdapter mAdapter;

    /**
     * Demand whose taker is being chosen, read from the intent extra "id", or 0 when that extra is
     * absent.
     */
    private long mDemandId;
    /**
     * 1-based page of the latest request; setTakers reads it to choose between appending and
     * replacing, so it must be set before the request is sent.
     */
    private int currPage = 1;
    /**
     * Sent with every page request, including load-more, so later pages stay within the same
     * search.
     */
    private String mSearchKeyword;

    @Override
    public void initFragment() {
        mDemandId = getIntent().getLongExtra("id", 0);
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        // Initial load; when the network is off this only shows the retry bar.
        doSearch("");
    }

    @Override
    public int gerResId() {
        return R.layout.activity_teamassigncameriststep2;
    }

    @Override
    public TeamAssignCameristContract.Presenter setPresenter() {
        return new TeamAssignCameristPresenter(this);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        // Drops repeated clicks that ToolUtils judges too close together.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 初始下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the list is too short to fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(TeamAssignCameristStep2Activity.this)) {
                    // Pre-increment: after page 1, load-more requests page 2, and currPage is
                    // already 2 when setTakers runs, so the rows are appended.
                    getTakersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the load-more spinner as failed; currPage was not incremented on this
                    // path.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(TeamAssignCameristStep2Activity.this)) {
                    // Clears a no-more-data flag left by an earlier last page, so load-more works
                    // again after the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getTakersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(TeamAssignCameristStep2Activity.this)) {
                    // Retries the search with the current text in the box, starting from page 1.
                    doSearch(etSearch.getText().toString().trim());
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 分页获取可分配的拍摄者
     */
    private void getTakersByPage(int page) {
        // The keyword may be an empty string; it is passed on as it is.
        presenter.getAvailableTakers(mDemandId, mSearchKeyword, page, PAGE_SIZE);
    }

    /**
     * 初始化RecyclerView，设置适配器
     */
    private void initRecyclerview() {
        // The adapter is created only once, so it keeps the same list and click listener.
        if (mAdapter == null) {
            mAdapter = new TeamTakersAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, which hides this button again
                // and starts a search with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(TeamAssignCameristStep2Activity.this);
                    doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one made by the clear button, starts a new page-1 search,
                // so the IME search action repeats a request already sent for the same text.
                String keyword = etSearch.getText().toString().trim();
                if (keyword.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(keyword);
            }
        });
    }

    /**
     * 搜索
     */
    private void doSearch(String keyword) {
        if (ToolUtils.isOpenNetwork(this)) {
            // The keyword is stored only when a request is actually sent. When offline, the retry
            // in tvWifi reads the keyword from the search box again.
            mSearchKeyword = keyword;
            // A new keyword starts a new result set, so the no-more-data state of the previous
            // search is cleared.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getTakersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // When offline, the list, currPage and mSearchKeyword stay as they were, and only the
            // retry bar is shown.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTakers(List<TakerBean> takerList, boolean isLast) {
        // Set before the spinner is finished, so the footer shows that there is no more data after
        // this page.
        if (isLast) {
            refreshLayout.setNoMoreData(true);
        }

        // currPage above 1 means this is a load-more result. For example, with page 3 and 32 rows
        // already shown, 16 new rows are inserted at positions 32 to 47.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (takerList == null || takerList.size() == 0) {
                // An empty later page leaves the list unchanged and only shows a toast.
                ToastUtils.showShort("没有数据啦");
            } else {
                int lastPosition = mList.size();
                mList.addAll(takerList);
                mAdapter.notifyItemRangeInserted(lastPosition, takerList.size());
            }
        } else {
            // A page-1 result replaces the whole list; a null or empty result shows the empty view
            // instead.
            refreshLayout.finishRefresh();
            mList.clear();
            if ((takerList != null ? takerList.size() : 0) > 0) {
                mList.addAll(takerList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                // After a new search, the list is scrolled back to the first row.
                LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void setShootingDemands(List<TeamVrOrderBean> demandsList, boolean isLast) {

    }

    @Override
    public void assignTeamVrOrderRet() {
        // The result is set before finish so that the calling screen receives it.
        setResult(RESULT_ASSIGNED);
        showMsg("分配成功");
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A negative position means the row has no adapter position; only the confirm button in a
        // row is handled.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Shows a loading dialog the user can cancel while the assignment request runs.
                ToolUtils.showLoadingCanCancel(this);
                presenter.assignTeamVrOrder(mDemandId, mList.get(position).getTakerUid());
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage is set to the value ToolUtils.pageAfterFailedLoad returns for the refresh
        // layout and the failed page; onLoadMore has already incremented currPage before its
        // request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
