/*
 * Shows the details of a shooting order that the current user released, and lets them act on it.
 * The order id comes from the launching intent's "id" extra. The presenter fetches the order, and
 * getOrderDetailReleasedRet renders it and caches it in mOrderDetailReleasedBean, which every
 * click handler reads. Reorder, cancel, reject and evaluate each call the presenter; their *Ret
 * callbacks set the result code and reload through updateInfo. Payment runs in
 * PayForShootingActivity, and onActivityResult either reloads or opens an evaluation dialog,
 * depending on the returned payMode.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.OrderDetailReleasedBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.OrderDetailReleasedContract;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Stage;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Taker;
import com.nordelin.tjhx.mvp.presenter.OrderDetailReleasedPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ScoreBar;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Locale;

/**
 * Acts as the View side of OrderDetailReleasedContract: BaseActivity supplies the presenter built
 * by setPresenter, and that presenter reports back through the *Ret methods below.
 */
public class OrderDetailReleasedActivity extends BaseActivity<OrderDetailReleasedContract.Presenter> implements OrderDetailReleasedContract.View {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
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
    @BindView(R.id.tv_order_info_create_time)
    TextView tvOrderInfoCreateTime;
    @BindView(R.id.tv_order_info_desc)
    TextView tvOrderInfoDesc;
    @BindView(R.id.ll_reorder)
    LinearLayout llReorder;
    /**
     * One timestamp label for each of the four flow stages, filled from Stage.getStagetime in the
     * stages loop.
     */
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;
    /**
     * There is no step-1 view; only steps 2 to 4 change their selected state, which marks a
     * finished stage.
     */
    @BindView(R.id.tv_step_2)
    TextView tvStep2;
    @BindView(R.id.tv_step_3)
    TextView tvStep3;
    @BindView(R.id.tv_step_4)
    TextView tvStep4;
    /**
     * Connector halves between step markers; the stage for step N lights line (N-1) right and line
     * N left together.
     */
    @BindView(R.id.line_2_left)
    View line2Left;
    @BindView(R.id.line_2_right)
    View line2Right;
    @BindView(R.id.line_3_left)
    View line3Left;
    @BindView(R.id.line_3_right)
    View line3Right;
    @BindView(R.id.line_4_left)
    View line4Left;
    @BindView(R.id.line_1_right)
    View line1Right;
    @BindView(R.id.ll_order_flow)
    LinearLayout llOrderFlow;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    /**
     * Uses a 0-based score index, while the server rating is 1-based; conversions add or subtract
     * 1.
     */
    @BindView(R.id.score_bar)
    ScoreBar mScoreBar;
    @BindView(R.id.ll_cost_container)
    LinearLayout llCostContainer;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.tv_photographer_name)
    TextView tvPhotographerName;
    @BindView(R.id.tv_photographer_phone)
    TextView tvPhotographerPhone;
    @BindView(R.id.ll_assigned_photographer)
    LinearLayout llAssignedPhotographer;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_evaluation_score)
    TextView tvEvaluationScore;
    @BindView(R.id.tv_evaluation_commit)
    TextView tvEvaluationCommit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pay, reject, verifying and invoice visibility is chosen by the switch on getCurrentStage in
     * getOrderDetailReleasedRet.
     */
    @BindView(R.id.tv_cost_pay)
    TextView tvCostPay;
    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @BindView(R.id.tv_cost_rejection)
    TextView tvCostRejection;
    @BindView(R.id.tv_cost_verifying)
    TextView tvCostVerifying;
    @BindView(R.id.tv_cost_invoice)
    TextView tvCostInvoice;

    /**
     * Passed to PayForShootingActivity; onActivityResult ignores results for any other request
     * code.
     */
    private static final int ORDER_DETAIL_RELEASED_REQUEST_CODE = 312;
    /**
     * Public so callers can compare it; set after each successful cancel, reject, evaluate,
     * reorder or payment.
     */
    public static final int ORDER_DETAIL_RELEASE_RESULT_CODE = 313;

    /**
     * Set from the intent, or -1 if the extra is missing; every fetch, including pull-to-refresh,
     * uses this id.
     */
    private long mOrderId;
    /**
     * Null until the first successful load, so each click handler checks it before reading order
     * data.
     */
    private OrderDetailReleasedBean mOrderDetailReleasedBean;

    /**
     * The id must be read before updateInfo, and the listeners attached before data arrives. When
     * offline, no request is sent and only a message is shown; a later pull-to-refresh can still
     * load.
     */
    @Override
    public void initFragment() {
        mOrderId = getIntent().getLongExtra("id", -1);
        initScoreBar();
        initRefreshLayout();
        if (ToolUtils.isOpenNetwork(this)) {
            updateInfo();
        }else {
            showMsg("网络连接错误");
        }
    }


    @Override
    public OrderDetailReleasedContract.Presenter setPresenter() {
        return new OrderDetailReleasedPresenter(this);
    }

    private void initScoreBar(){
        // A negative score means nothing is selected and is skipped, because it would index
        // outside SCORE_DESC.
        mScoreBar.setOnScoreChangedListener(score -> {
            if (score >= 0){
                tvEvaluationScore.setText(ScoreBar.SCORE_DESC[score]);
            }
        });
    }

    /**
     * Only pull-down refresh is active. Disabling load-more and marking no more data keeps the
     * footer from ever firing.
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
                // Unlike updateInfo, this shows no loading dialog; getOrderDetailReleasedRet calls
                // finishRefresh to stop the spinner, and the offline branch ends it as failed.
                if (ToolUtils.isOpenNetwork(OrderDetailReleasedActivity.this)) {
                    presenter.getOrderDetailReleased(mOrderId);
                }else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderdetailreleased;
    }

    @OnClick({R.id.btn_back, R.id.ll_order_info_address, R.id.ll_reorder
            , R.id.ll_complain, R.id.ll_contact_service
            , R.id.tv_photographer_contact, R.id.tv_photographer_chat
            , R.id.tv_evaluation_commit
            , R.id.tv_order_info_num_copy, R.id.tv_cost_rejection, R.id.tv_cost_pay, R.id.ll_cancel_order
            , R.id.iv_cost_view_project, R.id.tv_cost_view_project})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_contact_service:
                showMsg("功能开发中，请待后续");
                break;
            case R.id.ll_complain:
                showMsg("功能开发中，请待后续");
                break;
            // The presenter takes the order id as a String, so the long id is converted here; the
            // loading dialog can be cancelled by the user.
            case R.id.ll_reorder:
                if (mOrderDetailReleasedBean != null) {
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.reorderShootingDemand(String.valueOf(mOrderDetailReleasedBean.getId()));
                    }
                }
                break;
            case R.id.ll_cancel_order:
                if (mOrderDetailReleasedBean != null) {
                    // The presenter call is handed to the dialog as a callback, so nothing is sent
                    // when the dialog opens.
                    NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否取消订单", null, () ->
                            presenter.cancelOrRejectShootingOrder(mOrderDetailReleasedBean.getId(), ACTION.CANCEL)
                    );
                }
                break;
            case R.id.ll_order_info_address:
                // Same three-field test as the ivNavigation visibility in
                // getOrderDetailReleasedRet, so a visible icon means this click navigates. The
                // address itself may still be null.
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getDemandSummary() != null
                        && mOrderDetailReleasedBean.getDemandSummary().getLongitude() != null
                        && mOrderDetailReleasedBean.getDemandSummary().getLatitude() != null
                        && mOrderDetailReleasedBean.getDemandSummary().getPoiName() != null){
                    NavigationActivity.gotoActivity(this
                            , mOrderDetailReleasedBean.getDemandSummary().getLongitude()
                            , mOrderDetailReleasedBean.getDemandSummary().getLatitude()
                            , mOrderDetailReleasedBean.getDemandSummary().getPoiName()
                            , mOrderDetailReleasedBean.getDemandSummary().getDemandAddress());
                }
                break;
            case R.id.tv_order_info_num_copy:
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getDemandSummary() != null){
                    ToolUtils.copy(this, mOrderDetailReleasedBean.getDemandSummary().getOutTradeNo());
                    showMsg("复制成功");
                }
                break;
            case R.id.tv_photographer_contact:
                // An empty or missing contact number does nothing, so no dialer is opened with a
                // blank number.
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getTaker() != null && !TextUtils.isEmpty(mOrderDetailReleasedBean.getTaker().getContact())) {
                    ToolUtils.callPhone(this, mOrderDetailReleasedBean.getTaker().getContact());
                }
                break;
            case R.id.tv_photographer_chat:
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getTaker() != null ) {
                    Taker taker = mOrderDetailReleasedBean.getTaker();
                    ChattingActivity.goToChatting(this, taker.getUid(), taker.getImUsername(), taker.getName(), taker.getAvatarUrl());
                }
                break;
            // Converts the 0-based bar index to a rating: index 2 is sent as 3.
            case R.id.tv_evaluation_commit:
                if (mOrderDetailReleasedBean != null) {
                    presenter.evaluateShootingOrder(mOrderDetailReleasedBean.getId(), mScoreBar.getCurrentScore() + 1, null);
                }
                break;
            case R.id.tv_cost_pay:
                if (mOrderDetailReleasedBean != null) {
                    // The result comes back through onActivityResult under
                    // ORDER_DETAIL_RELEASED_REQUEST_CODE.
                    startActivityForResult(new Intent(this, PayForShootingActivity.class)
                            .putExtra("id", mOrderDetailReleasedBean.getId())
                            , ORDER_DETAIL_RELEASED_REQUEST_CODE);
                }
                break;
            case R.id.tv_cost_rejection:
                if (mOrderDetailReleasedBean != null) {
                    // Same flow as cancel, but tagged with ACTION.REJECT, which
                    // cancelOrRejectShootingOrderRet checks to pick its message.
                    NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否拒收订单", null, () ->
                        presenter.cancelOrRejectShootingOrder(mOrderDetailReleasedBean.getId(), ACTION.REJECT)
                    );
                }
                break;
            // The icon and the label share one handler; the extras open the works list read-only
            // from the releaser's side.
            case R.id.iv_cost_view_project:
            case R.id.tv_cost_view_project:
                if (mOrderDetailReleasedBean != null) {
                    startActivity(new Intent(this, OrderAddedWorksActivity.class)
                            .putExtra("id", mOrderDetailReleasedBean.getId())
                            .putExtra("addable", false)
                            .putExtra("releaser", true)
                    );
                }
                break;
            default:break;
        }
    }

    /**
     * Builds a one-off rating dialog whose ScoreBar is separate from mScoreBar. Commit dismisses
     * it and submits that bar's index plus 1, after which evaluateShootingOrderRet reloads.
     * Cancelling by back or an outside touch reloads instead, so the page updates either way.
     */
    private void showEvaluationDialog(){
        AlertDialog evaluationAlertDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation, null);
        ScoreBar scoreBar = view.findViewById(R.id.score_bar);
        TextView tvCommit = view.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(view1 -> {
            evaluationAlertDialog.dismiss();
            ToolUtils.showLodaing(OrderDetailReleasedActivity.this);
            presenter.evaluateShootingOrder(mOrderDetailReleasedBean.getId(), scoreBar.getCurrentScore() + 1, null);
        });
        evaluationAlertDialog.setView(view);
        Window window = evaluationAlertDialog.getWindow();
        if (window != null) {
            // Zero padding and a transparent window background let the dialog layout's own shape
            // show, sized to its content.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        evaluationAlertDialog.setCancelable(true);
        evaluationAlertDialog.setCanceledOnTouchOutside(true);
        evaluationAlertDialog.setOnCancelListener(dialogInterface -> updateInfo());
        evaluationAlertDialog.show();
    }

    @Override
    public void getOrderDetailReleasedRet(OrderDetailReleasedBean releasedBean) {
        // Stops any pull-to-refresh spinner first, and caches the bean before rendering so click
        // handlers see the newest data.
        refreshLayout.finishRefresh();
        mOrderDetailReleasedBean = releasedBean;
        tvOrderInfoState.setText(releasedBean.getDemandSituation());
        if (releasedBean.getDemandSummary() != null) {
            tvOrderInfoNum.setText(releasedBean.getDemandSummary().getOutTradeNo());
            tvOrderInfoAddress.setText(releasedBean.getDemandSummary().getDemandAddress());
            tvOrderInfoVersion.setText(releasedBean.getDemandSummary().getShootVersionName());
            tvOrderInfoContacts.setText(releasedBean.getDemandSummary().getCustomer());
            tvOrderInfoCreateTime.setText(releasedBean.getDemandSummary().getCommitTime());
            tvOrderInfoDesc.setText(releasedBean.getDemandSummary().getDemandDesc());
            ivNavigation.setVisibility(releasedBean.getDemandSummary().getLongitude() != null
                    && releasedBean.getDemandSummary().getLatitude() != null
                    && releasedBean.getDemandSummary().getPoiName() != null ? View.VISIBLE : View.GONE);
            // Reorder is offered only for a cancelled order; this is inside the summary check, so
            // it is not updated when the summary is null.
            llReorder.setVisibility("cancelled".equals(releasedBean.getCurrentStatus()) ? View.VISIBLE : View.GONE);
        }
        tvTips.setVisibility("rejected".equals(releasedBean.getCurrentStatus()) ? View.VISIBLE: View.GONE);
        // A cancelled order hides flow, evaluation, cost and photographer sections and returns
        // early, so none of the code below runs for it.
        if ("cancelled".equals(releasedBean.getCurrentStatus())){
            llOrderFlow.setVisibility(View.GONE);
            llEvaluation.setVisibility(View.GONE);
            llCost.setVisibility(View.GONE);
            llAssignedPhotographer.setVisibility(View.GONE);
            return;
        }
        if (releasedBean.getStages() != null){
            llOrderFlow.setVisibility(View.VISIBLE);
            // A stage whose rn is outside 1 to 4 is ignored. RELEASE only sets its time, while
            // each later stage selects its step and two line halves; for example, a done ASSIGN
            // selects tvStep2, line1Right and line2Left.
            for (Stage stage : releasedBean.getStages()){
                switch (stage.getRn()){
                    case FlowStage.RELEASE:
                        tvTime1.setText(stage.getStagetime());
                        break;
                    case FlowStage.ASSIGN:
                        tvTime2.setText(stage.getStagetime());
                        tvStep2.setSelected(stage.isDone());
                        line1Right.setSelected(stage.isDone());
                        line2Left.setSelected(stage.isDone());
                        break;
                    case FlowStage.SHOOTING:
                        tvTime3.setText(stage.getStagetime());
                        tvStep3.setSelected(stage.isDone());
                        line2Right.setSelected(stage.isDone());
                        line3Left.setSelected(stage.isDone());
                        break;
                    case FlowStage.EVALUATION:
                        tvTime4.setText(stage.getStagetime());
                        tvStep4.setSelected(stage.isDone());
                        line3Right.setSelected(stage.isDone());
                        line4Left.setSelected(stage.isDone());
                        break;
                    default:break;
                }
            }
        }else {
            llOrderFlow.setVisibility(View.GONE);
        }
        if (releasedBean.getEvaluation() != null){
            // 已评价，只读显示评分
            llEvaluation.setVisibility(View.VISIBLE);
            // Converts the 1-based rating to a bar index: rating 4 becomes index 3. A rating of 0
            // or less leaves the bar editable and the commit button unchanged.
            int score = releasedBean.getEvaluation().getEvaluationStarRating() - 1;
            if (score >= 0){
                mScoreBar.setCurrentScore(score);
                mScoreBar.setEnabled(false);
                tvEvaluationScore.setText(ScoreBar.SCORE_DESC[score]);
                tvEvaluationCommit.setVisibility(View.GONE);
            }
        }else {
            llEvaluation.setVisibility(View.GONE);
        }
        // A null or empty list hides the whole cost section, including its action buttons.
        if (releasedBean.getCostList() != null && releasedBean.getCostList().size() > 0){
            llCost.setVisibility(View.VISIBLE);
            // Clears old rows so that a reload does not append duplicates.
            llCostContainer.removeAllViews();
            for (Cost cost : releasedBean.getCostList()){
                // Passing the container with attach set to false gives the row the container's
                // layout params; addView attaches it.
                View costItem = LayoutInflater.from(llCostContainer.getContext()).inflate(R.layout.item_shooting_order_cost, llCostContainer, false);
                TextView tvCostName = costItem.findViewById(R.id.tv_cost_name);
                TextView tvCostValue = costItem.findViewById(R.id.tv_cost_value);
                TextView tvCostDetail = costItem.findViewById(R.id.tv_cost_detail);
                tvCostName.setText(cost.getCostName());
                tvCostValue.setText(cost.getCostTotalPriceTag());
                tvCostDetail.setText(cost.getCostDesc());
                llCostContainer.addView(costItem);
            }
            // Always two decimals: a total of 88.5 is shown as "￥88.50元".
            tvCostTotal.setText(String.format(Locale.CHINA, "￥%.2f元", releasedBean.getCostTotal()));
            // Stages not listed here fall to default and leave the four buttons and llCancelOrder
            // as the previous render set them.
            switch (releasedBean.getCurrentStage()){
                case InternalStage.OFFLINE_PAID_REJECTED:
                    // 账单被拒绝
                    llCancelOrder.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.VISIBLE);
                    tvCostPay.setVisibility(View.VISIBLE);
                    tvCostVerifying.setVisibility(View.GONE);
                    tvCostInvoice.setVisibility(View.GONE);
                    break;
                case InternalStage.OFFLINE_PAID_REVIEWING:
                    // 核查中
                    llCancelOrder.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.GONE);
                    tvCostPay.setVisibility(View.GONE);
                    tvCostVerifying.setVisibility(View.VISIBLE);
                    tvCostInvoice.setVisibility(View.GONE);
                    break;
                // Runs after the evaluation block, so it shows llEvaluation even when no
                // evaluation exists, exposing the editable bar and commit button.
                case InternalStage.OFFLINE_PAID:
                case InternalStage.PAID:
                case InternalStage.EVALUATED:
                    llCancelOrder.setVisibility(View.GONE);
                    llEvaluation.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.GONE);
                    tvCostPay.setVisibility(View.GONE);
                    tvCostVerifying.setVisibility(View.GONE);
                    tvCostInvoice.setVisibility(View.VISIBLE);
                    break;
                default: break;
            }
        }else {
            llCost.setVisibility(View.GONE);
        }
        // Without a taker the section is hidden, and the contact and chat clicks then do nothing.
        if (releasedBean.getTaker() != null){
            llAssignedPhotographer.setVisibility(View.VISIBLE);
            tvPhotographerName.setText(releasedBean.getTaker().getName());
            tvPhotographerPhone.setText(releasedBean.getTaker().getContact());
        }else {
            llAssignedPhotographer.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelOrRejectShootingOrderRet(String action) {
        // Any action other than CANCEL gets the reject message.
        if (ACTION.CANCEL.equals(action)){
            showMsg("订单取消成功");
        }else {
            showMsg("拒收成功");
        }
        // The result code is set before the reload so it holds even if the reload fails.
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        updateInfo();
    }

    @Override
    public void evaluateShootingOrderRet() {
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        // Locks the rating at once instead of waiting for the reload, so the same rating cannot be
        // submitted again meanwhile.
        tvEvaluationCommit.setVisibility(View.GONE);
        mScoreBar.setEnabled(false);
        showMsg("提交成功");
        updateInfo();
    }

    @Override
    public void reorderShootingDemandRet() {
        showMsg("重新发布成功");
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        updateInfo();
    }

    /**
     * Every reload except pull-to-refresh goes through here: it shows a loading dialog, then
     * fetches by mOrderId. It does no network check itself.
     */
    private void updateInfo(){
        ToolUtils.showLodaing(this);
        presenter.getOrderDetailReleased(mOrderId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_DETAIL_RELEASED_REQUEST_CODE){
            switch (resultCode){
                case PayForShootingActivity.PAY_FOR_SHOOTING_RESULT_CODE:
                    // A missing payMode counts as 1. Mode 2 only reloads; mode 1 marks the result
                    // and opens the rating dialog, whose commit or cancel then triggers the
                    // reload.
                    switch (data.getIntExtra("payMode", 1)){
                        case 2:
                            updateInfo();
                            break;
                        case 1:
                            setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
                            showEvaluationDialog();
                            break;
                        default:break;
                    }
                    break;
                // A coupon result arriving under the same request code also just reloads.
                case DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                    updateInfo();
                    break;
                default:break;
            }
        }
    }

    /**
     * Sent to the presenter and returned unchanged to cancelOrRejectShootingOrderRet.
     */
    private interface ACTION{
        String CANCEL = "cancel";
        String REJECT = "reject";
    }

    /**
     * Compared with Stage.getRn in the stages loop.
     */
    private interface FlowStage{
        int RELEASE = 1;
        int ASSIGN = 2;
        int SHOOTING = 3;
        int EVALUATION = 4;
    }

    /**
     * Matched against getCurrentStage to choose which cost action buttons are visible.
     */
    private interface InternalStage{
        String OFFLINE_PAID_REJECTED = "offline_paid_rejected";
        String OFFLINE_PAID_REVIEWING = "offline_paid_reviewing";
        String OFFLINE_PAID = "offline_paid";
        String PAID = "paid";
        String EVALUATED = "evaluated";
        String PUBLISHED = "published";
        String ALLOCATED = "allocated";
        String COMPLETED = "completed";
    }


}
