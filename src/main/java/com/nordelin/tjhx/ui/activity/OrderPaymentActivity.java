/*
 * Shows a project or market item for purchase and takes payment through WeChat Pay. initFragment
 * reads one of two parcelable extras, fills the views from it and registers for EventBus events.
 * The pay button asks the presenter for a unified order, and the result arrives in
 * getWechatUnifiedOrderRet, which stores the trade number and hands the signed request to the
 * WeChat SDK. When a PayFinishEvent arrives, onReceive queries the order status with that trade
 * number, and getOrderStatusRet then finishes, reports or polls again. Which of the two beans is
 * set decides the price format, the order call and what happens on success.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.OrderPaymentContract;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.mvp.presenter.OrderPaymentPresenter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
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
 * 订单支付页
 */
public class OrderPaymentActivity extends BaseActivity<OrderPaymentContract.Presenter> implements OrderPaymentContract.View {

    /**
     * 支付
     */
    public static final int RESULT_CODE_ORDERPAYMENT = 811;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.rg_pay_mode)
    RadioGroup rgPayMode;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    /**
     * Set when the screen is opened with receivingProjectBean; it is checked first everywhere, so
     * it takes precedence over mProjectMarketBean.
     */
    private ReceivingProjectBean mProjectDetailBean;
    /**
     * Read only when mProjectDetailBean is absent, so at most one of the two beans is non-null.
     */
    private ProjectMarketBean mProjectMarketBean;
    /**
     * Cleared and refilled in initViews rather than reassigned; tag clicks read from it by
     * position.
     */
    private List<String> mTagList = new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Created lazily on the first poll and reused after that; onDestroy drops its pending
     * runnables.
     */
    private Handler mHandler;
    /**
     * Trade number from the last unified order; every status query uses it, so it must be set
     * before a PayFinishEvent is handled.
     */
    private String out_trade_no;
    /**
     * Whether the returned payment reported success; it decides whether a NOTPAY status keeps
     * polling.
     */
    private boolean mPayReturnedOk;

    /**
     * Starts as Alipay and is switched to WeChat by initRadioGroup, so it stays Alipay only when
     * no bean was passed.
     */
    private PayMode mPayMode = PayMode.MODE_ALIPAY;

    private enum PayMode {
        MODE_ALIPAY, MODE_WECHAT_PAY
    }

    @Override
    public void initFragment() {
        // The adapter must exist before initViews, which calls notifyDataSetChanged on it.
        initTagListAdapter();
        mProjectDetailBean = getIntent().getParcelableExtra("receivingProjectBean");
        if (mProjectDetailBean == null) {
            mProjectMarketBean = getIntent().getParcelableExtra("ProjectMarketBean");
        }
        initViews();
        // Registered last, so onReceive cannot fire before the views are filled; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public OrderPaymentContract.Presenter setPresenter() {
        return new OrderPaymentPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderpayment;
    }

    /**
     * 标签列表
     */
    private void initTagListAdapter() {
        // The guard keeps one adapter and click listener if this runs again, while the layout
        // manager and adapter are still reattached.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent = new Intent(OrderPaymentActivity.this, TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Tags scroll in a single horizontal row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(manager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initViews() {
        if (mProjectDetailBean != null) {
            // Two decimals with a Chinese locale, so a selling price of 12.5 shows as 12.50.
            tvTotal.setText(String.format(Locale.CHINA, "%.2f", mProjectDetailBean.getSellingPrice()));
            GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);
            tvTitle.setText(mProjectDetailBean.getGoodsName());
            // An empty or null description clears the text instead of parsing HTML.
            if (TextUtils.isEmpty(mProjectDetailBean.getGoodsDesc())) {
                tvDescription.setText("");
            } else {
                Spanned htmlSpan = Html.fromHtml(mProjectDetailBean.getGoodsDesc());
                tvDescription.setText(htmlSpan);
            }
            if (mProjectDetailBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(mProjectDetailBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
        } else if (mProjectMarketBean != null) {
            // Market prices come as a preformatted tag, so the separate currency symbol is hidden.
            tvSymbol.setVisibility(View.GONE);
            tvTotal.setText(mProjectMarketBean.getPriceTag());
            GlideUtils.loadImageView(this, mProjectMarketBean.getCoverUrl(), ivCover);
            tvTitle.setText(mProjectMarketBean.getModelName());
            if (TextUtils.isEmpty(mProjectMarketBean.getDesc())) {
                tvDescription.setText("");
            } else {
                Spanned htmlSpan = Html.fromHtml(mProjectMarketBean.getDesc());
                tvDescription.setText(htmlSpan);
            }
            if (mProjectMarketBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(mProjectMarketBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
        } else {
            // With neither bean, the radio group is left unset and the pay button does nothing.
            return;
        }
        initRadioGroup();
    }

    /**
     * 支付方式
     */
    private void initRadioGroup() {
        // Attached before the check below, so that selecting WeChat Pay there runs this listener
        // and sets mPayMode and the check marks together.
        rgPayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alipay:
                        mPayMode = PayMode.MODE_ALIPAY;
                        // The start drawable is the method's logo, and the end drawable is its
                        // checked or unchecked marker.
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_checked, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_no_check, 0);
                        break;
                    case R.id.rb_wechat_pay:
                        mPayMode = PayMode.MODE_WECHAT_PAY;
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_no_check, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_checked, 0);
                        break;
                }
            }
        });
        rgPayMode.check(R.id.rb_wechat_pay);
    }

    @Override
    public void getWechatUnifiedOrderRet(UnifiedOrderBean orderUniPayBean) {
        // Every payment field except the fixed package value and extData comes from the server
        // response, including the signature.
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq payReq = new PayReq();
        payReq.appId = orderUniPayBean.getRequestPayment().getAppId();
        payReq.partnerId = orderUniPayBean.getRequestPayment().getPartnerId();
        payReq.prepayId = orderUniPayBean.getRequestPayment().getPrepayId();
        payReq.nonceStr = orderUniPayBean.getRequestPayment().getNonceStr();
        payReq.timeStamp = orderUniPayBean.getRequestPayment().getTimeStamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = orderUniPayBean.getRequestPayment().getPaySign();
        payReq.extData = "app data";
        // Saved before sendReq so that the status query made after payment returns has the trade
        // number.
        out_trade_no = orderUniPayBean.getOut_trade_no();
        wxAPI.sendReq(payReq);
    }

    @Override
    public void getOrderStatusRet(OrderStateBean orderStateBean) {
        // On success, a project purchase returns RESULT_CODE_ORDERPAYMENT to its caller, while a
        // market purchase opens PaySuccessActivity; both close this screen.
        if ("SUCCESS".equals(orderStateBean.trade_state)) {//支付成功
            ToolUtils.cancelDialog2();
            if (mProjectDetailBean != null) {
                setResult(RESULT_CODE_ORDERPAYMENT);
            } else {
                startActivity(new Intent(this, PaySuccessActivity.class));
            }
            finish();
        } else if ("REFUND".equals(orderStateBean.trade_state)) {//退款
            ToolUtils.cancelDialog2();
            // The dialog closes and the screen stays open, showing the refund description.
            showMsg(orderStateBean.trade_state_desc);
        } else if ("USERPAYING".equals(orderStateBean.trade_state) || mPayReturnedOk && "NOTPAY".equals(orderStateBean.trade_state)) {
            // 每隔2秒查询一次订单状态
            if (mHandler == null) mHandler = new Handler();
            // A payment still in progress, or made in WeChat but not yet recorded, is queried again
            // after 2000 ms, repeating until it settles.
            // onDestroy clears any pending query.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads out_trade_no when the runnable runs, and the result comes back through
                    // this method, which forms the polling loop.
                    presenter.getOrderStatus(out_trade_no);
                }
            }, 2000);
        } else {
            // Reached by every other state, including NOTPAY when the payment did not report
            // success, because && binds tighter than || in the condition above. For example,
            // NOTPAY with mPayReturnedOk false closes the dialog and shows the description.
            ToolUtils.cancelDialog2();
            showMsg(orderStateBean.trade_state_desc);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Ignores the pay button on a screen opened without either bean.
                if (mProjectDetailBean == null && mProjectMarketBean == null) break;

                if (mPayMode == PayMode.MODE_ALIPAY) {
                    // Alipay is not offered, so the user is told to pick WeChat Pay and no order
                    // is made.
                    showMsg("暂不支持支付宝支付，请选择微信支付");
                } else {
                    wechatPay();
                }
                break;
        }
    }

    /**
     * 微信授权后统一下单
     */
    private void wechatPay() {
        // Stops before any order is created when the WeChat client is absent.
        if (!ToolUtils.isWeixinAvilible(this)) {
            showMsg("请先安装微信客户端");
            return;
        }
        if (mProjectDetailBean != null)
        {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(false);//获取用户资料不授权
            UMShareAPI.get(OrderPaymentActivity.this).setShareConfig(config);
            // Project purchases need the user's WeChat openid, fetched through UMeng before
            // ordering, while market purchases order by uid alone.
            UMShareAPI.get(OrderPaymentActivity.this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    //授权开始的回调
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // openid is passed as read from the result map, which is null if the key is
                    // missing.
                    presenter.getWechatTargetUnifiedOrder(mProjectDetailBean.getId(), map.get("openid"));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // On failure or cancel, no order is created and only a toast is shown.
                    ToastUtils.showShort("微信授权失败：" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.showShort("微信授权取消");
                }
            });
        } else if (mProjectMarketBean != null) {
            presenter.getWechatMarketUnifiedOrder(mProjectMarketBean.getUid());
        }
    }

    /**
     * Runs on the main thread after payment returns. The loading dialog shown here is closed in
     * getOrderStatusRet once the payment is no longer in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent payFinishEvent) {
        // Stored before the query so that getOrderStatusRet can tell whether NOTPAY should keep
        // polling.
        mPayReturnedOk = payFinishEvent.success;
        ToolUtils.showLodaing(this);
        presenter.getOrderStatus(out_trade_no);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removes any queued status query so that none runs after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
