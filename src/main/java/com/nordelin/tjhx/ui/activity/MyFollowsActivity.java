/*
 * Lists the users this account follows, page by page, with a load-more footer and per-row follow
 * and unfollow buttons. initFragment loads page 1, load-more raises currPage before requesting,
 * and the presenter answers through setFollows, followToRet, unFollowToRet or getError. It also
 * records which rows were mutual before an unfollow, so that a later follow on that row can
 * restore that status.
 */
package com.nordelin.tjhx.ui.activity;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.mvp.contract.MyFollowsContract;
import com.nordelin.tjhx.mvp.presenter.MyFollowsPresenter;
import com.nordelin.tjhx.ui.adapter.FollowListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyFollowsActivity extends BaseActivity<MyFollowsContract.Presenter> implements MyFollowsContract.View, FollowListAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FollowListAdapter mAdapter;
    private static final int PAGE_SIZE = 16;
    private int currPage = 1;
    private List<FollowBean> mList = new ArrayList<>();
    /**
     * Keyed by row position, an entry becomes true once a row with status 2 is unfollowed, so
     * following that row again sets 2 rather than 1.
     */
    private SparseBooleanArray mFollowEachOtherMap = new SparseBooleanArray();

    @Override
    public int gerResId() {
        return R.layout.activity_myfollows;
    }

    @Override
    public void initFragment() {
        initRefreshLayout();
        initRecyclerview();
        // Without a network, no request is sent and the list stays empty apart from the toast.
        if (ToolUtils.isOpenNetwork(this)) getFollowsByPage(currPage);
        else ToastUtils.showShort("网络连接超时");
    }

    @Override
    public MyFollowsContract.Presenter setPresenter() {
        return new MyFollowsPresenter(this);
    }

    //初始化recyvlerview
    private void initRecyclerview() {
        if (null == mAdapter) {
            mAdapter = new FollowListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    //刷新加载控件初始化
    private void initRefreshLayout() {
        // Refresh is off and load-more does not fire while the list is shorter than the screen, so
        // pages after the first come only from scrolling past the end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currPage is raised before the request, so setFollows sees the page that was
                // asked for. With no network the page is left as it was and the footer closes as
                // failed.
                if (ToolUtils.isOpenNetwork(MyFollowsActivity.this)) getFollowsByPage(++currPage);
                else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getFollowsByPage(int page) {
        presenter.getFollows("", page, PAGE_SIZE);
    }

    //recyclerview 设置item某个子项点击事件
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item://点击item，去往个人主页
                PersonalHomepageActivity.gotoHomepage(this, mList.get(position).getUid());
                break;
            case R.id.iv_follow://点击关注
            case R.id.iv_follow_each_other://点击互相关注
                // Status 0 sends a follow and any other value sends an unfollow, with the position
                // kept so that the callback updates the same row.
                if (mList.get(position).getFollowStatus() == 0) {
                    presenter.followTo(position, mList.get(position).getUid());
                } else {
                    presenter.unFollowTo(position, mList.get(position).getUid());
                }
                break;
        }
    }

    @Override
    public void setFollows(List<FollowBean> follows, boolean noMoreData) {
        if (noMoreData) refreshLayout.setNoMoreData(true);
        // A currPage above 1 means this answer is for a load-more. Example: with 16 rows shown, 10
        // new follows are inserted at rows 16 to 25.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (null != follows && follows.size() != 0) {
                int position = mList.size();
                mList.addAll(follows);
                mAdapter.notifyItemRangeInserted(position, follows.size());
            } else ToastUtils.showShort("没有数据啦");
        } else if (null != follows && follows.size() > 0) {
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(follows);
            refreshLayout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void followToRet(int position) {
        // Example: a row at status 2 is unfollowed, so the map gets true and the status becomes 0.
        // Following that row again reads true and sets 2, while a row that was at 1 gets 1 back.
        mList.get(position).setFollowStatus(mFollowEachOtherMap.get(position) ? 2 : 1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void unFollowToRet(int position) {
        // This check has to run before the status is reset to 0, or the mutual state would be
        // lost.
        if (mList.get(position).getFollowStatus() == 2) {
            // Entries are never removed, so the flag stays with that position for as long as this
            // screen lives.
            mFollowEachOtherMap.put(position, true);
        }
        mList.get(position).setFollowStatus(0);
        mAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage takes whatever ToolUtils.pageAfterFailedLoad returns for this layout and the
        // current page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
