/*
 * Shows the user's comment notifications as a paged list, unread ones first and then read history
 * when asked. initFragment wires the views and asks the presenter for page 1. The presenter
 * answers through setCommentedMsgs, which replaces or appends to mList, the list the adapter
 * draws, and decides when to switch from unread to read messages. currPage and mGetReadedMsgs
 * together select what the next request fetches, and switching mode always restarts at page 1.
 * Once the unread pages run out, the server is sent the read-status registration and
 * MSG_COMMENTED_READED becomes the activity result for the caller.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.nordelin.tjhx.ui.adapter.CommentedMsgListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论消息-列表
 *
 */

public class MsgCommentedActivity extends BaseActivity<MsgUserContract.Presenter> implements MsgUserContract.View, CommentedMsgListAdapter.OnItemClickListener {

    /**
     * Result code passed to setResult once the unread comments count as handled, so the calling
     * screen can react when this one finishes.
     */
    public final static int MSG_COMMENTED_READED = 12;  //已阅读所有评论消息
    /**
     * Number of messages asked for in each page request.
     */
    public static final int PAGE_SIZE = 16;

    /**
     * Comma-separated message kinds sent together in a single registerReadedStatus call.
     */
    private static final String REGISTER_READED_PARAM = "comment_works,comment_reply";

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


    private CommentedMsgListAdapter mAdapter;
    /**
     * Handed to the adapter when it is created; each change to this list is followed by an adapter
     * notify call so the RecyclerView stays in step.
     */
    private List<PushBean<ExtrasCommented>> mList = new ArrayList<>();

    /**
     * Page of the latest request; setCommentedMsgs uses it to tell a first page (replace all rows)
     * from a later one (append rows).
     */
    private int currPage = 1;  // 获取最新评论消息默认获取当前页为1
    private boolean mGetReadedMsgs = false;  //是否获取已读消息标识，否则获取未获取标识
    /**
     * Only ever set to true, which keeps registerReadedStatus from being requested a second time
     * on this screen.
     */
    private boolean mHasRegisterReaded = false;  //是否已注册已读状态

    @Override
    public int gerResId() {
        return R.layout.activity_msgcommented;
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
        // Without a network nothing is requested and the retry bar is shown instead; tapping its
        // text starts the first load.
        if (ToolUtils.isOpenNetwork(this)){
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MsgUserContract.Presenter setPresenter() {
        return new MsgUserPresenter(this);
    }

    private void initRecyclerview() {
        // The adapter is built once, so a repeated call reuses it and its click listener.
        if (mAdapter == null){
            mAdapter = new CommentedMsgListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);     //是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);     //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);     //内容不满一页时是否可以上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MsgCommentedActivity.this)){ // 有网络连接
                    // Pre-increment moves the page forward before the request, e.g. from 1 to 2;
                    // if the request fails, getError replaces currPage with what
                    // pageAfterFailedLoad returns.
                    getLikedMsgsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    // Ends the load-more spinner as failed; currPage was not incremented, so the
                    // next pull asks for the same page.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MsgCommentedActivity.this)){ // 有网络连接
                    // Retries the current page in the current mode, then hides the retry bar and
                    // shows the list.
                    getLikedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    private void getLikedMsgsByPage(int page) {
        // The read/unread flag together with the page picks which messages come back.
        presenter.getCommentedMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_reply:
                Intent intent = new Intent(this, CommentFastReplyActivity.class);
                // Ids arrive as strings and are parsed with Long.valueOf, which throws
                // NumberFormatException for null or non-numeric text.
                intent.putExtra("modelUid", Long.valueOf(mList.get(position).getExtras().getModelUid()));
                intent.putExtra("toUid", Long.valueOf(mList.get(position).getExtras().getFromUid()));
                String commentId = mList.get(position).getExtras().getId();
                String pid = mList.get(position).getExtras().getPid();
                // A comment with no parent id uses its own id as the parent, e.g. id "57" with an
                // empty pid sends commentPid 57.
                if (TextUtils.isEmpty(pid)) {
                    pid = commentId;
                }
                intent.putExtra("commentId", Long.valueOf(commentId));
                intent.putExtra("commentPid", Long.valueOf(pid));
                intent.putExtra("toName", mList.get(position).getExtras().getFromName());
                startActivity(intent);
                break;
            case R.id.rl_project:
                // The loading dialog shown here is closed in the catch if parsing the id or the
                // presenter call throws.
                if (ToolUtils.checkNetwork(this) ){
                    ToolUtils.showLodaing(this);
                    try {
                        presenter.getProjectDetail(Long.parseLong(mList.get(position).getExtras().getModelUid()));
                    }catch (Exception e){
                        ToolUtils.cancelDialog2();
                        showMsg(e.getMessage());
                    }
                }
                break;
        }

    }

    @Override
    public void onMoreHistoryClick() {  //查看更多历史消息
        // Switches to read history from page 1 and clears the no-more-data state left by the
        // finished unread list so load-more works again.
        mGetReadedMsgs = true;
        currPage = 1;
        refreshLayout.setNoMoreData(false);
        if (ToolUtils.isOpenNetwork(this)){ // 有网络连接
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isEnd) {
        // The first unread request came back empty and final: the screen marks registration done,
        // switches to history and fetches page 1 again, so the user sees read messages instead of
        // a blank list; the return skips drawing the empty result.
        if (currPage == 1 && !mGetReadedMsgs && isEnd && commentedMsgs.size() == 0) {  //未获取过历史消息为空，并且是最后一页，服务器没有未读消息时，继续再去获取一次
            mGetReadedMsgs = true;
            setHasRegisterReaded();
            getLikedMsgsByPage(currPage);
            return;
        }

        if (currPage > 1) {  //上拉加载更多
            refreshLayout.finishLoadMore(true);
            if (commentedMsgs == null || commentedMsgs.size() == 0) {  //没有数据时
                ToastUtils.showShort("没有数据啦");
            } else {
                // The inserted range starts at the old size, e.g. 16 rows plus 16 new ones
                // notifies positions 16 to 31.
                int dataSize = mList.size();
                mList.addAll(commentedMsgs);
                mAdapter.notifyItemRangeInserted(dataSize, commentedMsgs.size());
            }
        } else {  //第一页数据
            if (mGetReadedMsgs) {  //获取历史消息,清除历史按钮
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            // A first page replaces every row, including those from the other mode, and the list
            // jumps back to the top.
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(commentedMsgs);
            // The empty view is only toggled in history mode; in unread mode it keeps its current
            // visibility.
            if (mGetReadedMsgs) { // 获取历史消息时，为空则显示空页面
                if (commentedMsgs != null && commentedMsgs.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // On the last page load-more is switched off. Only in unread mode does the history button
        // appear and read status get registered, and only when rows exist; with none, registration
        // is marked done locally.
        if (isEnd){  //没有更多数据
            refreshLayout.setNoMoreData(true);
            //未读消息已加载完，增加查看历史消息按钮
            if (!mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(true);
                if (!mHasRegisterReaded) {//已到最后还未注册已读状态
                    if (mList.size() > 0) { //有消息才有必要注册已读状态
                        presenter.registerReadedStatus(REGISTER_READED_PARAM);
                    } else {
                        setHasRegisterReaded();
                    }
                }
            }
        }
    }

    @Override
    public void registerReadedStatusRet(boolean result) {
        // The result flag is not inspected: true or false both mark registration done and set the
        // result code.
        setHasRegisterReaded();
    }

    //获取项目详细资料
    @Override
    public void getProjectDetailRet(ProjectDetailBean projectDetailBean) {
       // A null detail does nothing; otherwise the single project is wrapped in a one-item list
       // and opened at index 0.
       if (projectDetailBean != null){
           ArrayList<ProjectDetailBean> projectDetailBeans = new ArrayList<>();
           projectDetailBeans.add(projectDetailBean);
           ModelDetailActivity.requestForFullscreen(this, null, null, projectDetailBeans, 0);
       }

    }

    /**
     * Sets the flag that stops further registration and records MSG_COMMENTED_READED as the result
     * code, with no Intent data.
     */
    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        setResult(MSG_COMMENTED_READED);
    }

    /**
     * Followed and liked callbacks come with MsgUserContract.View and do nothing on this screen.
     */
    @Override
    public void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isEnd) {

    }

    @Override
    public void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isEnd) {

    }

    @Override
    public void getError(Throwable throwable) {
        // The failed page goes to pageAfterFailedLoad with the refresh layout, and the page it
        // returns becomes currPage.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
