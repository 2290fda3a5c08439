/*
 * Lists finished shooting orders in a vertical list with pull-to-refresh and load-more, 16 orders
 * per page. initDate sets up the views, requests page 1 if the network is up and registers with
 * EventBus. Refresh and AssignedOrdersUpdateEvent go back to page 1, and load-more asks for the
 * next page. The presenter answers through setShootingOrders, which replaces or appends depending
 * on currPage, or through getError, which ends the animation and rolls the page back. Tapping an
 * order opens OrderDetailAssignedActivity with its id.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.event.AssignedOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.AssignedOrdersContract;
import com.nordelin.tjhx.mvp.presenter.AssignedOrdersPresenter;
import com.nordelin.tjhx.ui.activity.OrderDetailAssignedActivity;
import com.nordelin.tjhx.ui.adapter.AssignedOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignedOrdersFinishedFragment extends BaseFragment<AssignedOrdersContract.Presenter> implements AssignedOrdersContract.View,AssignedOrdersAdapter.OnItemClickListener {
    public static final int PAGE_SIZE = 16;
    private ArrayList<ShootingOrderBean> mList = new ArrayList<>();
    private AssignedOrdersAdapter mAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page of the latest request, starting at 1; it drives replace-versus-append in
     * setShootingOrders and the rollback in getError.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assignedordersfinished;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        // Offline at start, no request is sent and the retry bar is shown instead.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getOrdersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public AssignedOrdersContract.Presenter setPresenter() {
        return new AssignedOrdersPresenter(this);
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);// 是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);// 是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Pre-increment: currPage 1 requests page 2, and getError returns it to 1 if
                    // that fails.
                    getOrdersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // A refresh resets paging and re-enables load-more that an earlier last page
                    // turned off.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Retry repeats the current page, which is page 1 unless a load-more has
                    // already succeeded.
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
    }

    private void getOrdersByPage(int page) {
        presenter.getFinishedShootingOrders(null, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AssignedOrdersAdapter(mList, true);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getError(Throwable throwable) {
        // A failure on a later page undoes the increment and ends load-more; a failure on page 1
        // only ends the refresh.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * 获取网络返回数据
     * @param list
     * @param noMoreData
     */
    @Override
    public void setShootingOrders(List<ShootingOrderBean> list, boolean noMoreData) {
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // Later pages are appended at the old end, for example 16 shown plus 5 new gives insert
        // range (16, 5).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("\u6ca1\u6709\u6570\u636e\u5566");
                return;
            }
            int insertPos = mList.size();
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(insertPos, list.size());
        } else {
            refreshLayout.finishRefresh();
            mList.clear();
            // The empty view is toggled here by hand, since this list has no empty view of its
            // own.
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            }else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls back to the top only when there is something to show.
            if (mList.size() > 0){
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    /**
     * RV item 点击监听
     */
    @Override
    public void onItemClick(int position) {
        // Passes the id of the tapped order to the detail screen under "id".
        startActivity(new Intent(getContext(), OrderDetailAssignedActivity.class).putExtra("id", mList.get(position).getId()));
    }

    /**
     * Sticky, so an update posted earlier is delivered at registration and sends a page-1 request
     * right after the one in initDate. Offline, the event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(AssignedOrdersUpdateEvent event) {
        if (ToolUtils.isOpenNetwork(getContext())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops update events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
