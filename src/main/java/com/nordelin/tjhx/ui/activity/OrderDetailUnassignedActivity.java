/*
 * Shows one order that has no photographer yet and lets the user grab it. On start, it reads the
 * order id from the intent, sets up pull-to-refresh and asks the presenter for the detail. The
 * presenter answers through getOrderDetailUnassignedRet, which caches the bean and fills the
 * views. The copy, navigation and chat taps read that cached bean, so they do nothing until the
 * first result arrives. A grab goes through the presenter, and grabShootingOrderRet posts sticky
 * update events for both order lists and then closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.OrderDetailUnassignedBean;
import com.nordelin.tjhx.event.AssignedOrdersUpdateEvent;
import com.nordelin.tjhx.event.UnassignedOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.OrderDetailUnassignedContract;
import com.nordelin.tjhx.mvp.presenter.OrderDetailUnassignedPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailUnassignedActivity extends BaseActivity<OrderDetailUnassignedContract.Presenter> implements OrderDetailUnassignedContract.View{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_info_state)
    TextView tvOrderInfoState;
    @BindView(R.id.tv_order_info_num)
    TextView tvOrderInfoNum;
    @BindView(R.id.tv_order_info_address)
    TextView tvOrderInfoAddress;
    @BindView(R.id.tv_order_info_version)
    TextView tvOrderInfoVersion;
    @BindView(R.id.tv_order_info_contacts)
    TextView tvOrderInfoContacts;
    @BindView(R.id.iv_grab)
    ImageView ivGrab;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_order_info_create_time)
    TextView tvOrderInfoCreateTime;
    @BindView(R.id.tv_order_info_desc)
    TextView tvOrderInfoDesc;
    /**
     * Set to -1 when the intent has no "id" extra; that value is still passed unchanged to every
     * presenter request.
     */
    private long mOrderId;
    /**
     * Stays null until the first detail response, and is replaced on every refresh.
     */
    private OrderDetailUnassignedBean mOrderDetailUnassignedBean;

    @Override
    public int gerResId() {
        return R.layout.activity_orderdetailunassigned;
    }

    @Override
    public void initFragment() {
        mOrderId = getIntent().getLongExtra("id", -1);

        // Set up before the first request, because the result callback calls finishRefresh on this
        // layout.
        initRefreshLayout();
        updateInfo();
    }

    private void updateInfo(){
        // Without network, nothing is requested and no loading indicator appears, so the screen
        // stays unfilled until a pull-to-refresh succeeds.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLodaing(this);
            presenter.getOrderDetailUnassigned(mOrderId);
        }
    }

    /**
     * Configured for pull-to-refresh only: load-more is off and marked as having no more data.
     */
    private void initRefreshLayout(){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(OrderDetailUnassignedActivity.this)) {
                    presenter.getOrderDetailUnassigned(mOrderId);
                } else {
                    // Ends the refresh as failed right away; on the network path, the spinner ends
                    // only when getOrderDetailUnassignedRet calls finishRefresh.
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    @OnClick(value = {R.id.btn_back, R.id.tv_order_info_num_copy, R.id.ll_order_info_address, R.id.iv_grab, R.id.tv_order_info_chat})
    public void onClick(View v) {
        // A click rejected by this check is dropped for every id, including back.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_order_info_num_copy:
                // Copies the same outTradeNo that the result callback shows in tvOrderInfoNum.
                if (mOrderDetailUnassignedBean != null
                        && mOrderDetailUnassignedBean.getDemandSummary() != null) {
                    ToolUtils.copy(this, mOrderDetailUnassignedBean.getDemandSummary().getOutTradeNo());
                    showMsg("复制成功");
                }
                break;
            case R.id.ll_order_info_address:
                // Needs the same three values that decide ivNavigation's visibility; the demand
                // address is passed along without a null check.
                if (mOrderDetailUnassignedBean != null
                        && mOrderDetailUnassignedBean.getDemandSummary() != null
                        && mOrderDetailUnassignedBean.getDemandSummary().getLongitude() != null
                        && mOrderDetailUnassignedBean.getDemandSummary().getLatitude() != null
                        && mOrderDetailUnassignedBean.getDemandSummary().getPoiName() != null) {
                    NavigationActivity.gotoActivity(this,
                            mOrderDetailUnassignedBean.getDemandSummary().getLongitude(),
                            mOrderDetailUnassignedBean.getDemandSummary().getLatitude(),
                            mOrderDetailUnassignedBean.getDemandSummary().getPoiName(),
                            mOrderDetailUnassignedBean.getDemandSummary().getDemandAddress());
                }
                break;
            case R.id.iv_grab:
                if (ToolUtils.checkNetwork(this)) {
                    // This loading dialog can be cancelled, unlike the one in updateInfo; a
                    // success is reported through grabShootingOrderRet.
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.grabShootingOrder(mOrderId);
                }
                break;
            case R.id.tv_order_info_chat:
                // Needs only a loaded bean; the demander fields are passed as they are, even if
                // null.
                if (mOrderDetailUnassignedBean != null) {
                    ChattingActivity.goToChatting(this,
                            mOrderDetailUnassignedBean.getDemanderUid(),
                            mOrderDetailUnassignedBean.getDemanderImUsername(),
                            mOrderDetailUnassignedBean.getDemanderName(),
                            mOrderDetailUnassignedBean.getDemanderAvatarUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public OrderDetailUnassignedContract.Presenter setPresenter() {
        return new OrderDetailUnassignedPresenter(this);
    }

    @Override
    public void getOrderDetailUnassignedRet(OrderDetailUnassignedBean orderDetailUnassignedBean) {
        // Also called after the first load, when no pull gesture is in progress.
        refreshLayout.finishRefresh();
        mOrderDetailUnassignedBean = orderDetailUnassignedBean;
        // Runs even when the summary is null, so the grab button reflects the latest response
        // while the text fields keep their earlier values.
        ivGrab.setVisibility(orderDetailUnassignedBean.isCanGrab() ? View.VISIBLE : View.GONE);
        if (orderDetailUnassignedBean.getDemandSummary() != null) {
            tvOrderInfoState.setText(orderDetailUnassignedBean.getDemandSituation());
            tvOrderInfoNum.setText(orderDetailUnassignedBean.getDemandSummary().getOutTradeNo());
            tvOrderInfoAddress.setText(orderDetailUnassignedBean.getDemandSummary().getDemandAddress());
            tvOrderInfoVersion.setText(orderDetailUnassignedBean.getDemandSummary().getShootVersionName());
            tvOrderInfoContacts.setText(orderDetailUnassignedBean.getDemandSummary().getCustomer());
            tvOrderInfoCreateTime.setText(orderDetailUnassignedBean.getDemandSummary().getCommitTime());
            tvOrderInfoDesc.setText(orderDetailUnassignedBean.getDemandSummary().getDemandDesc());
            ivNavigation.setVisibility(orderDetailUnassignedBean.getDemandSummary().getLongitude() != null
                    && orderDetailUnassignedBean.getDemandSummary().getLatitude() != null
                    && orderDetailUnassignedBean.getDemandSummary().getPoiName() != null
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void grabShootingOrderRet() {
        showMsg("抢单成功");
        // Each sticky event is removed, then posted again, so a list screen that registers later
        // still gets one update. Both lists are refreshed because the grabbed order has moved from
        // the unassigned list to the assigned one.
        EventBus.getDefault().removeStickyEvent(UnassignedOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new UnassignedOrdersUpdateEvent());
        EventBus.getDefault().removeStickyEvent(AssignedOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new AssignedOrdersUpdateEvent());
        // Closes only after the events are posted, so the screen shown next can already see them.
        finish();
    }
}
