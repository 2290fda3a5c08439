/*
 * Lets the user top up a wallet balance by choosing a recharge package and paying through WeChat.
 * On start it shows the balance passed in the intent, wires up the package grid and the pay-mode
 * radio group, asks the presenter for packages and registers for EventBus events. Paying first
 * gets the user's WeChat openid through Umeng, then asks the presenter for a unified order and
 * hands the returned signed fields to the WeChat SDK. When a PayFinishEvent arrives, it polls the
 * order status by the saved out_trade_no until the order succeeds, fails or the activity is
 * destroyed; success finishes with RESULT_CODE_RECHARGE_SUCCESS.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.WalletRechargeContract;
import com.nordelin.tjhx.mvp.presenter.WalletRechargePresenter;
import com.nordelin.tjhx.ui.adapter.WalletRechargePackagesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 余额 - 充值
 *
 */
public class WalletRechargeActivity extends BaseActivity<WalletRechargeContract.Presenter> implements WalletRechargeContract.View {
    /**
     * Result code returned to the caller, with an empty Intent, when the order status comes back
     * as SUCCESS.
     */
    public static final int RESULT_CODE_RECHARGE_SUCCESS = 901;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.gv_packages)
    GridView gvPackages;
    @BindView(R.id.rg_pay_mode)
    RadioGroup rgPayMode;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;

    /**
     * The adapter is built over this same list, so package results are written into it in place
     * rather than replacing it.
     */
    private List<RechargePackageBean> mList = new ArrayList<>();
    private WalletRechargePackagesAdapter mAdapter;
    /**
     * Starts as Alipay, but initRadioGroup checks the WeChat button, which runs the listener and
     * switches this to MODE_WECHAT_PAY before any click.
     */
    private PayMode mPayMode = PayMode.MODE_ALIPAY;

    /**
     * Price of the selected package after dividing by 100; it is only used for display.
     */
    private double mTotalPrices;
    private RechargePackageBean mSelectedPackage;
    /**
     * Order number from the last unified order; it is set before the WeChat request is sent and
     * used for every status query after that.
     */
    private String out_trade_no;

    /**
     * Created on the first poll and bound to the Looper of the thread that created it; cleared in
     * onDestroy.
     */
    private Handler mHandler;
    /**
     * Success flag from the latest PayFinishEvent; it lets a NOTPAY status keep polling instead of
     * ending the flow.
     */
    private boolean mPayReturnedOk;


    @Override
    public void initFragment() {
        // A missing extra defaults to 0.00, and the two-decimal format shows 12.5 as 12.50.
        double balance = getIntent().getDoubleExtra("balance", 0.00);
        tvBalance.setText(String.format(Locale.CHINA, "%.2f", balance));
        initGridView();
        initRadioGroup();

        // Packages arrive later in getRechargePackagesRet, so the grid stays empty until then.
        presenter.getRechargePackages();

        //注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public WalletRechargeContract.Presenter setPresenter() {
        return new WalletRechargePresenter(this);
    }

    private void initGridView() {
        // The adapter is created only once, so a second call reuses the same adapter and list.
        if (mAdapter == null) {
            mAdapter = new WalletRechargePackagesAdapter(mList);
        }
        gvPackages.setAdapter(mAdapter);
        gvPackages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedPosition(position);
                // The position indexes mList directly, which matches the grid because the adapter
                // shares this list.
                mSelectedPackage = mList.get(position);
                // The fee is divided by 100.0, so 1990 becomes 19.9 and shows as 19.90.
                mTotalPrices = mSelectedPackage.getProductTotalFee() / 100.0;
                tvTotal.setText(String.format(Locale.CHINA, "%.2f", mTotalPrices));
            }
        });
    }

    private void initRadioGroup() {
        rgPayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the pay mode and swaps the trailing check icons so that only
                // the chosen method shows the checked mark.
                switch (checkedId) {
                    case R.id.rb_alipay:
                        mPayMode = PayMode.MODE_ALIPAY;
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_checked, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_no_check, 0);
                        break;
                    case R.id.rb_wechat_pay:
                        mPayMode = PayMode.MODE_WECHAT_PAY;
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_no_check, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_checked, 0);
                        break;
                    default:
                        break;
                }
            }
        });

        // This must come after the listener is set, so the listener fires for the default choice
        // and sets both the mode and the icons.
        rgPayMode.check(R.id.rb_wechat_pay);//默认选择微信支付
    }

    @OnClick({R.id.btn_back, R.id.tv_pay, R.id.tv_consumption_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Paying needs a package; without one, a message is shown and nothing is
                // requested.
                if (mSelectedPackage == null) {
                    showMsg("请选择套餐");
                    return;
                }
                // The Alipay choice only shows a message; WeChat is the one mode that starts a
                // payment.
                if (mPayMode == PayMode.MODE_ALIPAY) {
                    showMsg("暂不支持支付宝支付，请选择微信支付");
                } else {//微信充值
                    wechatPay();
                }
                break;
            default:
                break;
        }
    }

    private void wechatPay() {
        // Stops before Umeng is called when WeChat is not installed.
        if (!ToolUtils.isWeixinAvilible(this)) {
            showMsg("请先安装微信客户端");
            return;
        }

        // 申请微信登录授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(false);
        // The config is applied to the shared UMShareAPI instance before the platform info request
        // below.
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                // The package uid, the logged-in user's uid and the openid from the WeChat user
                // info go to the presenter, whose reply arrives in getWechatUnifiedOrderRet.
                presenter.getWechatUnifiedOrder(mSelectedPackage.getUid(), NordelinLoginManager.getInstance().getPersonalInfo().getUid(), map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                ToastUtils.showShort("微信授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("微信授权取消");
            }
        });
    }

    @Override
    public void getRechargePackagesRet(List<RechargePackageBean> beans) {
        // beans must be non-null: addAll throws NullPointerException on null, after the list has
        // already been cleared.
        mList.clear();
        mList.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getWechatUnifiedOrderRet(UnifiedOrderBean bean) {
        // The signed fields come from the server's unified order; "Sign=WXPay" is the fixed
        // package value the WeChat SDK uses for app payments.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq req = new PayReq();
        req.appId = bean.getRequestPayment().getAppId();
        req.partnerId = bean.getRequestPayment().getPartnerId();
        req.prepayId = bean.getRequestPayment().getPrepayId();
        req.nonceStr = bean.getRequestPayment().getNonceStr();
        req.timeStamp = bean.getRequestPayment().getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getRequestPayment().getPaySign();
        req.extData = "app data";
        // Saved before sending, so the status query started by onReceive uses this order.
        out_trade_no = bean.getOut_trade_no();
        api.sendReq(req); // 微信支付
    }

    @Override
    public void getOrderStatusRet(OrderStateBean bean) {
        // SUCCESS ends the flow with a result. A payment in progress, or made in WeChat but not yet
        // recorded, polls again after 2 seconds until it settles or the activity is destroyed. Any
        // other state shows its description.
        if ("SUCCESS".equals(bean.trade_state)) {
            ToolUtils.cancelDialog2();
            setResult(RESULT_CODE_RECHARGE_SUCCESS, new Intent());
            finish();
        } else if ("REFUND".equals(bean.trade_state)) {
            ToolUtils.cancelDialog2();
            showMsg(bean.trade_state_desc);
        } else if ("USERPAYING".equals(bean.trade_state) || mPayReturnedOk && "NOTPAY".equals(bean.trade_state)) {// 仍然未支付
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Each reply schedules one new query 2000 ms later, so one chain of polls runs for
            // each status query that was started.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getOrderStatus(out_trade_no);
                }
            }, 2 * 1000);
        } else {
            ToolUtils.cancelDialog2();
            showMsg(bean.trade_state_desc);
        }
    }

    /*******************************************  EventBus  *******************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // The loading dialog shown here is cancelled in getOrderStatusRet once the payment is no
        // longer in progress.
        mPayReturnedOk = event.success;
        ToolUtils.showLodaing(this);
        // Uses the out_trade_no saved in getWechatUnifiedOrderRet; it is null if no order was
        // created in this activity.
        presenter.getOrderStatus(out_trade_no);
    }


    @Override
    public void onDestroy() {
        // Unregistering and dropping pending callbacks before super stops events and queued status
        // polls from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_walletrecharge;
    }

    /**
     * Only MODE_WECHAT_PAY leads to a payment request; MODE_ALIPAY only produces a message.
     */
    private enum PayMode {
        MODE_ALIPAY,
        MODE_WECHAT_PAY
    }
}
