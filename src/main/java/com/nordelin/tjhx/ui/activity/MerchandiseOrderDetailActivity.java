/*
 * Shows one merchandise order and lets the user act on it: a buyer can pay through WeChat after
 * accepting a protocol, and either side can request pickup, confirm receipt or ship, depending on
 * flags in the loaded order. initFragment reads the order id and seller flag, and updateData asks
 * the presenter for the buyer or merchant detail. getMerchandiseOrderDetailRet stores the bean and
 * switches between a pay layout and an order-info layout. Payment goes from the unified-order
 * request to a PayReq sent to WeChat, then a PayFinishEvent starts trade-state queries that repeat
 * until they reach a final state. Each successful state change reloads the detail and posts a
 * sticky MerchandiseOrdersUpdateEvent; EventBus registration lasts from initFragment to onDestroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.MerchandiseOrdersUpdateEvent;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.MerchandiseOrderDetailContract;
import com.nordelin.tjhx.mvp.presenter.MerchandiseOrderDetailPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchandiseOrderDetailActivity extends BaseActivity<MerchandiseOrderDetailContract.Presenter> implements MerchandiseOrderDetailContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.et_consignee_name)
    EditText etConsigneeName;
    @BindView(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_action_pay)
    LinearLayout llActionPay;
    @BindView(R.id.tv_order_info_name)
    TextView tvOrderInfoName;
    @BindView(R.id.tv_order_info_phone)
    TextView tvOrderInfoPhone;
    @BindView(R.id.tv_order_info_num)
    TextView tvOrderInfoNum;
    @BindView(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    @BindView(R.id.tv_order_info_price)
    TextView tvOrderInfoPrice;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds -1 when the intent has no "orderId" extra; the value goes to the presenter unchanged,
     * with no check.
     */
    private long mOrderId;
    /**
     * Null until the first detail reply arrives; the copy action, the confirm action and the
     * pay-button listener all test it before use.
     */
    private MerchandiseOrderBean mMerchandiseOrderBean;
    /**
     * Created on the first pending trade-state reply and reused for later polls; onDestroy clears
     * its callbacks and nulls it.
     */
    private Handler mHandler;
    /**
     * Chosen once from the intent; updateData uses it to pick the merchant or buyer detail
     * request.
     */
    private boolean mIsSeller;

    @Override
    public int gerResId() {
        return R.layout.activity_merchandiseorderdetail;
    }

    @Override
    public void initFragment() {
        // Both extras are read before anything else, because the first updateData call below
        // depends on them.
        mOrderId = getIntent().getLongExtra("orderId", -1);
        mIsSeller = getIntent().getBooleanExtra("isSeller", false);
        initRefreshLayout();

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pay button is enabled only while a detail bean is loaded and the box is
                // checked. This runs only when the checkbox changes, so it has no effect until a
                // check or uncheck happens.
                tvPay.setEnabled(mMerchandiseOrderBean != null && isChecked);
            }
        });

        // With no network, no request is made and only a message is shown; the user can pull to
        // refresh once connected.
        if (ToolUtils.isOpenNetwork(this)) {
            updateData();
        } else {
            showMsg("网络连接超时");
        }

        // Registration comes last and pairs with the unregister in onDestroy; it is what lets
        // onReceive get PayFinishEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public MerchandiseOrderDetailContract.Presenter setPresenter() {
        return new MerchandiseOrderDetailPresenter(this);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is used: load-more is turned off and no-more-data is set, because
        // the screen shows a single record.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MerchandiseOrderDetailActivity.this)) {
                    updateData();
                } else {
                    // Passing false ends the spinner as a failed refresh; without this call the
                    // header would keep spinning because no request was made.
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_order_info_num_copy, R.id.tv_pay, R.id.tv_protocol, R.id.tv_confirm, 2131363942})
    public void onClick(View view) {
        // Repeated taps that ToolUtils treats as too quick are dropped, so no confirm dialog or
        // payment request is started twice.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_order_info_num_copy: {
                if (mMerchandiseOrderBean != null) {
                    // Copies the out-trade number shown in the order-info section, not mOrderId.
                    ToolUtils.copy(this, mMerchandiseOrderBean.getOutTradeNo());
                    showMsg("复制成功");
                } else {
                    showMsg("尚未获取到订单信息");
                }
                break;
            }
            case R.id.tv_pay: {
                // The WeChat client check comes before the loading indicator, so no loader is left
                // showing when the app is missing.
                if (ToolUtils.isWeixinAvilible(this)) {
                    ToolUtils.showLodaing(this);
                    // Uses mOrderId from the intent, so the request does not depend on the loaded
                    // bean.
                    presenter.getWechatMerchandiseUnifiedOrder(mOrderId);
                } else {
                    showMsg("请先安装微信客户端");
                }
                break;
            }
            case R.id.tv_protocol: {
                showProtocolDialog();
                break;
            }
            case R.id.tv_confirm: {
                // Before the detail loads there is nothing to decide on, so the click does
                // nothing.
                if (mMerchandiseOrderBean == null) {
                    break;
                }
                // Checks run pick, then receive, then send, the same order used to set the button
                // label in getMerchandiseOrderDetailRet. This keeps the dialog consistent with the
                // text the user tapped even when several flags are true.
                if (mMerchandiseOrderBean.isCanPick()) {
                    NordelinDialogs.showConfirmDialogSingleton(MerchandiseOrderDetailActivity.this,
                            "提示", "是否向商家发起提货", "确认", () -> {
                                ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                                // Uses the order id from the loaded bean, while detail and payment
                                // requests use mOrderId.
                                presenter.pickMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                            });
                } else if (mMerchandiseOrderBean.isCanRecv()) {
                    NordelinDialogs.showConfirmDialogSingleton(MerchandiseOrderDetailActivity.this,
                            "提示", "是否确认收货", "确认", () -> {
                                ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                                presenter.recvMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                            });
                } else if (mMerchandiseOrderBean.isCanSend()) {
                    NordelinDialogs.showConfirmDialogSingleton(MerchandiseOrderDetailActivity.this,
                            "提示", "是否确认发货", "确认", () -> {
                                ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                                presenter.sendMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                            });
                }
                break;
            }
        }
    }

    private void showProtocolDialog() {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_not_accept_returns, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Confirming the protocol checks the agreement box, and the checkbox listener then
            // enables pay if a bean is loaded.
            cbAgreement.setChecked(true);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.show();
    }


    /**
     * Shared by the first load, pull-to-refresh and every successful pick, receive, send or
     * payment, so each of them redraws the whole screen.
     */
    private void updateData() {
        if (mIsSeller) {
            presenter.getMerchantMerchandiseOrderDetail(mOrderId);
        } else {
            presenter.getMerchandiseOrderDetail(mOrderId);
        }
    }


    @Override
    public void getMerchandiseOrderDetailRet(MerchandiseOrderBean bean) {
        // Called on every reply, including the first load and post-action reloads, where ending a
        // refresh that never started has no visible effect.
        refreshLayout.finishRefresh();
        mMerchandiseOrderBean = bean;
        tvTitle.setText(bean.getTitle());
        // Two decimals after the yuan sign; for example, a discounted price of 12.5 shows as
        // "￥12.50".
        tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getDiscountedPrice()));
        // For example, a quantity of 3 shows as "共3件商品".
        tvCount.setText(String.format(Locale.CHINA, "共%d件商品", bean.getQuantity()));
        tvState.setText(bean.getOrderStateDesc());
        // When the picture URL is null, no load is made and the image view keeps whatever it
        // showed before.
        if (bean.getPicUrl() != null) {
            GlideUtils.loadImageViewASBitmap(SealsApplication.getInstance().getApplicationContext(), bean.getPicUrl(), ivCover);
        }

        // A payable order shows editable consignee fields and the pay bar and hides the order info
        // and the confirm action.
        if (bean.isCanPay()) {
            llOrderInfo.setVisibility(View.GONE);
            llTip.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            rlActionConfirm.setVisibility(View.GONE);
            llActionPay.setVisibility(View.VISIBLE);
            // Null names and phones become empty strings, so the fields are cleared rather than
            // left with earlier input.
            etConsigneeName.setText(bean.getConsigneeName() == null ? "" : bean.getConsigneeName());
            etConsigneePhone.setText(bean.getConsigneePhone() == null ? "" : bean.getConsigneePhone());
            // The total here uses getTotalFee without a currency sign, while the price lines use
            // the discounted price.
            tvTotal.setText(String.format(Locale.CHINA, "%.2f", bean.getTotalFee()));
        } else {
            llOrderInfo.setVisibility(View.VISIBLE);
            // The tip is shown only for orders that can be picked up.
            llTip.setVisibility(bean.isCanPick() ? View.VISIBLE : View.GONE);
            llPay.setVisibility(View.GONE);
            llActionPay.setVisibility(View.GONE);
            // When several flags are true, the first match sets the label, and the onClick branch
            // order follows the same priority.
            if (bean.isCanPick()) {
                tvConfirm.setText("发起提货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else if (bean.isCanRecv()) {
                tvConfirm.setText("确认收货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else if (bean.isCanSend()) {
                tvConfirm.setText("发货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else {
                rlActionConfirm.setVisibility(View.GONE);
            }
            tvOrderInfoName.setText(bean.getConsigneeName());
            tvOrderInfoPhone.setText(bean.getConsigneePhone());
            tvOrderInfoNum.setText(bean.getOutTradeNo());
            tvOrderInfoTime.setText(bean.getCommitTime());
            tvOrderInfoPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getDiscountedPrice()));
        }
    }

    @Override
    public void pickMerchandiseOrderRet() {
        showMsg("提货成功");
        updateData();
        // Posted sticky so that a subscriber which registers later, such as an order list opened
        // afterwards, still receives the update.
        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    @Override
    public void recvMerchandiseOrderRet() {
        showMsg("收货成功");
        updateData();
        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    @Override
    public void sendMerchandiseOrderRet() {
        showMsg("发货成功");
        updateData();
        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    @Override
    public void getWechatMerchandiseUnifiedOrderRet(UnifiedOrderBeanV2 bean) {
        // Every PayReq field except packageValue and extData is copied from the server reply. The
        // result is not read here; the later PayFinishEvent in onReceive starts the trade-state
        // check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = bean.getPayReq().getAppId();
        request.partnerId = bean.getPayReq().getPartnerId();
        request.prepayId = bean.getPayReq().getPrepayId();
        request.nonceStr = bean.getPayReq().getNonceStr();
        request.timeStamp = bean.getPayReq().getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getPayReq().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }

    @Override
    public void merchandiseUnifiedOrderQueryRet(TradeStateBean bean) {
        // Trade states are compared as plain strings. SUCCESS dismisses the manual loader, reloads
        // the detail and notifies the list.
        if ("SUCCESS".equals(bean.getPayTrade().getTrade_state())) {
            ToolUtils.cancelLoadingNotAuto();
            updateData();
            EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
            EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
        } else if ("NOTPAY".equals(bean.getPayTrade().getTrade_state()) || bean.getPayTrade().endedUnpaid()) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg(bean.getPayTrade().getTrade_state_desc());
        } else {
            // Payment still pending: poll the trade state again later
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Polls again every 2000 ms. Polling stops only when a reply reports SUCCESS or a
            // final non-success state, or when onDestroy removes the pending callbacks, so an order that stays
            // pending keeps querying while this screen is alive.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The reply comes back into this method, which either stops or schedules
                    // another query, forming the polling loop.
                    presenter.merchandiseUnifiedOrderQuery(mOrderId);
                }
            }, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // This loading indicator does not cancel itself. Only the SUCCESS and final non-success
        // branches of merchandiseUnifiedOrderQueryRet dismiss it.
        ToolUtils.showLoadingNotAutoCancel(this);
        // The subscription uses the MAIN thread mode, so the loader and the first query start on
        // the UI thread.
        presenter.merchandiseUnifiedOrderQuery(mOrderId);
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered before the handler is cleared, so no new PayFinishEvent can
        // start a query during teardown. Removing all callbacks stops a pending poll from calling
        // the presenter after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Shown for pick, receive or send and hidden in the pay layout and when no action applies.
     */
    @BindView(R.id.rl_action_confirm)
    FrameLayout rlActionConfirm;
    /**
     * Filled only in the pay layout, with the total fee.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
}
