/*
 * Shows a paged list of notification messages, first the unread ones and then the read history.
 * initFragment sets up the list and the load-more footer and asks the presenter for page 1; the
 * presenter answers through setNotificationMsgs or getError. Both callbacks depend on currPage and
 * mGetReadedMsgs, which the request paths change before each call, so a reply is read against the
 * page and mode that were requested. When the unread list ends, read status is registered once and
 * MSG_NOTIFICATION_READED becomes the activity result; tapping a goods_to_recv item opens
 * ReceivingDetailActivity.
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
import com.nordelin.tjhx.mvp.contract.MsgNotificationContract;
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.mvp.presenter.MsgNotificationPresenter;
import com.nordelin.tjhx.ui.adapter.NotificationMsgListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgNotificationActivity extends BaseActivity<MsgNotificationContract.Presenter> implements MsgNotificationContract.View, NotificationMsgListAdapter.OnItemClickListener{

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
     * Passed to the adapter at creation; the code changes this list and then calls the adapter's
     * notify methods, so every change must be followed by one of them.
     */
    private List<PushBean<ExtrasNotification>> mList = new ArrayList<>();
    private NotificationMsgListAdapter mAdapter;
    /**
     * One-based page of the latest request: load-more raises it before asking, history mode resets
     * it to 1, and getError replaces it with whatever ToolUtils.pageAfterFailedLoad returns.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;

    public static final int MSG_NOTIFICATION_READED = 14; // 未读消息处理成功的返回结果码
    private boolean mGetReadedMsgs = false; // 是否获取已读历史消息
    /**
     * Once true, setNotificationMsgs no longer asks the presenter to register read status; it is
     * set on the server reply or when there was nothing unread to register.
     */
    private boolean mHasRegisterReaded = false;

    public static final int MSG_NOTIFICATION_REQUEST_CODE = 3100; // 3100：通知

    @Override
    public int gerResId() {
        return R.layout.activity_msgnotification;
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

        // 获取通知消息
        if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MsgNotificationContract.Presenter setPresenter() {
        return new MsgNotificationPresenter(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            // The adapter is built only once, so calling this again keeps the same adapter, list
            // and click listener.
            mAdapter = new NotificationMsgListAdapter(mList);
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
        // Load-more stays off while the list does not fill the screen, so a short first page never
        // triggers a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override//监听加载更多
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
                    // The page is raised before the request; if it fails, getError corrects
                    // currPage through ToolUtils.
                    currPage ++;
                    getLikedMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Reporting failure stops the footer's loading state; currPage is left
                    // unchanged because nothing was requested.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
                    // Retries currPage as it stands, so a first load that never ran or failed asks
                    // for page 1 again.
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
        // mGetReadedMsgs picks unread or read history; the second argument is always null here.
        presenter.getNotificationMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(int position) {
        // Returns early whenever ToolUtils.isInvalidClick reports true, so such a tap opens
        // nothing.
        if (ToolUtils.isInvalidClick()) return;
        String bizType = mList.get(position).getExtras().getBizType();
        // Only goods_to_recv leads anywhere; works_status and any other biz type leave the tap
        // with no effect.
        switch (bizType) {
            case "goods_to_recv": // 寄售
                Intent intent = new Intent(MsgNotificationActivity.this, ReceivingDetailActivity.class);
                ExtrasNotification extras = mList.get(position).getExtras();
                ReceivingProjectBean projectBean = new ReceivingProjectBean();
                projectBean.setId(Long.valueOf(extras.getId()));
                projectBean.setFromUid(Long.valueOf(extras.getFromUid()));
                projectBean.setFromName(extras.getFromName());
                projectBean.setGoodsName(extras.getGoodsName());
                projectBean.setGoodsDesc(extras.getDesc());
                projectBean.setSellingPrice(Double.valueOf(extras.getSellingPrice()));
                projectBean.setSendTime(extras.getSendTime());
                projectBean.setExpireTime(extras.getExpireTime());
                projectBean.setAvatarUrl(extras.getFromAvatarUrl());
                projectBean.setCoverUrl(extras.getCoverUrl());
                projectBean.setLink(extras.getLink());
                // A comma list such as "a,b" becomes ["a","b"], a single tag is added whole, and
                // an empty or null value leaves the bean's tags unset.
                if (!TextUtils.isEmpty(extras.getTags())) {
                    List<String> tags = new ArrayList<>();
                    if (extras.getTags().contains(",")) {
                        tags.addAll(Arrays.asList(extras.getTags().split(",")));
                    } else {
                        tags.add(extras.getTags());
                    }
                    projectBean.setTags(tags);
                }
                // Missing cover sizes stay null in the bean instead of becoming 0.
                projectBean.setCoverWidth(extras.getCoverWidth() != null ? Integer.valueOf(extras.getCoverWidth()) : null);
                projectBean.setCoverHeight(extras.getCoverHeight() != null ? Integer.valueOf(extras.getCoverHeight()) : null);
                intent.putExtra("ReceivingProjectBean", projectBean);
                startActivityForResult(intent, MSG_NOTIFICATION_REQUEST_CODE);
                break;
            case "works_status": // 审核

                break;
        }
    }

    @Override
    public void onMoreHistoryClick() { // 获取已读历史消息
        // Switching to read history restarts paging at page 1 and clears the no-more-data flag
        // left by the unread list, so load-more works again.
        mGetReadedMsgs = true;
        currPage = 1; // 获取历史已读消息，重置页数
        refreshLayout.setNoMoreData(false);
        if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
            getLikedMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNotificationMsgs(List<PushBean<ExtrasNotification>> list, boolean isLast) {
        // An empty, final first page of unread messages switches straight to read history: nothing
        // needs marking as read, so the flag and result are set, page 1 is requested again, and
        // the empty reply is not drawn.
        if (currPage==1 && !mGetReadedMsgs && isLast && list.size()==0) {
            mGetReadedMsgs = true; // 如果第1没有分页，且无未读消息，则获取已读历史消息
            setHasRegisterReaded();
            getLikedMsgsByPage(currPage);
            return;
        }
        // A page above 1 is a load-more reply and is appended; for example, with 16 rows shown and
        // 16 new ones, notifyItemRangeInserted(16, 16) adds rows 16 to 31.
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
                // The button that loads history is hidden once history is the list being shown.
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            // A first page replaces the whole list and scrolls to the top, since it may follow a
            // switch from unread to read messages.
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

        // On the last page load-more is turned off; for unread messages the history button appears
        // and read status is registered once, but only when some unread messages were shown,
        // otherwise it is just marked done.
        if (isLast) {
            refreshLayout.setNoMoreData(true);

            if (!mGetReadedMsgs) { // 获取未读消息
                mAdapter.showMoreHistoryButton(true);
                if (!mHasRegisterReaded) {
                    if (mList.size() > 0) {
                        presenter.registerReadedStatus();
                    } else {
                        setHasRegisterReaded();
                    }
                }
            }
        }
    }

    @Override
    public void registerReadedStatusRet(boolean bSuccess) {
        // The result is set whatever bSuccess says, so the caller gets MSG_NOTIFICATION_READED
        // even after a failed registration.
        setHasRegisterReaded();
    }

    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        // Result code 14 is used in place of a standard result code, so the caller must check for
        // MSG_NOTIFICATION_READED itself.
        setResult(MSG_NOTIFICATION_READED);
    }

    @Override
    public void getError(Throwable throwable) {
        // The page to use after a failed load comes from ToolUtils.pageAfterFailedLoad, which is
        // also given the refresh layout.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
