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
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.mvp.contract.MsgUserContract;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.mvp.presenter.MsgUserPresenter;
import com.nordelin.tjhx.ui.adapter.LikedMsgListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists liked-message pushes. Unread messages load first, page by page; once the last unread page
 * arrives, a button offers read history. If the first unread page is empty and last, history loads
 * on its own instead.
 */
public class MsgLikedActivity extends BaseActivity<MsgUserContract.Presenter> implements MsgUserContract.View, LikedMsgListAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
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

    /**
     * The adapter holds this same list instance, so it is only changed in place (clear/addAll) and
     * then notified, never reassigned.
     */
    private List<PushBean<ExtrasLiked>> mList = new ArrayList<>();
    private LikedMsgListAdapter mAdapter;
    /**
     * 1-based page number. It is raised before a load-more request and set back to 1 when
     * switching to history.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;

    /**
     * Passed to setResult once unread messages count as handled, so the calling screen receives it
     * when this one finishes.
     */
    public static final int MSG_LIKED_READED = 10; // 未读消息处理成功的返回结果码
    private boolean mGetReadedMsgs = false; // 是否获取已读历史消息
    /**
     * Set after the mark-read call returns, or directly when there was nothing to mark, so the
     * call is not sent again.
     */
    private boolean mHasRegisterReaded = false;
    private static final String REGISTER_READED_PARAM = "like_works,like_comment"; // 标记已读参数

    @Override
    public int gerResId() {
        return R.layout.activity_msgliked;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecyclerview();
        initRefreshLayout();

        // 获取点赞信息
        if (ToolUtils.isOpenNetwork(MsgLikedActivity.this)) {
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MsgUserContract.Presenter setPresenter() {
        return new MsgUserPresenter(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new LikedMsgListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // A list too short to fill the screen does not trigger load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override//监听加载更多
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MsgLikedActivity.this)) {
                    // Raised before the request because setLikedMsgs appends only when currPage >
                    // 1.
                    currPage ++;
                    getLikedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // The page was not raised on this path, so the next pull retries the same
                    // page.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MsgLikedActivity.this)) {
                    // Retries the current page without raising it.
                    getLikedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getLikedMsgsByPage(int page) {
        presenter.getLikedMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }

    @Override
    public void onMoreHistoryClick() { // 获取已读历史消息
        // Switching to history resets to page 1, so the reply takes the replace branch and the
        // unread items are dropped.
        mGetReadedMsgs = true;
        currPage = 1; // 获取历史已读消息，重置页数
        refreshLayout.setNoMoreData(false);
        if (ToolUtils.isOpenNetwork(MsgLikedActivity.this)) {
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFollowedMsgs(List<PushBean<ExtrasFollowed>> list, boolean isLast) {

    }

    @Override
    public void setLikedMsgs(List<PushBean<ExtrasLiked>> list, boolean isLast) {
        // If the first unread page is empty and also last, switch to history and request page 1
        // again. Returns before touching the list so no empty unread screen shows. The flag is now
        // true, so this happens at most once.
        if (currPage==1 && !mGetReadedMsgs && isLast && list.size()==0) {
            mGetReadedMsgs = true; // 如果第1没有分页，且无未读消息，则获取已读历史消息
            setHasRegisterReaded();
            getLikedMsgsByPage(currPage);
            return;
        }
        // Later pages append. For example, with 16 items shown and 16 arriving, the insert is
        // reported at positions 16..31.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int nSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(nSize, list.size());
            }
        } else {
            if (mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            // Cleared and refilled in place, which keeps the adapter's reference valid.
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(list);

            // 获取已读消息，但消息为空，显示空状态页面
            if (mGetReadedMsgs) {
                if (list != null && list.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        // No more load-more after the last page. In unread mode, the history button appears and
        // the mark-read call goes out once.
        if (isLast) {
            refreshLayout.setNoMoreData(true);

            if (!mGetReadedMsgs) { // 获取未读消息
                mAdapter.showMoreHistoryButton(true);
                if (!mHasRegisterReaded) {
                    // The request is sent only if messages were shown. Otherwise the state is
                    // recorded straight away so the result code is still set.
                    if (mList.size() > 0) {
                        presenter.registerReadedStatus(REGISTER_READED_PARAM);
                    } else {
                        setHasRegisterReaded();
                    }
                }
            }
        }
    }

    @Override
    public void setCommentedMsgs(List<PushBean<ExtrasCommented>> list, boolean isLast) {

    }

    @Override
    public void registerReadedStatusRet(boolean bSuccess) {
        // Either outcome counts as registered.
        setHasRegisterReaded();
    }

    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        setResult(MSG_LIKED_READED);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void getProjectDetailRet(ProjectDetailBean bean) {

    }

    @Override
    public void getError(Throwable throwable) {
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
