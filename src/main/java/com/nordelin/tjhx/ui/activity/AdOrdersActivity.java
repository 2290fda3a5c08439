/*
 * Lists the user's ad-slot orders page by page, copies an order's trade number on request, and
 * pays a payable order through the WeChat SDK before polling its state until it ends. A click on a
 * payable row shows a loading dialog and calls presenter.payForAdOrder. payForAdOrderRet stores
 * the PayOrder and sends a PayReq, and a PayFinishEvent from EventBus starts adUnifiedOrderQuery.
 * adUnifiedOrderQueryRet then reloads page 1 on SUCCESS, shows the state description when
 * endedUnpaid is true, and otherwise queries again after two seconds. mPayOrder is shared by the
 * pay reply, the event and each poll. onDestroy unregisters from EventBus and drops pending polls.
 * Paging and list updates follow the same currPage rules as the other order screens.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Handler;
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
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.AdOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.AdOrdersContract;
import com.nordelin.tjhx.mvp.model.entity.PayOrder;
import com.nordelin.tjhx.mvp.presenter.AdOrdersPresenter;
import com.nordelin.tjhx.ui.adapter.AdOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的广告位订单
 */
public class AdOrdersActivity extends BaseActivity<AdOrdersContract.Presenter> implements AdOrdersContract.View, AdOrdersAdapter.OnItemClickListener {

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
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private AdOrdersAdapter mAdapter;
    private ArrayList<AdOrderBean> mList = new ArrayList<>();
    public static final int PAGE_SIZE = 16;
    private int currPage = 1;
    /**
     * Replaced by each pay reply, including with null; onReceive ignores events while it is null.
     */
    private PayOrder mPayOrder;
    /**
     * Created on the first poll and used only to delay re-queries; dropped in onDestroy.
     */
    private Handler mHandler;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(v -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        // The first page is requested only when the network is up; otherwise only the network bar
        // is shown, and its retry link fetches currPage.
        if(ToolUtils.isOpenNetwork(this)){
            getOrdersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
        }
        // Registered after the views are set up; onDestroy unregisters, so the subscriber lives
        // exactly as long as the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public AdOrdersContract.Presenter setPresenter() {
        return new AdOrdersPresenter(this);
    }

    private void initRefreshLayout(){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //加载更多回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrdersActivity.this)) {
                    // Pre-increment makes setAdOrders take the append branch; from page 1 this
                    // requests page 2.
                    getOrdersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //刷新回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrdersActivity.this)) {
                    // Clears a no-more-data flag from a previous last page so load-more works
                    // again after the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //网络连接超时点击事件
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ToolUtils.isOpenNetwork(AdOrdersActivity.this)) {
                    // Retries the current page number unchanged.
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The only request path for this list.
     */
    private void getOrdersByPage(int page){
        presenter.getAdOrders(null,page,PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AdOrdersAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Used after a successful payment to reload page 1 so the paid order's new state appears.
     * Without network it ends the refresh as failed even if no refresh is running.
     */
    private void updateData(){
        if(ToolUtils.isOpenNetwork(this)){
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            refreshLayout.finishRefresh(false);
            ToastUtils.showShort("网络连接超时");
        }
    }


    @Override
    public void setAdOrders(List<AdOrderBean> list, boolean isLastPage) {
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }

        // Chosen by currPage: with 16 orders shown, a page-2 reply of 16 is inserted at start 16
        // with count 16, while page 1 replaces the whole list.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                int positionStart = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(positionStart, list.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            refreshLayout.finishRefresh();
            // Cleared even when the reply is empty so the empty view replaces old orders.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }


    @Override
    public int gerResId() {
        return R.layout.activity_adorders;
    }

    @Override
    public void payForAdOrderRet(UnifiedOrderBeanV2 bean) {
        mPayOrder = bean.getPayOrder();
        // Without a PayOrder there is nothing to pay or poll, so the dialog shown at click time is
        // closed here.
        if(mPayOrder == null){
            ToolUtils.cancelLoadingNotAuto();
            showMsg("获取订单信息失败");
            return;
        }
        // Created with the app key from SealsManager, while the request's appId below comes from
        // the server reply.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = bean.getPayReq().getAppId(); //应用ID
        request.partnerId = bean.getPayReq().getPartnerId(); //商户号
        request.prepayId = bean.getPayReq().getPrepayId(); //预付款ID
        request.nonceStr = bean.getPayReq().getNonceStr(); //随机字符串
        request.timeStamp = bean.getPayReq().getTimeStamp(); //时间戳
        request.packageValue = "Sign=WXPay"; //扩展字段,固定值Sign=WXPay
        request.sign = bean.getPayReq().getSign(); //签名
        request.extData = "app data";
        // If the SDK refuses the request, no PayFinishEvent will follow, so the dialog is closed
        // here; otherwise it stays up until polling ends.
        if (!msgApi.sendReq(request)) {
            ToolUtils.cancelLoadingNotAuto();
        }
    }

    @Override
    public void adUnifiedOrderQueryRet(TradeStateBean bean) {
        // SUCCESS, REFUND, CLOSED, REVOKED and PAYERROR end polling and close the loading dialog.
        if("SUCCESS".equals(bean.getPayTrade().getTrade_state())){
            //交易成功
            ToolUtils.cancelLoadingNotAuto();
            // The dialog is closed first, then the list reloads from page 1.
            updateData();
        }else if(bean.getPayTrade().endedUnpaid()){
            //订单转入退款
            ToolUtils.cancelLoadingNotAuto();
            // Shows the server's description of why the trade ended without payment.
            showMsg(bean.getPayTrade().getTrade_state_desc());
        }else {
            //未完成，延时重新查询
            if(mHandler == null){
                // Created lazily, bound to the looper of the thread that handles the first
                // unfinished reply.
                mHandler = new Handler();
            }
            // Each unfinished reply schedules exactly one query two seconds later, so polling runs
            // one query at a time until a final state arrives or onDestroy removes the pending
            // callback.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads mPayOrder when the delay expires, so a newer pay reply in the meantime
                    // changes which order is polled.
                    presenter.adUnifiedOrderQuery(mPayOrder.getOrderId());
                }
            },2000);
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Drops clicks rejected by ToolUtils.isInvalidClick and negative positions such as
        // RecyclerView.NO_POSITION.
        if(ToolUtils.isInvalidClick() || position < 0)
        return;
        switch (view.getId()){
            case R.id.ll_copy:
                // Copies the order's trade number, not its order id.
                ToolUtils.copy(this,mList.get(position).getOutTradeNo());
                showMsg("复制成功");
                break;
            case R.id.item:
                // Orders that cannot be paid, or clicks while offline, do nothing and show no
                // message.
                if(mList.get(position).isCanPay() && ToolUtils.isOpenNetwork(this)){
                    // The dialog stays up until the pay response fails or polling reaches SUCCESS,
                    // REFUND, CLOSED, REVOKED or PAYERROR.
                    ToolUtils.showLoadingNotAutoCancel(this);
                    presenter.payForAdOrder(mList.get(position).getOrderId());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event){
        // A payment-finished event with no stored order, before any pay reply or after one that
        // failed, is ignored.
        if(mPayOrder == null)
            return;
        // Shows the dialog again before the first query; adUnifiedOrderQueryRet closes it when a
        // final state arrives.
        ToolUtils.showLoadingNotAutoCancel(this);
        presenter.adUnifiedOrderQuery(mPayOrder.getOrderId());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(mHandler != null){
            // Removes any pending two-second query so no poll runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // ToolUtils decides both the refresh layout's state and the page number after a failed
        // request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
