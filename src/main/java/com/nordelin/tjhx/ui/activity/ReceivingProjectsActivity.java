/*
 * Shows a two-column staggered grid of receiving projects, fetched page by page through the
 * presenter and answered through setReceivingProjects or getError. Pull-to-refresh resets currPage
 * to 1 and replaces the list. Load-more increments currPage before requesting.
 * setReceivingProjects reads currPage to decide whether to append or replace, so currPage must
 * already hold the requested page when the reply arrives. Every request is gated by a network
 * check, and when offline at start a retry bar is shown instead. Tapping a project opens the
 * detail screen for a result, and a matching result removes that project from the list.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.ReceivingProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.mvp.presenter.ReceivingProjectsPresenter;
import com.nordelin.tjhx.ui.adapter.ReceivingProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivingProjectsActivity extends BaseActivity<ReceivingProjectsContract.Presenter>
        implements ReceivingProjectsContract.View, ReceivingProjectListAdapter.OnItemClickListener{
    private static final String TAG = "ReceivingProjects";

    /**
     * Items requested per page; passed with every page number to the presenter.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Request code sent with the detail screen; onActivityResult reacts only to results carrying
     * it.
     */
    public static final int RECEIVING_PROJECTS_REQUEST_CODE = 0x321;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private ReceivingProjectListAdapter mAdapter;
    private ArrayList<ReceivingProjectBean> mList = new ArrayList<>();
    /**
     * One-based page last requested; setReceivingProjects appends when it is above 1 and replaces
     * the list when it is 1.
     */
    private int currPage = 1;
    /**
     * Index of the project last opened, so a returned result removes that same entry.
     */
    private int mCurrentPosition = 0;

    @Override
    public int gerResId() {
        return R.layout.activity_receivingprojects;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initRefreshLayout();
        initProjectsRecyclerview();
        // Loads page 1 only when a network is available; otherwise the retry bar's tvWifi click
        // starts the load.
        if (ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ReceivingProjectsContract.Presenter setPresenter() {
        return new ReceivingProjectsPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more triggers only once the content fills the screen, so a short first page does
        // not immediately request page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                if (ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
                    // Pre-increments so setReceivingProjects sees a page above 1 and appends;
                    // after page 1 this requests page 2.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the load-more animation as failed and leaves currPage unchanged.
                    refreshLayout1.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                if (ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
                    // Clears a no-more-data state set by an earlier final page, so load-more works
                    // again after the refresh.
                    refreshLayout1.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout1.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(ReceivingProjectsActivity.this)) {
                    // Retries the current page number, which is still 1 if nothing has loaded yet.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page){
        presenter.getReceivingProjects(page, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ReceivingProjectListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onProjectsItemClick(int position) {
        Log.e(TAG, "project onItemClick:" + position);
        Intent intent = new Intent(this, ReceivingDetailActivity.class);
        // The bean itself goes in the extra, so it must match a Serializable or Parcelable
        // putExtra overload.
        intent.putExtra("ReceivingProjectBean", mList.get(position));
        mCurrentPosition = position;
        startActivityForResult(intent, RECEIVING_PROJECTS_REQUEST_CODE);
    }

    @Override
    public void setReceivingProjects(List<ReceivingProjectBean> list, boolean isTotalCountOver) {
        // Once the presenter reports the total reached, load-more is disabled until a refresh
        // clears it.
        if (isTotalCountOver) {
            refreshLayout.setNoMoreData(true);
        }

        // A page above 1 means this answers a load-more, so only the new range is notified. For
        // example, with 16 items shown and 16 returned, this calls notifyItemRangeInserted(16,
        // 16).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int size = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(size, list.size());
            }
        } else {
            // A page 1 reply comes from the initial load, a refresh or a retry; it replaces the
            // whole list, toggles the empty notice and scrolls back to the top.
            refreshLayout.finishRefresh();
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            if (list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvEmptynotice.setText("尚未有任何内容");
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mRecyclerView.scrollToPosition(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 811 is the result code returned by ReceivingDetailActivity
        if (requestCode == RECEIVING_PROJECTS_REQUEST_CODE && resultCode == ReceivingDetailActivity.RESULT_CODE_RECEIVING_DETAIL) {
            // Removes the entry at the position recorded when it was opened and animates only that
            // removal.
            mList.remove(mCurrentPosition);
            mAdapter.notifyItemRemoved(mCurrentPosition);
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Hands the refresh layout and the failed page to ToolUtils and keeps the page number it
        // returns as currPage for the next request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
