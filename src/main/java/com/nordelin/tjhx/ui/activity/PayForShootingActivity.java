/*
 * Pays for a shooting order, either through the WeChat SDK or offline, then returns a result code
 * to the caller. initFragment reads the order id, shows a loading dialog and asks the presenter
 * for the cost breakdown, which getOrderPayDetailRet renders into rows, a coupon line and a total.
 * The pay button follows mPayMode: offline payment finishes at once, while WeChat builds a PayReq.
 * The screen then waits for a PayFinishEvent and polls the trade state every 2 seconds until a
 * final state arrives. The coupon screen's result reloads the details. EventBus registration and
 * pending polls are released in onDestroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.OrderPayDetailBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.PayForShootingContract;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjhx.mvp.presenter.PayForShootingPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * <p/>
 * 拍摄单详情-去支付
 */
public class PayForShootingActivity extends BaseActivity<PayForShootingContract.Presenter> implements PayForShootingContract.View {
    /**
     * Sent back to the caller with a "payMode" extra: 1 after a confirmed WeChat payment, 2 after
     * offline payment.
     */
    public static final int PAY_FOR_SHOOTING_RESULT_CODE = 712;    //支付结果码

    /**
     * Matched in onActivityResult to recognise the coupon screen's answer.
     */
    private final static int PAY_FOR_SHOOTING_REQUEST_CODE = 912;   //优惠券请求码

    /**
     * Read from the "id" extra, defaulting to -1 when absent; every presenter call for this screen
     * uses it.
     */
    private long mOrderId;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.rg_pay_mode)
    RadioGroup rgPayMode;
    @BindView(R.id.rb_offline_pay)
    RadioButton rbOfflinePay;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_cost_container)
    LinearLayout llCostContainer;
    @BindView(R.id.tv_cost_discount_tips)
    TextView tvCostDiscountTips;
    @BindView(R.id.tv_cost_discount_value)
    TextView tvCostDiscountValue;

    /**
     * Starts at 1 to match the WeChat option; the radio group listener switches it, and onClick
     * branches on it.
     */
    private int mPayMode = 1;              //1微信支付 2线下支付

    /**
     * Stays null, or keeps the previous value, whenever a reply arrives with no cost rows.
     */
    private OrderPayDetailBean mOrderPayDetailBean;
    /**
     * Created lazily on the first poll and reused for each later delayed trade-state query.
     */
    private Handler mHandler;
    /**
     * Set from each PayFinishEvent; when true, a NOTPAY answer keeps polling instead of ending
     * with a message.
     */
    private boolean mPayReturnedOk;

    @Override
    public int gerResId() {
        return R.layout.activity_payforshooting;
    }

    @Override
    public PayForShootingContract.Presenter setPresenter() {
        return new PayForShootingPresenter(this);
    }



    @Override
    public void initFragment() {
        mOrderId = getIntent().getLongExtra("id", -1);
        initViews();
        ToolUtils.showLodaing(this);
        presenter.getOrderPayDetail(mOrderId);
        // Needed for onReceive to get PayFinishEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        initRadioGroup();
    }

    private void initRadioGroup() {
        rgPayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each choice swaps the end drawables between checked and unchecked icons and
                // relabels the pay button; other ids leave the mode unchanged.
                switch (checkId) {
                    case R.id.rb_offline_pay:
                        mPayMode = 2;
                        rbOfflinePay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_offline_pay, 0, R.mipmap.icon_checked, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_no_check, 0);
                        tvPay.setText("线下支付");
                        break;
                    case R.id.rb_wechat_pay:
                        mPayMode = 1;
                        rbOfflinePay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_offline_pay, 0, R.mipmap.icon_no_check, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_checked, 0);
                        tvPay.setText("立即支付");
                        break;
                }
            }
        });
    }


    @OnClick({R.id.btn_back, R.id.tv_pay,
            R.id.tv_cost_discount_tips, R.id.tv_cost_discount_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_cost_discount_tips:
            case R.id.tv_cost_discount_value:
                // Both coupon views open the coupon screen for this order; its answer is handled
                // in onActivityResult.
                startActivityForResult(new Intent(PayForShootingActivity.this, DiscountCouponActivity.class)
                        .putExtra("id", mOrderId), PAY_FOR_SHOOTING_REQUEST_CODE);
                break;
            case R.id.tv_pay:
                switch (mPayMode) {
                    case 1:     //微信摄影单订单支付
                        // The unified order is requested only when the WeChat client is installed;
                        // otherwise no request is made and the user is told to install it.
                        if (ToolUtils.isWeixinAvilible(this)) {
                            ToolUtils.showLodaing(this);
                            presenter.getWechatShootingUnifiedOrder(mOrderId);
                        } else {
                            showMsg("请先安装微信客户端");
                        }
                        break;
                    case 2:     //线下支付
                        ToolUtils.showLodaing(this);
                        presenter.offlinePayForShooting(mOrderId);
                        break;
                }
                break;
        }
    }

    @Override
    public void getOrderPayDetailRet(OrderPayDetailBean data) {
        // A null or empty cost list returns early, leaving the rows, coupon line and total from
        // any earlier reply in place.
        if (data.getCostList() == null || data.getCostList().size() <= 0) {
            return;
        }
        mOrderPayDetailBean = data;

        // Clearing first keeps a reload after a coupon change from appending duplicate rows.
        llCostContainer.removeAllViews();
        for (Cost cost : mOrderPayDetailBean.getCostList()) {
            View costItem = LayoutInflater.from(llCostContainer.getContext()).inflate(R.layout.item_shooting_order_cost, llCostContainer, false);
            final TextView tvCostName = costItem.findViewById(R.id.tv_cost_name);
            final TextView tvCostValue = costItem.findViewById(R.id.tv_cost_value);
            final TextView tvCostDetail = costItem.findViewById(R.id.tv_cost_detail);
            tvCostName.setText(cost.getCostName());
            tvCostValue.setText(cost.getCostTotalPriceTag());
            tvCostDetail.setText(cost.getCostDesc());
            llCostContainer.addView(costItem);
        }

        // With no coupon the tip is shown so the user can pick one; with a coupon its rate
        // description replaces the tip.
        if (mOrderPayDetailBean.getDiscountCoupon() == null) {
            tvCostDiscountValue.setVisibility(View.GONE);
            tvCostDiscountTips.setVisibility(View.VISIBLE);
        } else {
            tvCostDiscountValue.setText(mOrderPayDetailBean.getDiscountCoupon().getCouponRateDesc());
            tvCostDiscountTips.setVisibility(View.GONE);
            tvCostDiscountValue.setVisibility(View.VISIBLE);
        }

        // Always two decimals with a '.' separator, so a total of 128.5 shows as "128.50".
        tvTotal.setText(String.format(Locale.CHINA, "%.2f", mOrderPayDetailBean.getCostTotal()));
    }

    @Override
    public void offlinePayForShootingRet() {
        setResult(PAY_FOR_SHOOTING_RESULT_CODE, new Intent().putExtra("payMode", 2));
        finish();
    }

    @Override
    public void getWechatShootingUnifiedOrderRet(UnifiedOrderBeanV2 unifiedOrderBean) {
        // The request fields come from the server's unified order; only packageValue and extData
        // are fixed here. The outcome is not returned to this method; the screen waits for a
        // PayFinishEvent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq payReq = new PayReq();
        payReq.appId = unifiedOrderBean.getPayReq().getAppId();
        payReq.partnerId = unifiedOrderBean.getPayReq().getPartnerId();
        payReq.prepayId = unifiedOrderBean.getPayReq().getPrepayId();
        payReq.nonceStr = unifiedOrderBean.getPayReq().getNonceStr();
        payReq.timeStamp = unifiedOrderBean.getPayReq().getTimeStamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = unifiedOrderBean.getPayReq().getSign();
        payReq.extData = "app data";
        msgApi.sendReq(payReq);
    }

    @Override
    public void shootingUnifiedOrderQueryRet(TradeStateBean tradeStateBean) {
        // Since && binds tighter than ||, polling continues on USERPAYING, or on NOTPAY only if
        // the SDK reported success. For example, NOTPAY with mPayReturnedOk false shows a message
        // instead. SUCCESS, REFUND and the final branch dismiss the non-cancelable dialog opened
        // in onReceive.
        if ("SUCCESS".equals(tradeStateBean.getPayTrade().getTrade_state())) {      //支付成功
            ToolUtils.cancelLoadingNotAuto();
            setResult(PAY_FOR_SHOOTING_RESULT_CODE, new Intent().putExtra("payMode", 1));
            finish();
        } else if ("REFUND".equals(tradeStateBean.getPayTrade().getTrade_state())) { //转入退款
            ToolUtils.cancelLoadingNotAuto();
            showMsg(tradeStateBean.getPayTrade().getTrade_state_desc());
        } else if ("USERPAYING".equals(tradeStateBean.getPayTrade().getTrade_state())
                || mPayReturnedOk && "NOTPAY".equals(tradeStateBean.getPayTrade().getTrade_state())) { //用户支付中，或已付款尚未入账
            if (mHandler == null) mHandler = new Handler();
            // One query is posted per answer, so polling goes on for as long as each answer falls
            // into this branch; onDestroy drops any pending post.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.shootingUnifiedOrderQuery(mOrderId);
                }
            }, 2000);
        } else {                                                                      //未支付、已关闭、支付失败等
            ToolUtils.cancelLoadingNotAuto();
            showMsg(tradeStateBean.getPayTrade().getTrade_state_desc());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored. The coupon result is passed on to this
        // screen's caller, and the details are fetched again to show the new discount and total.
        if (requestCode == PAY_FOR_SHOOTING_REQUEST_CODE && resultCode == DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE) {
            setResult(DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE);
            presenter.getOrderPayDetail(mOrderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent payFinishEvent) {
        // The success flag is stored before the query so that shootingUnifiedOrderQueryRet can
        // read it when the answer arrives.
        mPayReturnedOk = payFinishEvent.success;
        ToolUtils.showLoadingNotAutoCancel(this);
        presenter.shootingUnifiedOrderQuery(mOrderId);
    }

    @Override
    public void onDestroy() {
        // Pending delayed queries are removed so that no presenter call runs after the activity is
        // gone.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
