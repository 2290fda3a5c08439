/*
 * Lists merchandise orders page by page in a SmartRefreshLayout. Pull to refresh reloads page 1,
 * and load more asks the presenter for the next page. currPage is shared state: it is advanced
 * before a load, rolled back when the network check or a load-more request fails, and read in
 * setMerchandiseOrders to choose between replacing and appending to mList. Item buttons start pick
 * up, receipt or send actions, and their success callbacks reload from page 1. Other taps open
 * MerchandiseOrderDetailActivity. A sticky MerchandiseOrdersUpdateEvent also triggers a reload,
 * and the EventBus registration made in initFragment is undone in onDestroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.event.MerchandiseOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.MerchandiseOrdersContract;
import com.nordelin.tjhx.mvp.presenter.MerchandiseOrdersPresenter;
import com.nordelin.tjhx.ui.adapter.MerchandiseOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商品订单（买家）：提货、确认收货，点击查看订单详情
 */
public class MerchandiseOrdersActivity extends BaseActivity<MerchandiseOrdersContract.Presenter>
        implements MerchandiseOrdersContract.View, MerchandiseOrdersAdapter.OnItemClickListener {
    /**
     * Sent as the page size. The end of the list is decided by the presenter's isLastPage flag,
     * not by comparing a page's length with this.
     */
    private static final int PAGE_SIZE = 16;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<MerchandiseOrderBean> mList = new ArrayList<>();
    private MerchandiseOrdersAdapter mAdapter;
    private int currPage = 1;

    @Override
    public int gerResId() {
        return R.layout.activity_merchandiseorders;
    }

    @Override
    public MerchandiseOrdersContract.Presenter setPresenter() {
        return new MerchandiseOrdersPresenter(this);
    }

    /**
     * Seller screens list the orders of their goods and may send them.
     */
    protected boolean isSeller() {
        // Returning false makes this screen call getMerchandiseOrders and open details with
        // isSeller false. Overriding it to return true switches both.
        return false;
    }

    @Override
    public void initFragment() {
        mAdapter = new MerchandiseOrdersAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Load more stays off while the list does not fill the screen, so a short first page does
        // not at once trigger a page 2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // currPage is incremented before the request, so setMerchandiseOrders sees the page being
        // loaded. Failures roll it back.
        refreshLayout.setOnLoadMoreListener(layout -> getOrdersByPage(++currPage));
        // Registered before the first load. A sticky event already posted is delivered on
        // registration and calls refresh as well.
        EventBus.getDefault().register(this);
        refresh();
    }

    private void refresh() {
        // Clears a previous no-more-data state, so load more works again after a reload.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        getOrdersByPage(currPage);
    }

    private void getOrdersByPage(int page) {
        if (!ToolUtils.checkNetwork(this)) {
            // Offline: undoes the advance made by load more (for example, currPage 3 goes back to
            // 2) and stops both indicators as failed.
            if (page > 1) currPage--;
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            return;
        }
        // Both calls ask for every order with no filters, differing only in whose orders are
        // listed.
        if (isSeller()) {
            presenter.getMerchantMerchandiseOrders(null, null, null, null, page, PAGE_SIZE);
        } else {
            presenter.getMerchandiseOrders(null, null, null, null, page, PAGE_SIZE);
        }
    }

    @Override
    public void setMerchandiseOrders(List<MerchandiseOrderBean> orders, boolean isLastPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Once the last page has arrived, load more stays disabled until the next refresh resets
        // it.
        if (isLastPage) refreshLayout.setNoMoreData(true);
        // currPage 1 means a reload, so old rows are dropped; later pages are appended.
        if (currPage == 1) mList.clear();
        // A null list is treated as an empty page.
        if (orders != null) mList.addAll(orders);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores rapid repeat clicks and any position outside mList.
        if (ToolUtils.isInvalidClick() || position < 0 || position >= mList.size()) return;
        long orderId = mList.get(position).getOrderId();
        // The tapped child view's id picks the action. Any other id, including the row itself,
        // opens the detail screen.
        switch (view.getId()) {
            case R.id.tv_pickup:
                // The loading dialog is dismissed either by the matching callback ending in Ret or
                // by getError.
                ToolUtils.showLoadingCanCancel(this);
                presenter.pickMerchandiseOrder(orderId);
                break;
            case R.id.tv_confirm_receipt:
                ToolUtils.showLoadingCanCancel(this);
                presenter.recvMerchandiseOrder(orderId);
                break;
            case R.id.tv_send:
                ToolUtils.showLoadingCanCancel(this);
                presenter.sendMerchandiseOrder(orderId);
                break;
            default:
                startActivity(new Intent(this, MerchandiseOrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isSeller", isSeller()));
                break;
        }
    }

    @Override
    public void recvMerchandiseOrderRet() {
        ToolUtils.cancelDialog2();
        showMsg("收货成功");
        // Reloads from page 1, so the order's new state replaces the whole list.
        refresh();
    }

    @Override
    public void pickMerchandiseOrderRet() {
        ToolUtils.cancelDialog2();
        showMsg("提货成功");
        refresh();
    }

    @Override
    public void sendMerchandiseOrderRet() {
        ToolUtils.cancelDialog2();
        showMsg("发货成功");
        refresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(MerchandiseOrdersUpdateEvent event) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        refresh();
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        // Only a failed load more, seen as the Loading state with currPage above 1, rolls the page
        // back. A failed refresh or action leaves currPage as it is.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showMsg(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Balances the register call made in initFragment, so events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
