package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.bean.callback.UnreadStatBean;
import com.nordelin.tjhx.event.NordelinPushEvent;
import com.nordelin.tjhx.mvp.contract.MessageContract;
import com.nordelin.tjhx.mvp.presenter.MessagePresenter;
import com.nordelin.tjhx.receive.NordelinPushMessageHelper;
import com.nordelin.tjhx.ui.activity.ChattingActivity;
import com.nordelin.tjhx.ui.activity.MsgCommentedActivity;
import com.nordelin.tjhx.ui.activity.MsgFollowedActivity;
import com.nordelin.tjhx.ui.activity.MsgLikedActivity;
import com.nordelin.tjhx.ui.activity.MsgNotificationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.MessageListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：点赞、关注、评论、通知四个入口及未读数，推送消息、系统通知和会话列表
 */
public class MessageFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View,
        MessageListAdapter.OnItemClickListener {
    private static final int PAGE_SIZE = 16;
    private static final int REQUEST_CODE_CHATTING = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_liked_count)
    TextView tvLikedCount;
    @BindView(R.id.tv_followed_count)
    TextView tvFollowedCount;
    @BindView(R.id.tv_commented_count)
    TextView tvCommentedCount;
    @BindView(R.id.tv_notification_count)
    TextView tvNotificationCount;

    private final List<ConversationBean> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageContract.Presenter setPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initDate() {
        mAdapter = new MessageListAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setPushMessage(NordelinPushMessageHelper.getInstance().getCurrentPushMessage());
        mAdapter.setSystemNotification(NordelinPushMessageHelper.getInstance().getCurrentSystemNotification());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (ToolUtils.checkNetwork(getContext())) {
                presenter.getConversations(++currPage, PAGE_SIZE);
            } else {
                layout.finishLoadMore(false);
            }
        });
        EventBus.getDefault().register(this);
        refresh();
    }

    private void refresh() {
        if (!ToolUtils.checkNetwork(getContext())) {
            refreshLayout.finishRefresh(false);
            return;
        }
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        presenter.getUnreadStat();
        presenter.getConversations(currPage, PAGE_SIZE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) refresh();
    }

    @OnClick({R.id.ll_liked, R.id.ll_followed, R.id.ll_commented, R.id.ll_notification})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.ll_liked:
                startActivity(new Intent(getContext(), MsgLikedActivity.class));
                break;
            case R.id.ll_followed:
                startActivity(new Intent(getContext(), MsgFollowedActivity.class));
                break;
            case R.id.ll_commented:
                startActivity(new Intent(getContext(), MsgCommentedActivity.class));
                break;
            case R.id.ll_notification:
                startActivity(new Intent(getContext(), MsgNotificationActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(int type, View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        if (type == MessageListAdapter.TYPE_SN) {
            startActivity(new Intent(getContext(), MsgNotificationActivity.class));
            return;
        }
        if (type != MessageListAdapter.TYPE_NORMAL) return;
        int index = mAdapter.getDataPosition(position);
        if (index < 0 || index >= mList.size()) return;
        ConversationBean bean = mList.get(index);
        if (view.getId() == R.id.iv_avatar) {
            PersonalHomepageActivity.gotoHomepage(getContext(), bean.getTargetUid());
        } else {
            ChattingActivity.goToChattingForResult(REQUEST_CODE_CHATTING, this, bean.getTargetUid(),
                    bean.getTargetPhone(), bean.getTargetName(), bean.getTargetAvatarUrl());
        }
    }

    @Override
    public void getUnreadStatRet(UnreadStatBean bean) {
        if (bean == null) return;
        setCount(tvLikedCount, bean.getLikedCount());
        setCount(tvFollowedCount, bean.getFollowedCount());
        setCount(tvCommentedCount, bean.getCommentedCount());
        setCount(tvNotificationCount, bean.getNotificationCount());
    }

    private void setCount(TextView tv, int count) {
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void setConversations(List<ConversationBean> datas, boolean isLastPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLastPage) refreshLayout.setNoMoreData(true);
        if (currPage == 1) mList.clear();
        if (datas != null) mList.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteImSessionRet(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            mAdapter.notifyItemRemoved(mAdapter.getAdapterPosition(position));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NordelinPushEvent event) {
        mAdapter.setPushMessage(NordelinPushMessageHelper.getInstance().getCurrentPushMessage());
        mAdapter.setSystemNotification(NordelinPushMessageHelper.getInstance().getCurrentSystemNotification());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHATTING) refresh();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
        ToolUtils.cancelDialog2();
    }

    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showMsg(throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
