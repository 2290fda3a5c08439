/*
 * Lists the user's fans page by page in a RecyclerView, asking for the next 16 when the user pulls
 * up at the bottom, and lets each row follow or unfollow that user. Requests go through the
 * presenter, which answers through setFans, followToRet, unFollowToRet or getError. All of these
 * share currPage: it is raised before a load-more request and read when the answer arrives, to
 * tell a first page from an appended one.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.mvp.contract.MyFansContract;
import com.nordelin.tjhx.mvp.presenter.MyFansPresenter;
import com.nordelin.tjhx.ui.adapter.FollowListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity<MyFansContract.Presenter> implements MyFansContract.View, FollowListAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FollowListAdapter mAdapter;
    private static final int PAGE_SIZE = 16;
    /**
     * Page numbers start at 1, so a value above 1 means the current response belongs to a
     * load-more.
     */
    private int currPage = 1;
    /**
     * The adapter is built on this list, so the list must be changed in place and followed by a
     * notify call, never replaced.
     */
    private List<FollowBean> mList = new ArrayList<>();

    @Override
    public int gerResId() {
        return R.layout.activity_myfans;
    }

    @Override
    public void initFragment() {
        initRefreshLayout();
        initRecyclerview();
        if (ToolUtils.isOpenNetwork(this)) {
            getFollowsByPage(currPage);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public MyFansContract.Presenter setPresenter() {
        return new MyFansPresenter(this);
    }

    //初始化recyvlerview
    private void initRecyclerview() {
        // This guard keeps a single adapter and listener even if the method runs again.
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
        // Pull-to-refresh is off, so page 1 loads only once, from initFragment. Only load-more is
        // active, and it does not fire while the list is shorter than the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currPage is raised before the call, so setFans sees the page it asked for. With
                // no network, currPage stays as it was and the footer closes as failed.
                if (ToolUtils.isOpenNetwork(MyFansActivity.this)) getFollowsByPage(++currPage);
                else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getFollowsByPage(int page) {
        // The first argument is always an empty string here; the page and size pass through to the
        // presenter unchanged.
        presenter.getFans("", page, PAGE_SIZE);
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
                // Status 0 sends a follow request and any other status sends an unfollow. The row
                // position goes along so that the result callback updates the same row.
                if (mList.get(position).getFollowStatus() == 0) {
                    presenter.followTo(position, mList.get(position).getUid());
                } else {
                    presenter.unFollowTo(position, mList.get(position).getUid());

                }
                break;
        }
    }

    @Override
    public void setFans(List<FollowBean> fans, boolean noMoreData) {
        // The no-more-data flag is set before the branches, so it applies to a first page and to
        // later pages alike.
        if (noMoreData) refreshLayout.setNoMoreData(true);
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // Example: with 16 rows shown, page 2 returning 16 fans gives position 16, and rows 16
            // to 31 are inserted.
            if (null != fans && fans.size() != 0) {
                int position = mList.size();
                mList.addAll(fans);
                mAdapter.notifyItemRangeInserted(position, fans.size());
            } else ToastUtils.showShort("没有数据啦");
        } else if (null != fans && fans.size() > 0) {
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(fans);
            refreshLayout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void followToRet(int position) {
        // Following one of your own fans always stores status 2. Unfollowing stores 0, which turns
        // the next click on that row back into a follow.
        mList.get(position).setFollowStatus(2);
        mAdapter.notifyItemChanged(position);
        showMsg("关注成功");
    }

    @Override
    public void unFollowToRet(int position) {
        mList.get(position).setFollowStatus(0);
        mAdapter.notifyItemChanged(position);
        showMsg("取消关注成功");
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // On failure, currPage takes whatever ToolUtils.pageAfterFailedLoad returns for this
        // layout and page, and the next load-more increments from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
