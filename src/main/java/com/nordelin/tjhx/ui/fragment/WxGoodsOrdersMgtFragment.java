/*
 * Shows one status tab of goods orders in a pull-to-refresh list and lets staff act on each order.
 * initDate reads the status argument and the "forBoss" extra, fixes a creation-time window, asks
 * the presenter for orders when the network is open, and registers on EventBus. The presenter
 * answers through getWxGoodsOrdersRet, which refills mList, the list shared with the adapter. Item
 * buttons open the shipment or chat screen, or call the presenter after a confirm dialog.
 * Successful actions post a sticky WxGoodsOrdersUpdateEvent that makes every registered instance
 * reload, while search events only filter the adapter.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.WxGoodsOrdersSearchEvent;
import com.nordelin.tjhx.event.WxGoodsOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.WxGoodsOrdersMgtContract;
import com.nordelin.tjhx.mvp.presenter.WxGoodsOrdersMgtPresenter;
import com.nordelin.tjhx.ui.activity.ChattingActivity;
import com.nordelin.tjhx.ui.activity.WxOrderShipmentsActivity;
import com.nordelin.tjhx.ui.adapter.WxGoodsOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxGoodsOrdersMgtFragment extends BaseFragment<WxGoodsOrdersMgtContract.Presenter>
        implements WxGoodsOrdersMgtContract.View, WxGoodsOrdersAdapter.OnItemClickListener {

    /**
     * Status codes sent to the presenter as the order filter; STATUS_ALL equals the default ""
     * that initDate reads when the argument is missing.
     */
    public static final String STATUS_ALL = "";             //全部
    public static final String STATUS_WAIT_FOR_PAY = "10";  //待付款
    public static final String STATUS_WAIT_FOR_DELIVER = "20";  //待发货
    public static final String STATUS_WAIT_FOR_RECV = "30"; //待收货
    public static final String STATUS_FINISHED = "100";     //已完成
    public static final int PAGE_SIZE = 16;                  //分页加载：每页显示条数

    @BindView(R.id.recyclerview)RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)TextView tvWifi;
    @BindView(R.id.ll_wifi)LinearLayout llWifi;

    private WxGoodsOrdersAdapter mAdapter;
    /**
     * Handed to the adapter when it is built and never reassigned; each reload clears and refills
     * it in place, then calls notifyDataSetChanged.
     */
    private ArrayList<WxGoodsOrderBean> mList = new ArrayList<>();

    /**
     * Both are set once in initDate and reused by every reload, so the end of the window stays at
     * the moment the fragment was set up.
     */
    private String mStartCreateTime, mEndCreateTime;
    private String mSearchKeyword;
    /**
     * Stays null when the fragment has no arguments bundle, and is then sent to the presenter as
     * null.
     */
    private String mStatus;     //本处状态意义：10待付款 20待发货 30待收货 100已完成
    /**
     * Read from the host activity's intent and passed along to every presenter call and to the
     * shipment screen.
     */
    private boolean mForBoss;   //是否为老板

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_goods_orders_mgt;
    }

    @Override
    public WxGoodsOrdersMgtContract.Presenter setPresenter() {
        return new WxGoodsOrdersMgtPresenter(this);
    }

    @Override
    public void initDate() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mStatus = arguments.getString("status", "");
        }
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        mForBoss = getActivity().getIntent().getBooleanExtra("forBoss", false);

        initRefreshLayout();
        initRecyclerview();

        // The end time is now; the same Calendar is then moved back by setting only year, month
        // (zero-based in Calendar) and day, so it keeps the current time of day.
        final Calendar calendar = Calendar.getInstance();
        mEndCreateTime = ToolUtils.dateToString(calendar.getTime());
        //创建时间区间：2020-02-01至今
        calendar.set(2020, 1, 1);
        mStartCreateTime = ToolUtils.dateToString(calendar.getTime());

        // Without a network only the retry banner shows and no request is made until the banner's
        // button or a pull-to-refresh.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getOrders();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
        // EventBus throws if the same subscriber registers twice, so a second initDate on this
        // instance must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any presenter error just ends the refresh animation as failed; the orders already shown
     * stay.
     */
    @Override public void getError(Throwable e) { refreshLayout.finishRefresh(false); }

    //初始化刷新
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true); //启用刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //列表不填满时不可上拉，将为false
        // Load-more is off because one request returns the whole list for the status and time
        // window.
        refreshLayout.setEnableLoadMore(false); //关闭加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //刷新监听
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(getContext())) {
                    getOrders();
                } else {
                    // Ending the refresh as failed stops the spinner from hanging when no request
                    // is sent.
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() { //wifi连接
            @Override
            public void onClick(View view) {
                // The banner is hidden and the list shown only when the network is open; otherwise
                // a toast appears and the banner stays.
                if(ToolUtils.isOpenNetwork(getContext())){
                    getOrders();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //获取订单列表
    private void getOrders() {
        // The search keyword is not sent; the server returns every order for the status and
        // window, and doSearch narrows it on the device.
        presenter.getWxGoodsOrders(mStatus, mStartCreateTime, mEndCreateTime, mForBoss);
    }

    private void doSearch() {
        // Filters the adapter's view of the loaded orders by keyword without a new request.
        mAdapter.getFilter().filter(mSearchKeyword);
    }

    @Override
    public void getWxGoodsOrdersRet(List<WxGoodsOrderBean> ret) {
        // The refresh ends as a success even when the result is empty.
        refreshLayout.finishRefresh(true);
        // Clearing first makes a reload replace the old orders; a null or empty result leaves
        // mList empty and shows the empty view.
        mList.clear();
        if (ret != null && ret.size() > 0) {
            mList.addAll(ret);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // After a reload the list scrolls back to the first order; this is skipped when there is
        // nothing to show.
        if (mList.size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override public void startProgressDialog(String msg) { }
    @Override public void hidingProgressDialog() { }


    /**
     * Matched in onActivityResult to tell a shipment result from other results.
     */
    private static final int REQUEST_CODE_SHIPMENTS = 0;    //登记订单动作

    private void initRecyclerview() {
        // The adapter is kept across view recreation, but the layout manager and adapter are set
        // again because the RecyclerView is a new view.
        if (mAdapter == null) {
            mAdapter = new WxGoodsOrdersAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat clicks are dropped, and a negative position such as
        // RecyclerView.NO_POSITION is ignored so mList.get never gets it.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_express_delivery:  //登记订单
                NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "是否确认发货？", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        // Opens the shipment screen for a result; its success is handled in
                        // onActivityResult, not here.
                        WxOrderShipmentsActivity.startForResult(WxGoodsOrdersMgtFragment.this, mList.get(position), mForBoss, REQUEST_CODE_SHIPMENTS);
                    }
                });
                break;
            case R.id.tv_contact:           //联系客户
                // Contact opens the chat with this order's consumer at once, with no confirm
                // dialog.
                ChattingActivity.goToChatting(getContext(), mList.get(position).getConsumerUid(), mList.get(position).getConsumerImUsername(), mList.get(position).getConsumerName(), mList.get(position).getConsumerAvatarUrl());
                break;
            case R.id.tv_remark_out_of_stock://无货
                NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "是否确认暂时无货，不发货处理",null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        // The network is checked only after the user confirms; without it the
                        // dialog closes and nothing is sent.
                        if (ToolUtils.checkNetwork(getContext())) {
                            ToolUtils.showLoadingCanCancel(getContext());
                            // Sends a fixed out-of-stock remark along with the order, product and
                            // SKU ids of the tapped row.
                            presenter.remarkWxGoods(mList.get(position).getOrder_id(), mList.get(position).getProduct_id(), mList.get(position).getSku_id(), "暂时无货", mForBoss);
                        }
                    }
                });

                break;
            case R.id.tv_self_delivery://完成备货
                NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "是否确认完成备货？",null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.checkNetwork(getContext())) {
                            ToolUtils.showLoadingCanCancel(getContext());
                            // Marks the row's order, product and SKU as stocked; the result
                            // arrives in selfDeliveryWxGoodsRet.
                            presenter.selfDeliveryWxGoods(mList.get(position).getOrder_id(), mList.get(position).getProduct_id(), mList.get(position).getSku_id(), mForBoss);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void remarkWxGoodsRet() {
        showMsg("标记无货成功");
        // The old sticky event is removed first, and the new one reaches every registered instance
        // (this one too, which reloads) and stays stored for instances that register later.
        EventBus.getDefault().removeStickyEvent(WxGoodsOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new WxGoodsOrdersUpdateEvent());
    }

    @Override
    public void selfDeliveryWxGoodsRet() {
        showMsg("备货成功");
        EventBus.getDefault().removeStickyEvent(WxGoodsOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new WxGoodsOrdersUpdateEvent());
    }


    /**
     * Builds a four-box code dialog; the hidden EditText takes the input and the boxes mirror it.
     */
    private void showVerificationDialog(int position) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wx_goods_orders_verification, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(layout)
                .create();

        EditText etInput = layout.findViewById(R.id.et_input);
        TextView[] tvCodes = {
                layout.findViewById(R.id.tv_num_1),
                layout.findViewById(R.id.tv_num_2),
                layout.findViewById(R.id.tv_num_3),
                layout.findViewById(R.id.tv_num_4)
        };

        TextView btnCancel = layout.findViewById(R.id.tv_cancel);
        TextView btnConfirm = layout.findViewById(R.id.tv_confirm);

        // Highlights the first box before anything is typed, as the next box to fill.
        tvCodes[0].setSelected(true);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "12" puts "1" and "2" in boxes 0 and 1 (selected), leaves box 2
                // empty but selected as the next slot and box 3 empty and unselected; characters
                // past the fourth are not shown.
                final String code = s.toString().trim();
                for (int i = 0; i < tvCodes.length; i++) {
                    if (i < code.length()) {
                        tvCodes[i].setText(String.valueOf(code.charAt(i)));
                        tvCodes[i].setSelected(true);
                    } else {
                        tvCodes[i].setText("");
                        tvCodes[i].setSelected(i == code.length());
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(etInput);
                dialog.dismiss();
            }
        });

        //核销码
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly four characters after trimming are accepted; anything else shows a
                // message and keeps the dialog open.
                if (etInput.getText().toString().trim().length() == 4) {
                    dialog.dismiss();
                    ToolUtils.showLoadingCanCancel(getContext());


                } else {
                    showMsg("请输入正确的核销码");
                }

            }
        });

        // Hides the keyboard however the dialog closes, including the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
        // Clears the dialog window's default background so only the inflated layout shows.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // Posted so the keyboard is requested after the dialog is shown and the EditText is
        // attached.
        etInput.post(() -> KeyboardUtils.showSoftInput(etInput));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a shipment that returned RESULT_OK triggers the reload broadcast; a cancelled
        // shipment screen leaves the list as it is.
        if (requestCode == REQUEST_CODE_SHIPMENTS && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().removeStickyEvent(WxGoodsOrdersUpdateEvent.class);
            EventBus.getDefault().postSticky(new WxGoodsOrdersUpdateEvent());
        }
    }

    /**
     * Being sticky, the last search keyword is delivered as soon as an instance registers, so a
     * new tab applies the current search; main thread because it touches the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(WxGoodsOrdersSearchEvent event) {
        mSearchKeyword = event.keyword;
        doSearch();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(WxGoodsOrdersUpdateEvent event) {
        // Reloads with the same status and the fixed time window.
        getOrders();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops update and search events from reaching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
