/*
 * Lets the user type a top-up amount, mirrors it as a two-decimal total, and pays it through the
 * WeChat Open SDK. Confirm asks the presenter for an order, and adRechargeRet turns the returned
 * fields into a PayReq sent to WeChat. A PayFinishEvent from the EventBus then either dismisses
 * the loading dialog or starts order-state queries, which repeat every 2000 ms until
 * adRechargeOrderQueryRet sees a final state. mPayOrder is the state that links order creation to
 * the later events and queries; on success the activity sets AD_WALLET_RECHARGE_RESULT_CODE and
 * finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.AdWalletRechargeContract;
import com.nordelin.tjhx.mvp.model.entity.PayOrder;
import com.nordelin.tjhx.mvp.presenter.AdWalletRechargePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdWalletRechargeActivity extends BaseActivity<AdWalletRechargeContract.Presenter> implements AdWalletRechargeContract.View {
    /**
     * Passed to setResult only after a successful recharge, so a caller can tell success from a
     * plain back press.
     */
    public static final int AD_WALLET_RECHARGE_RESULT_CODE = 3343;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;

    /**
     * Created on the first non-final query result; onDestroy drops any query still pending on it.
     */
    private Handler mHandler;
    /**
     * Order from the last adRechargeRet; while it is null, onReceive ignores pay events.
     */
    private PayOrder mPayOrder;

    @Override
    public void initFragment() {
        // The balance is shown exactly as passed in the "balance" extra, without formatting.
        tvBalance.setText(getIntent().getStringExtra("balance"));
        initEditText();
        // Pairs with the unregister in onDestroy; without it onReceive never gets PayFinishEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public AdWalletRechargeContract.Presenter setPresenter() {
        return new AdWalletRechargePresenter(this);
    }

    private void initEditText() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "12.5" shows "￥12.50", and blank or spaces-only input shows "￥0.00".
                String inputKey = editable.toString().trim();
                if (TextUtils.isEmpty(inputKey)) {
                    tvTotalCost.setText("￥0.00");
                    return;
                }
                try {
                    double num = Double.valueOf(inputKey);
                    tvTotalCost.setText(String.format(Locale.CHINA, "￥%.2f", num));
                } catch (Exception e) {
                    // Text that is not a valid double, such as a lone ".", resets the total and
                    // empties the field; the clear fires this watcher again with empty text.
                    tvTotalCost.setText("￥0.00");
                    editable.clear();
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick rejects do nothing, including back.
        if (!ToolUtils.isInvalidClick()) {
            switch (view.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.tv_confirm:
                    String amount = etAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        showMsg("金额不能为空");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(this);
                    // This loading dialog does not auto-cancel. It closes only via
                    // cancelLoadingNotAuto: no order, a failed send, REFUND, CLOSED, REVOKED,
                    // PAYERROR, a failed pay event, or success.
                    ToolUtils.showLoadingNotAutoCancel(this);
                    // The reply arrives in adRechargeRet, which launches the payment.
                    presenter.adRecharge(Double.valueOf(amount));
                    break;
            }
        }
    }

    @Override
    public void adRechargeRet(UnifiedOrderBeanV2 orderBean) {
        // Stored before the null check because onReceive and the delayed queries read the order
        // later.
        mPayOrder = orderBean.getPayOrder();
        if (mPayOrder == null) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq req = new PayReq();
        req.appId = orderBean.getPayReq().getAppId();
        req.partnerId = orderBean.getPayReq().getPartnerId();
        req.prepayId = orderBean.getPayReq().getPrepayId();
        req.nonceStr = orderBean.getPayReq().getNonceStr();
        req.timeStamp = orderBean.getPayReq().getTimeStamp();
        // Constant package value for the SDK's pay request, not taken from the server reply.
        req.packageValue = "Sign=WXPay";
        req.sign = orderBean.getPayReq().getSign();
        req.extData = "app data";
        // When the request cannot be handed to WeChat, only the loading dialog is dismissed; no
        // message is shown.
        if (!api.sendReq(req)) {
            cancelPay();
        }
    }

    /**
     * SUCCESS finishes. REFUND, CLOSED, REVOKED and PAYERROR stop loading and show the
     * description. Any other state queries
     * again after 2000 ms, with no retry limit here. The handler is created once and reused.
     */
    @Override
    public void adRechargeOrderQueryRet(TradeStateBean tradeState) {
        if ("SUCCESS".equals(tradeState.getPayTrade().getTrade_state())) {
            finishPay();
        } else if (tradeState.getPayTrade().endedUnpaid()) {
            cancelPay();
            showMsg(tradeState.getPayTrade().getTrade_state_desc());
        } else {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads mPayOrder when the query runs, so it uses the order current at that
                    // moment.
                    presenter.adRechargeOrderQuery(mPayOrder.getOrderId());
                }
            }, 2000);
        }
    }

    /**
     * Dismisses the dialog before finish so it does not outlive the activity; setResult carries no
     * Intent data.
     */
    private void finishPay() {
        ToolUtils.cancelLoadingNotAuto();
        setResult(AD_WALLET_RECHARGE_RESULT_CODE);
        showMsg("充值成功");
        finish();
    }

    /**
     * Only dismisses the dialog; mPayOrder stays set, so a later pay event can still query it.
     */
    private void cancelPay() {
        ToolUtils.cancelLoadingNotAuto();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adwalletrechage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // Pay events that arrive before any order exists are ignored.
        if (mPayOrder == null) {
            return;
        }
        if (event.success) {
            // A success report from the payment flow is not trusted alone; the order state is
            // queried and adRechargeOrderQueryRet decides.
            presenter.adRechargeOrderQuery(mPayOrder.getOrderId());
        } else {
            cancelPay();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removing pending callbacks stops a delayed query from calling the presenter after
            // the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
