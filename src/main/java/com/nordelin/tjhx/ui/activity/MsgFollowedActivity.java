/*
 * Shows the user's new-follower notifications as a paged list, unread ones first and then read
 * history on request. initFragment sets up the views and asks the presenter for page 1. Results
 * come back through setFollowedMsgs, which replaces or appends to mList, the list the adapter
 * displays, and decides when to switch from unread to read. currPage and mGetReadedMsgs together
 * select the next request. When the unread list is exhausted, read status is registered with the
 * server and MSG_FOLLOWED_READED becomes the activity result; tapping an item opens the follower's
 * homepage.
 */
package com.nordelin.tjhx.ui.activity;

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
import com.nordelin.tjhx.ui.adapter.FollowedMsgListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注消息-列表
 *
 */
public class MsgFollowedActivity extends BaseActivity<MsgUserContract.Presenter> implements MsgUserContract.View, FollowedMsgListAdapter.OnItemClickListener {

    /**
     * Result code set once follow messages count as handled; the comment-message screen uses 12
     * for the same purpose.
     */
    public final static int MSG_FOLLOWED_READED = 11;  //已阅读所有关注消息
    public static final int PAGE_SIZE = 16;

    /**
     * Message kind sent with registerReadedStatus for this screen.
     */
    private static final String REGISTER_READED_PARAM = "fans_following";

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


    private FollowedMsgListAdapter mAdapter;
    /**
     * Given to the adapter when it is created; every change here is followed by an adapter notify
     * call.
     */
    private List<PushBean<ExtrasFollowed>> mList = new ArrayList<>();

    /**
     * Page of the latest request; a value of 1 means the next result replaces the list, and a
     * higher value means it is appended.
     */
    private int currPage = 1;  // 获取最新关注消息默认获取当前页为1
    private boolean mGetReadedMsgs = false;  //是否获取已读消息标识，否则获取未获取标识
    /**
     * Only ever set to true, so registration is requested at most once per screen.
     */
    private boolean mHasRegisterReaded = false;  //是否已注册已读状态

    @Override
    public int gerResId() {
        return R.layout.activity_msgfollowed;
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
        if (mAdapter == null){
            mAdapter = new FollowedMsgListAdapter(mList);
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
                if (ToolUtils.isOpenNetwork(MsgFollowedActivity.this)){ // 有网络连接
                    // The page moves forward before the request, e.g. from 2 to 3; getError later
                    // replaces currPage with what pageAfterFailedLoad returns.
                    getLikedMsgsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    // With no network the spinner ends as failed and currPage stays unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MsgFollowedActivity.this)){ // 有网络连接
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
        // The mode flag and the page pick the messages, and PAGE_SIZE caps each page at 16.
        presenter.getFollowedMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }


    @Override
    public void onItemClick(int position) {
        // isInvalidClick filters repeated taps, so a fast double tap does not open the homepage
        // twice.
        if (ToolUtils.isInvalidClick()) {  //防止重复点击
            return ;
        }
        // Items without a sender id are ignored; otherwise the id string is parsed with
        // Long.valueOf, which throws for non-numeric text.
        if (!TextUtils.isEmpty(mList.get(position).getExtras().getFromUid())) {
            PersonalHomepageActivity.gotoHomepage(this, Long.valueOf(mList.get(position).getExtras().getFromUid()));
        }
    }


    @Override
    public void onMoreHistoryClick() {  //查看更多历史消息
        // Switches to read history at page 1 and clears no-more-data so load-more becomes
        // available again.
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
    public void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isEnd) {
        // The first unread page came back empty and final, so the screen marks registration done,
        // switches to history and fetches page 1 again; the return skips drawing the empty result.
        if (currPage == 1 && !mGetReadedMsgs && isEnd && followedMsgs.size() == 0){  //未获取过历史消息为空，并且是最后一页，服务器没有未读消息时，继续再去获取一次
            mGetReadedMsgs = true;
            if (!mHasRegisterReaded) {
                setHasRegisterReaded();
            }
            getLikedMsgsByPage(currPage);
            return;
        }
        if(currPage > 1){   //上拉加载更多
            refreshLayout.finishLoadMore(true);
            if (followedMsgs == null || followedMsgs.size() == 0 ){
                ToastUtils.showShort("没有数据啦");
            }else{
                // New rows go after the old ones, e.g. with 32 rows and 5 new, positions 32 to 36
                // are notified.
                int dataSize = mList.size();
                mList.addAll(followedMsgs);
                mAdapter.notifyItemRangeInserted(dataSize, followedMsgs.size());
            }
        }else{  //第一页数据
            if (mGetReadedMsgs) {  //获取历史消息,清除历史按钮
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            // A first page replaces all rows, including those of the previous mode, and scrolls
            // back to the top.
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(followedMsgs);
            if (mGetReadedMsgs){ // 获取历史消息时，为空则显示空页面
                if (followedMsgs != null && followedMsgs.size() > 0){
                    rlEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // On the last unread page the history button appears, and read status is registered once
        // with the server when rows exist, or marked done locally when there are none.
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
        // The result flag is not checked; any reply marks registration done.
        setHasRegisterReaded();

    }

    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        // Sets the result code without Intent data.
        setResult(MSG_FOLLOWED_READED);
    }

    /**
     * Liked, commented and project-detail callbacks come with MsgUserContract.View and do nothing
     * here.
     */
    @Override
    public void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isEnd) {

    }

    @Override
    public void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isEnd) {

    }

    @Override
    public void getProjectDetailRet(ProjectDetailBean projectDetailBean) {

    }

    @Override
    public void getError(Throwable throwable) {
        // The failed page goes to pageAfterFailedLoad with the refresh layout, and its return
        // value becomes currPage.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
