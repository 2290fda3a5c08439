/*
 * Lists projects in a two-column staggered grid, loaded page by page through the presenter,
 * optionally filtered by a keyword returned from SearchSuggestActivity, and lets the user mark one
 * as the recommended work. currPage is shared state: load-more raises it before requesting, search
 * and refresh reset it to 1, setProjects uses it to choose between appending and replacing, and
 * getError hands it to ToolUtils.pageAfterFailedLoad. Tapping an item opens a confirm dialog that
 * calls presenter.markAsMainWork, and markAsMainWorkRet returns the chosen bean with
 * ADD_MAIN_PROJECT_RESULT_CODE.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AddMainProjectContract;
import com.nordelin.tjhx.mvp.presenter.AddMainProjectPresenter;
import com.nordelin.tjhx.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddMainProjectActivity extends BaseActivity<AddMainProjectContract.Presenter> implements AddMainProjectContract.View, HomeProjectListAdapter.OnItemClickListener {
    /**
     * Set with a "bean" extra holding the chosen ProjectShowBean.
     */
    public static final int ADD_MAIN_PROJECT_RESULT_CODE = 822;

    /**
     * Matched in onActivityResult together with SearchSuggestActivity.SEARCH_RESULT_CODE.
     */
    private static final int ADD_MAIN_PROJECT_REQUEST_CODE = 821;
    private static final String TAG = "AddMainProjectActivity";
    /**
     * Sent as the page size with every page request.
     */
    public static final int PAGE_SIZE = 16;

    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private HomeProjectListAdapter mAdapter;
    /**
     * Same list instance the adapter reads, so every change is followed by a notify call.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * 1-based page of the last request; page 1 means replace, higher pages append.
     */
    private int currPage = 1;
    /**
     * Null until a search; passed with every request, so load-more keeps the current filter.
     */
    private String mSearchKeyword;

    @Override
    public void initFragment() {
        initRefreshLayout();
        initProjectsRecyclerview();
        // Offline start makes no request and shows the wifi bar, whose tvWifi click retries.
        if (ToolUtils.isOpenNetwork(this)) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AddMainProjectContract.Presenter setPresenter() {
        return new AddMainProjectPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                startActivityForResult(new Intent(this, SearchSuggestActivity.class), ADD_MAIN_PROJECT_REQUEST_CODE);
                break;
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is turned off here, so the user drives only load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more does not trigger while the loaded items don't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    // Pre-increment: after page 1, this requests page 2, and getError can correct
                    // currPage if that load fails.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Reports the load as failed so the footer stops, and leaves currPage
                    // unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    refreshLayout.setNoMoreData(false);
                    // Assigns 1 and requests it, so setProjects replaces the list.
                    getProjectsByPage(currPage = 1);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(AddMainProjectActivity.this)) {
                    // Retries the current page without changing currPage.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void doSearch(String keyword) {
        if (ToolUtils.isOpenNetwork(this)) {
            // The keyword is stored only when online, so an offline search keeps the old filter.
            mSearchKeyword = keyword;
            // Clears an earlier no-more-data state because the search starts a new result set.
            refreshLayout.setNoMoreData(false);
            getProjectsByPage(currPage = 1);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getProjectsByPage(int i) {
        presenter.getProjects(mSearchKeyword, i, PAGE_SIZE);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_addmainproject;
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(this, mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
        );
        // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projectShowBeanList, boolean noMoreData) {
        // No-more-data is only set here; refresh and search clear it.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // Append case: with 16 items loaded, a page of 16 is inserted at positions 16 to 31, and
        // an empty page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectShowBeanList != null && projectShowBeanList.size() != 0) {
                int posStart = mList.size();
                mList.addAll(projectShowBeanList);
                mAdapter.notifyItemRangeInserted(posStart, projectShowBeanList.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }
            return;
        }
        // Page 1 replaces the list and shows the empty view when nothing came back.
        mList.clear();
        if (projectShowBeanList != null && projectShowBeanList.size() > 0) {
            mList.addAll(projectShowBeanList);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls back to the top so a new search starts at its first item.
        if (mList.size() > 0) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
            if (gridLayoutManager != null) {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void markAsMainWorkRet(int position) {
        // position is the index passed to markAsMainWork, so it still indexes mList here.
        setResult(ADD_MAIN_PROJECT_RESULT_CODE, new Intent().putExtra("bean", mList.get(position)));
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.main_item:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否设置该作品为推荐作品", null,
                        () -> presenter.markAsMainWork(position, mList.get(position).getUid()));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search result code starts a search; other results leave the list as it is.
        if (requestCode == ADD_MAIN_PROJECT_REQUEST_CODE && resultCode == SearchSuggestActivity.SEARCH_RESULT_CODE) {
            doSearch(data.getStringExtra("keyword"));
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // The helper gets the refresh layout and the page and returns the page to keep after the
        // failure.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
