/*
 * Lists the contracts the user has received, page by page, and lets the user open, reject, pay for
 * or see the payment history of each one. initFragment sets up the list and refresh layout and
 * loads page 1. The presenter answers in getReceivedContractsRet, which appends to the list when
 * currPage is above 1 and replaces it otherwise. Paying runs from the dialog to
 * presenter.payContract and then payContractRet, which hands a PayReq to the WeChat SDK. A later
 * PayFinishEvent triggers order queries until a final trade state; mPayOrder links the payment to
 * those queries, and mHandler holds pending re-queries until onDestroy clears them.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.SmartDialog;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.ReceivedContractsContract;
import com.nordelin.tjhx.mvp.model.entity.PayOrder;
import com.nordelin.tjhx.mvp.presenter.ReceivedContractsPresenter;
import com.nordelin.tjhx.ui.adapter.ReceivedContractsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivedContractsActivity extends BaseActivity<ReceivedContractsContract.Presenter> implements ReceivedContractsContract.View, ReceivedContractsAdapter.OnItemClickListener {

    /**
     * 收到的合同
     */

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;



    /**
     * Request code for the contract detail screen; a RESULT_OK returned under it reloads the list
     * from page 1.
     */
    private static final int REQUEST_CODE_SIGN = 0x10;

    /**
     * Number of contracts asked for per request; it is sent with currPage on every
     * getReceivedContracts call.
     */
    private static final int PAGE_SIZE = 16;

    private ReceivedContractsAdapter mAdapter;
    /**
     * Shared with the adapter by reference and changed in place before each notify call, so it is
     * never reassigned.
     */
    private final List<ReceiverContractBean> mList = new ArrayList<>();
    /**
     * 1-based page of the last request. refresh resets it to 1, load-more raises it before asking,
     * and getError lets ToolUtils.pageAfterFailedLoad choose its value after a failed load.
     */
    private int currPage = 1;

    /**
     * Order from the last payContractRet. onReceive ignores pay events while it is null, and every
     * status poll uses its order id.
     */
    private PayOrder mPayOrder;


    @Override
    public void initFragment() {

        btnBack.setOnClickListener(v -> onBackPressed());

        initRecyclerView();
        initRefreshLayout();
        // The first load runs only when a network is available; otherwise the list stays empty
        // until the user pulls to refresh.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getReceivedContracts(null, currPage, PAGE_SIZE);
        }

        // Registered here and unregistered in onDestroy, so onReceive gets PayFinishEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public ReceivedContractsContract.Presenter setPresenter() {
        return new ReceivedContractsPresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new ReceivedContractsAdapter(mList, this);
        LinearLayoutManager l = new LinearLayoutManager(this);
        l.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(l);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off while the items don't fill the screen, so a short first page doesn't
        // at once ask for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Content is disabled during loading and refreshing, so items can't be tapped while mList
        // is being replaced or extended.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(refresh -> {
            if (ToolUtils.checkNetwork(ReceivedContractsActivity.this)) {
                refresh();
            } else {
                // Without a network the refresh is ended as failed so the spinner stops; currPage
                // stays as it was.
                refresh.finishRefresh(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(refresh -> {
            if (ToolUtils.checkNetwork(ReceivedContractsActivity.this)) {
                // The page is raised before the request so getReceivedContractsRet sees currPage
                // above 1 and appends instead of replacing.
                currPage++;
                getQuotationsByPage(currPage);
            } else {
                refresh.finishLoadMore(false);
            }
        });
    }


    private void getQuotationsByPage(int currPage) {
        presenter.getReceivedContracts(null, currPage, PAGE_SIZE);
    }

    private void refresh() {
        // Clears the no-more-data flag left by an earlier last page, so load-more works again
        // after a reload.
        refreshLayout.setNoMoreData(false);

        currPage = 1;

        getQuotationsByPage(currPage);
    }

    /**
     * The branch depends on currPage, not on the list. Page 1 replaces the whole list and scrolls
     * to the top; later pages append. For example, with 16 items shown and page 2 returning 5,
     * notifyItemRangeInserted(16, 5) adds positions 16 to 20.
     */
    @Override
    public void getReceivedContractsRet(List<ReceiverContractBean> list, boolean noMoreData) {
        // This only sets the flag; only refresh clears it again.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);

            // An empty later page leaves mList unchanged and only tells the user there is nothing
            // more.
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int curSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(curSize, list.size());
            }
        } else {
            refreshLayout.finishRefresh();
            // Page 1 always clears the list, so a null or empty answer leaves the empty view
            // showing.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // Jumps back to the top only when there are items, since a reload could otherwise keep
            // the old scroll position.
            if (mList.size() > 0) {
                LinearLayoutManager l = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (l != null) {
                    l.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void rejectContractRet() {
        showMsg("拒收成功");
        ToolUtils.showLoadingCanCancel(this);
        // After a rejection the list is reloaded from page 1 so the contract's new state shows.
        refresh();
    }

    @Override
    public void payContractRet(UnifiedOrderBeanV2 beanV2) {
        // Stored before the null check so onReceive and the polling loop can reach its order id. A
        // null order stops here and closes the loading dialog opened by the payment dialog.
        mPayOrder = beanV2.getPayOrder();
        if (mPayOrder == null) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ReceivedContractsActivity.this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = beanV2.getPayReq().getAppId();
        request.partnerId = beanV2.getPayReq().getPartnerId();
        request.prepayId = beanV2.getPayReq().getPrepayId();
        request.nonceStr = beanV2.getPayReq().getNonceStr();
        request.timeStamp = beanV2.getPayReq().getTimeStamp();
        // Fixed package value that the WeChat SDK uses for app payments; the other fields come
        // straight from the server's answer.
        request.packageValue = "Sign=WXPay";
        request.sign = beanV2.getPayReq().getSign();
        request.extData = "app data"; // optional
        // If the SDK does not send the request, only the loading dialog is closed; mPayOrder stays
        // set.
        if (!msgApi.sendReq(request)) {
            cancelPay();
        }
    }

    /**
     * SUCCESS reloads the list. REFUND or another final state closes the loading dialog and shows
     * the server's text. Any other state queries again after 2000 ms, repeating until one of those
     * arrives or the screen is destroyed.
     */
    @Override
    public void contractUnifiedOrderQueryRet(TradeStateBean bean) {
        if ("SUCCESS".equals(bean.getPayTrade().getTrade_state())) {//支付成功
            finishPay();
        } else if (bean.getPayTrade().endedUnpaid()) {//已退款
            cancelPay();
            showMsg(bean.getPayTrade().getTrade_state_desc());
        } else {//其他状态：2秒后再次查询
            // The handler is made on the first pending state and reused by later polls; onDestroy
            // removes its queued callbacks.
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each poll goes through the presenter, whose answer comes back into this
                    // method, which is what keeps the loop going.
                    presenter.contractUnifiedOrderQuery(mPayOrder.getOrderId());
                }
            }, 2000);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter reports which child view was tapped; position indexes mList.
        switch (view.getId()) {
            case R.id.item:
                // Started for a result under REQUEST_CODE_SIGN, so a successful signing reloads
                // the list.
                startActivityForResult(new Intent(this, ContractDetailActivity.class)
                        .putExtra("bean", mList.get(position)), REQUEST_CODE_SIGN);
                break;
            case R.id.ll_payment_history:
                startActivity(new Intent(this, ContractPaymentHistoryActivity.class)
                        .putExtra("bean", mList.get(position)));
                break;
            case R.id.ll_reject:
                // The rejection is sent only after the user confirms; the answer arrives in
                // rejectContractRet.
                NordelinDialogs.showConfirmDialog5(this, "是否确认拒绝接收此合同？"
                        , null, null, () -> {
                    ToolUtils.showLoadingCanCancel(ReceivedContractsActivity.this);
                    presenter.rejectContract(mList.get(position).getSigningId());
                });
                break;
            case R.id.ll_pay:
                showPaymentDialog(mList.get(position).getSigningId());
                break;
        }
    }

    /**
     * Pay checks, in order, that WeChat is installed, the agreement is ticked and an amount is
     * entered, then parses the amount. Any failure shows a message and keeps the dialog open. For
     * example, "0" or "-3" throws "无效的金额" and "abc" fails parsing, while "12.5" closes the dialog
     * and sends the trimmed text "12.5", not the parsed number.
     */
    private void showPaymentDialog(long signingId) {
        Dialog dialog = new SmartDialog(this, R.style.BaseDialog);
        // Back and outside touches don't close it, so only Cancel or a valid Pay does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_contract_pay);

        EditText etMoney = dialog.findViewById(R.id.et_pay_money);
        EditText etNotes = dialog.findViewById(R.id.et_notes);
        CheckBox cbAgreement = dialog.findViewById(R.id.cb_agreement);
        TextView tvProtocol = dialog.findViewById(R.id.tv_protocol);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvPay = dialog.findViewById(R.id.tv_pay);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_protocol:
                    startActivity(new Intent(ReceivedContractsActivity.this, WebViewActivity.class)
                            .putExtra("url", "https://www.baidu.com"));
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_pay:
                    if (!ToolUtils.isWeixinAvilible(ReceivedContractsActivity.this)) {
                        showMsg("请先安装微信客户端");
                        break;
                    }
                    if (!cbAgreement.isChecked()) {
                        showMsg("请先阅读协议并勾选同意");
                        break;
                    }
                    if (etMoney.length() == 0) {
                        // The field's hint also serves as the prompt when nothing was entered.
                        showMsg(etMoney.getHint().toString());
                        break;
                    }
                    try {
                        String money = etMoney.getText().toString().trim();
                        double v1 = Double.parseDouble(money);
                        if (v1 <= 0) {
                            throw new Exception("无效的金额");
                        }
                        String notes = etNotes.getText().toString().trim();
                        dialog.dismiss();
                        // Opens the loading dialog that stays until cancelLoadingNotAuto, called
                        // from cancelPay, finishPay or the null-order path of payContractRet.
                        ToolUtils.showLoadingNotAutoCancel(ReceivedContractsActivity.this);
                        presenter.payContract(signingId, money, notes);
                    } catch (Exception e) {
                        showMsg(e.getMessage());
                    }
                    break;
            }
        };

        tvProtocol.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvPay.setOnClickListener(listener);

        // Centers the dialog and lets its width wrap the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN) {
            // Only RESULT_OK from the detail screen reloads the list; any other result leaves it
            // as it is.
            if (resultCode == Activity.RESULT_OK) {
                //签字成功
                ToolUtils.showLoadingCanCancel(this);
                refresh();
            }
        }
    }

    /**
     * Closes the payment loading dialog first, then opens the cancelable one for the reload.
     */
    private void finishPay() {
        ToolUtils.cancelLoadingNotAuto();
        showMsg("支付成功");
        ToolUtils.showLoadingCanCancel(this);
        refresh();
    }

    private void cancelPay() {
        ToolUtils.cancelLoadingNotAuto();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // Events that arrive before this screen has an order from payContractRet are ignored.
        if (mPayOrder == null) return;
        if (event.success) {
            // A success reported by the client is checked by querying the order state;
            // contractUnifiedOrderQueryRet handles the answer.
            presenter.contractUnifiedOrderQuery(mPayOrder.getOrderId());
        } else {
            cancelPay();
        }
    }

    /**
     * Created on the first pending poll and set back to null in onDestroy.
     */
    private Handler mHandler;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(mHandler != null) {
            // Removing every queued callback ends the polling loop, so no query runs after the
            // screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_receivedcontracts;
    }

    @Override
    public void getError(Throwable throwable) {
        // ToolUtils decides both the page to keep and the refresh layout's state after a failed
        // load.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
