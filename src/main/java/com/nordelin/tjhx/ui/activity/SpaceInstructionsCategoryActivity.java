/*
 * Lists the guides of one space-guide category, page by page, with load-more paging and an offline
 * retry. initFragment reads the category id and title from the intent, sets up paging and the
 * list, and requests page 1 only when a network is available; otherwise it shows the wifi panel,
 * whose retry text repeats the request. Each load-more raises currPage before asking the
 * presenter, and getSpaceInstructionsRet reads currPage to decide between replacing and appending.
 * getError lets ToolUtils choose currPage after a failed load.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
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
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;
import com.nordelin.tjhx.mvp.contract.SpaceInstructionsContract;
import com.nordelin.tjhx.mvp.presenter.SpaceInstructionsPresenter;
import com.nordelin.tjhx.ui.adapter.SpaceInstructionsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 空间指南具体分类页面
 */
public class SpaceInstructionsCategoryActivity extends BaseActivity<SpaceInstructionsContract.Presenter> implements SpaceInstructionsContract.View, SpaceInstructionsAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty; // 空提示
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private SpaceInstructionsAdapter mAdapter;
    private ArrayList<SpaceInstructionBean> mList = new ArrayList<>(); // 指南列表

    /**
     * Set to 0 when the intent lacks the extra, and sent with every page request.
     */
    private long mSubCategoryId;
    /**
     * The 1-based page last requested. It rises before each load-more request and is read when the
     * result arrives: 1 replaces the list, anything higher appends.
     */
    private int currPage = 1;
    /**
     * The page size sent to the presenter with every request.
     */
    public static final int PAGE_SIZE = 16;

    @Override
    public int gerResId() {
        return R.layout.activity_spaceinstructionscategory;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());

        mSubCategoryId = getIntent().getLongExtra("subCategoryId", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The refresh layout and recycler are set up before the first request, so the result
        // handler finds the adapter ready.
        initRefreshLayout();
        initRecyclerview();
        if (ToolUtils.isOpenNetwork(this)) {
            getInstructionsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SpaceInstructionsContract.Presenter setPresenter() {
        return new SpaceInstructionsPresenter(this);
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false); // 是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true); // 是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); // 是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(SpaceInstructionsCategoryActivity.this)) {
                    // The pre-increment asks for page 2 after page 1. When offline, the load-more
                    // is closed as failed and currPage stays unchanged.
                    getInstructionsByPage(++currPage);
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
                if (ToolUtils.isOpenNetwork(SpaceInstructionsCategoryActivity.this)) {
                    // Retries the current page, not the next one. After an offline start currPage
                    // is still 1, so this fetches page 1 and the reply replaces the list.
                    getInstructionsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 获取分页的指南
     *
     * @param page 页数
     */
    private void getInstructionsByPage(int page) {
        presenter.getSpaceInstructions(mSubCategoryId, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new SpaceInstructionsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getSpaceInstructionCategoriesRet(List<SpaceInstructionCategoryBean> data) {
    }

    @Override
    public void getSpaceInstructionsRet(List<SpaceInstructionBean> data, boolean isLastPage) {
        if (isLastPage) {
            // Set before the branch, so a first page that is also the last page turns off
            // load-more too.
            refreshLayout.setNoMoreData(true); // 所有数据加载完成，将不再触发加载更多事件
        }

        // Example: after a first page of 16 items, load-more sets currPage to 2. A reply of 10
        // items is appended at startPosition 16, and notifyItemRangeInserted(16, 10) updates only
        // the new rows. An empty or null reply still closes the load-more as successful and only
        // shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true); // 加载更多
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int startPosition = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(startPosition, data.size());
            }
        } else {
            // First-page result: the list is cleared first so a retry does not duplicate items. A
            // null or empty result shows the empty hint, and the full redraw plus the scroll back
            // to the top resets the view.
            mList.clear();
            if (data == null || data.size() <= 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mList directly. The detail screen gets the guide id and the
        // SOURCE_SPACE value under the keys "id" and "source".
        SpaceInstructionBean bean = mList.get(position);
        startActivity(new Intent(this, InstructionDetailActivity.class).putExtra("id", bean.getId()).putExtra("source", InstructionDetailActivity.SOURCE_SPACE));
    }

    @Override
    public void getError(Throwable throwable) {
        // Hands the refresh layout and the current page to ToolUtils.pageAfterFailedLoad and
        // stores the page it returns, so the next load-more or wifi retry starts from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
