/*
 * Pays for a data plan through WeChat Pay and confirms the payment by polling the order state.
 * initFragment reads the plan, the amount and an optional coupon from the intent and registers for
 * EventBus. The pay button, enabled by the agreement checkbox, asks the presenter for an order,
 * and dataPlanRechargeRet sends the returned payment fields to the WeChat app. A PayFinishEvent
 * starts an order query. Its answer finishes the payment, ends it, or queries again after 2 s. On
 * success the coupon is redeemed and the success screen opens, and its result closes this screen
 * with DATA_PLAN_PAY_RESULT_CODE.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.DataPlanPayContract;
import com.nordelin.tjhx.mvp.model.entity.DataPlanBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.PayOrder;
import com.nordelin.tjhx.mvp.presenter.DataPlanPayPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataPlanPayActivity extends BaseActivity<DataPlanPayContract.Presenter> implements DataPlanPayContract.View {
    /**
     * Request code for the success screen, checked in onActivityResult.
     */
    private static final int DATA_PLAN_PAY_REQUEST_CODE = 859;

    /**
     * Returned to the caller only after the success screen reports back.
     */
    public static final int DATA_PLAN_PAY_RESULT_CODE = 858;

    @BindView(R.id.tv_package_duration)
    TextView tvPackageDuration;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private DataPlanBean mDataPlanBean;
    private DiscountCouponBean mDiscountCouponBean;
    /**
     * Defaults to 0 when the extra is missing, and an amount of 0 blocks paying.
     */
    private double mCost;
    /**
     * Stays null until an order is created, so onReceive ignores pay events before then.
     */
    private PayOrder mPayOrder;
    /**
     * Created on the first poll and released in onDestroy.
     */
    private Handler mHandler;

    @Override
    public void initFragment() {
        mDataPlanBean = getIntent().getParcelableExtra("bean");
        mCost = getIntent().getDoubleExtra("amount", 0);
        mDiscountCouponBean = getIntent().getParcelableExtra("coupon");
        initView();
        // Unregistered in onDestroy; registering happens after the views are set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public DataPlanPayContract.Presenter setPresenter() {
        return new DataPlanPayPresenter(this);
    }


    @Override
    public int gerResId() {
        return R.layout.activity_dataplanpay;
    }

    private void initView() {
        // Without a plan the texts keep the layout defaults; a cost of 12.5 shows as "¥12.50" and
        // "12.50".
        if (mDataPlanBean != null) {
            tvPackageDuration.setText(String.format(Locale.CHINA, "云商空间租赁（%d个月）", mDataPlanBean.getMonth()));
            tvCost.setText(String.format(Locale.CHINA, "¥%.2f", mCost));
            tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", mCost));
        }
        // The pay button follows the checkbox; its starting state comes from the layout.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> tvPay.setEnabled(isChecked));
    }

    @OnClick({R.id.btn_back, R.id.tv_pay, R.id.tv_protocol})
    public void onClick(View view) {
        // Quick repeat clicks are dropped before any case runs.
        if (ToolUtils.isInvalidClick()) return;

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Silently ignored without a plan or a positive amount.
                if (mDataPlanBean == null || mCost <= 0)
                    return;

                if (!ToolUtils.isWeixinAvilible(this)) {
                    showMsg("请先安装微信客户端");
                    return;
                }

                // This loading view does not close by itself; cancelPay or finishPay closes it.
                ToolUtils.showLoadingNotAutoCancel(this);
                // Only the months and the amount are sent; the coupon is redeemed separately after
                // success.
                presenter.dataPlanRecharge(mDataPlanBean.getMonth(), mCost);
                break;
            case R.id.tv_protocol:
                showProtocolDialog();
                break;
            default:
                break;
        }
    }

    private void showProtocolDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_not_accept_returns, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).setCancelable(true).create();
        // Confirming in the dialog checks the agreement, and the checkbox listener then enables
        // the pay button.
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            cbAgreement.setChecked(true);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the dialog layout's own background show.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.show();
    }

    @Override
    public void dataPlanRechargeRet(UnifiedOrderBeanV2 bean) {
        mPayOrder = bean.getPayOrder();
        // With no order there is nothing to poll, so the loading view closes here.
        if (mPayOrder == null) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = bean.getPayReq().getAppId();
        request.partnerId = bean.getPayReq().getPartnerId();
        request.prepayId = bean.getPayReq().getPrepayId();
        request.nonceStr = bean.getPayReq().getNonceStr();
        request.timeStamp = bean.getPayReq().getTimeStamp();
        // The fixed package value WeChat's app payment expects, unlike the other fields, which
        // come from the server.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getPayReq().getSign();
        request.extData = "app data"; // optional
        // A false result means the request never reached WeChat; otherwise the outcome arrives
        // later as a PayFinishEvent.
        if (!iwxapi.sendReq(request)) {
            cancelPay();
        }
    }

    @Override
    public void dataPlanRechargeOrderQueryRet(TradeStateBean bean) {
        // Each query answer comes back here: "SUCCESS" finishes, an unpaid end closes the loading
        // view and shows the reason, and any other state queries again after 2000 ms, until a
        // final state or onDestroy.
        if ("SUCCESS".equals(bean.getPayTrade().getTrade_state())) {
            finishPay();
        } else if (bean.getPayTrade().endedUnpaid()) {
            cancelPay();
            showMsg(bean.getPayTrade().getTrade_state_desc());
        } else {
            if (mHandler == null) {
                mHandler = new Handler();
            }

            // Payment still pending: poll the order state again
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the order saved by dataPlanRechargeRet.
                    presenter.dataPlanRechargeOrderQuery(mPayOrder.getOrderId());
                }
            }, 2000);
        }
    }

    private void finishPay() {
        if (mDiscountCouponBean != null) {
            // The redemption result is not waited for; the success flow goes on regardless.
            presenter.exchangeCommercialSpaceCoupon(mDiscountCouponBean.getCouponCode());
        }
        ToolUtils.cancelLoadingNotAuto();
        showMsg("充值成功");
        // The success screen's result is handled in onActivityResult.
        startActivityForResult(new Intent(DataPlanPayActivity.this, DataPlanPaySuccessActivity.class), DATA_PLAN_PAY_REQUEST_CODE);
    }

    private void cancelPay() {
        ToolUtils.cancelLoadingNotAuto();
    }

    @Override
    public void getError(Throwable throwable) {
        // The order or its state could not be had: nothing is pending, so the loading view closes.
        cancelPay();
    }

    /**
     * Runs on the main thread, so it can touch views and the presenter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        if (mPayOrder == null)
            return;

        if (event.success) {
            presenter.dataPlanRechargeOrderQuery(mPayOrder.getOrderId());
        } else {
            cancelPay();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removes pending polls so none run after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the success screen with the system back key, keeps
        // this screen open.
        if (requestCode == DATA_PLAN_PAY_REQUEST_CODE && resultCode == DataPlanPaySuccessActivity.DATA_PLAN_PAY_SUCCESS_RESULT_CODE) {
            setResult(DATA_PLAN_PAY_RESULT_CODE);
            finish();
        }
    }
}
