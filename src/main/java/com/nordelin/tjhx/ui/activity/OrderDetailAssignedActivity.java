/*
 * Shows the details of one assigned order, whose id arrives in the launching intent, and lets the
 * assignee manage its delivered works. Loading goes through the presenter: updateInfo, or a
 * pull-to-refresh, calls getOrderDetailAssigned, and the presenter answers through
 * getOrderDetailAssignedRet. That callback stores the result in mOrderDetailAssignedBean, fills
 * the header, shows or hides panels by isCanEdit and status, and builds the cost rows with their
 * total. Click handlers and onActivityResult all read that stored bean. Submitting works or
 * cancelling the order also goes through the presenter, and each success callback reloads the
 * details.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.OrderDetailAssignedBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.AssignedOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.OrderDetailAssignedContract;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjhx.mvp.presenter.OrderDetailAssignedPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAssignedActivity extends BaseActivity<OrderDetailAssignedContract.Presenter> implements OrderDetailAssignedContract.View {

    @BindView(R.id.tv_order_info_state)   TextView tvOrderInfoState;
    @BindView(R.id.iv_navigation)         ImageView ivNavigation;
    @BindView(R.id.tv_order_info_num)     TextView tvOrderInfoNum;
    @BindView(R.id.tv_order_info_address) TextView tvOrderInfoAddress;
    @BindView(R.id.tv_order_info_contacts)TextView tvOrderInfoContacts;
    @BindView(R.id.tv_order_info_version) TextView tvOrderInfoVersion;
    @BindView(R.id.tv_order_info_create_time)  TextView tvOrderInfoCreateTime;
    @BindView(R.id.tv_order_info_desc)      TextView tvOrderInfoDesc;
    @BindView(R.id.tv_deliveries_count)  TextView tvDeliveriesCount;
    @BindView(R.id.tv_income_total)  TextView tvIncomeTotal;
    @BindView(R.id.ll_operation_panel)  LinearLayout llOperationPanel;
    @BindView(R.id.ll_deliveries)  LinearLayout llDeliveries;
    @BindView(R.id.ll_income)  LinearLayout llIncome;
    @BindView(R.id.tv_deliveries_add)   TextView tvDeliveriesAdd;
    @BindView(R.id.tv_deliveries_check) TextView tvDeliveriesCheck;
    @BindView(R.id.tv_deliveries_check_added) TextView tvDeliveriesCheckAdded;
    @BindView(R.id.rl_deliveries_commit)        FrameLayout rlDeliveriesCommit;
    @BindView(R.id.ll_income_container) LinearLayout llIncomeContainer;
    @BindView(R.id.ll_rejection_tips)   LinearLayout llRejectionTips;

    @BindView(R.id.boundary_operation_panel) View boundaryOperationPanel;

    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /**
     * One request code is shared by the add-works and added-works launches, so onActivityResult
     * cannot tell them apart and relies only on the result code.
     */
    private static final int ORDER_DETAIL_ASSIGNED_REQUEST_CODE = 1598;
    
    /**
     * Defaults to -1 when the intent carries no "id" extra; the request is still sent with -1.
     */
    private long mOrderId;
    /**
     * Null until the first detail result arrives, which is why every click branch that uses it
     * checks for null first.
     */
    private OrderDetailAssignedBean mOrderDetailAssignedBean;

    /**
     * These values are passed to the presenter and handed back to cancelAssignedShootingOrderRet,
     * which shows the cancel message only for CANCEL.
     */
    private interface ACTION{
        String CANCEL = "cancel";
        String REJECT = "reject";
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        mOrderId = getIntent().getLongExtra("id", -1);
        // The refresh layout is set up before the network check, so pull-to-refresh still works
        // after an offline start, when only an error message is shown and no request is made.
        initRefreshLayout();
        if(ToolUtils.isOpenNetwork(this)) {
            updateInfo();
        } else showMsg("网络连接错误");
    }

    @Override
    public OrderDetailAssignedContract.Presenter setPresenter() {
        return new OrderDetailAssignedPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderdetailassigned;
    }

    private void updateInfo(){
        // The initial and post-action loads show the loading indicator; the pull-to-refresh path
        // at 106 skips it because the refresh header already shows progress.
        ToolUtils.showLodaing(this);
        presenter.getOrderDetailAssigned(mOrderId);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is used; load-more is turned off and marked as having no more data,
        // because the screen holds a single record.
        refreshLayout.setEnableRefresh(true);//刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(OrderDetailAssignedActivity.this)) {
                    presenter.getOrderDetailAssigned(mOrderId);
                }else {
                    // Ending the refresh as failed stops the header animation when there is no
                    // network, since no presenter callback will call finishRefresh.
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //region OnClick
    @OnClick({R.id.btn_back, R.id.tv_deliveries_check, R.id.tv_deliveries_check_added, R.id.rl_deliveries_commit,
        R.id.tv_deliveries_add, R.id.tv_order_info_num_copy, R.id.tv_order_info_chat,
        R.id.ll_complain, R.id.ll_contact_service, R.id.ll_cancel_order, R.id.ll_order_info_address})
    public void onClick(View view) {
        // A click that ToolUtils.isInvalidClick flags is dropped before any branch runs.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_deliveries_check: //浏览作品
                if(mOrderDetailAssignedBean != null){
                    // This launch passes addable=false and no request code, so nothing comes back
                    // to onActivityResult from it.
                    startActivity(new Intent(this, OrderAddedWorksActivity.class)
                            .putExtra("id", mOrderDetailAssignedBean.getId())
                            .putExtra("addable", false));
                }
                break;
            case R.id.tv_deliveries_check_added://已添加作品
                if(mOrderDetailAssignedBean != null) {
                    // Started for a result, so when the works screen returns
                    // ORDER_ADD_WORKS_RESULT_CODE, onActivityResult updates the counts without a
                    // reload.
                    startActivityForResult(new Intent(this, OrderAddedWorksActivity.class)
                            .putExtra("id", mOrderDetailAssignedBean.getId()),ORDER_DETAIL_ASSIGNED_REQUEST_CODE);
                }
                break;
            case R.id.tv_deliveries_add://添加作品
                if(mOrderDetailAssignedBean != null) {
                    startActivityForResult(new Intent(this, OrderAddWorksActivity.class)
                            .putExtra("id", mOrderDetailAssignedBean.getId()),ORDER_DETAIL_ASSIGNED_REQUEST_CODE);
                }
                break;
            case R.id.rl_deliveries_commit: //提交作品
                if(mOrderDetailAssignedBean != null) {
                    // The presenter reports success through completeAddOrderWorksRet, which
                    // reloads the details.
                    ToolUtils.showLodaing(OrderDetailAssignedActivity.this);
                    presenter.completeAddOrderWorks(mOrderDetailAssignedBean.getId());
                }
                break;
            case R.id.tv_order_info_num_copy://复制订单号
                if(mOrderDetailAssignedBean != null && mOrderDetailAssignedBean.getDemandSummary() != null) {
                    ToolUtils.copy(OrderDetailAssignedActivity.this, mOrderDetailAssignedBean.getDemandSummary().getOutTradeNo());
                    showMsg("复制成功");
                }
                break;
            case R.id.tv_order_info_chat://跳转聊天界面
                if(mOrderDetailAssignedBean != null) {
                    ChattingActivity.goToChatting(this, mOrderDetailAssignedBean.getDemanderUid(), mOrderDetailAssignedBean.getDemanderImUsername(), mOrderDetailAssignedBean.getDemanderName(), mOrderDetailAssignedBean.getDemanderAvatarUrl());
                }
                break;
            case R.id.ll_order_info_address://查看定位
                // These are the same null checks that decide whether ivNavigation is shown at 202,
                // so a tap navigates only when the icon is visible. The address itself is not
                // checked and may be null.
                if (mOrderDetailAssignedBean != null && mOrderDetailAssignedBean.getDemandSummary() != null && mOrderDetailAssignedBean.getDemandSummary().getLongitude() != null && mOrderDetailAssignedBean.getDemandSummary().getLatitude() != null && mOrderDetailAssignedBean.getDemandSummary().getPoiName() != null ) {
                    NavigationActivity.gotoActivity(this,
                        mOrderDetailAssignedBean.getDemandSummary().getLongitude(),
                        mOrderDetailAssignedBean.getDemandSummary().getLatitude(),
                        mOrderDetailAssignedBean.getDemandSummary().getPoiName(),
                        mOrderDetailAssignedBean.getDemandSummary().getDemandAddress()
                    );
                }
                break;
            case R.id.ll_complain:
                showMsg("功能开发中，请待后续");
                break;
            case R.id.ll_contact_service:
                showMsg("功能开发中，请待后续");
                break;
            case R.id.ll_cancel_order: //退单（取消订单）
                if(mOrderDetailAssignedBean != null) {
                    // The lambda reads mOrderDetailAssignedBean when the dialog is confirmed, not
                    // when it is shown, so it uses whatever record is stored at that moment.
                    NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否取消订单", null,
                            () -> presenter.cancelAssignedShootingOrder(mOrderDetailAssignedBean.getId(), ACTION.CANCEL));
                }
                break;
        }
    }
    //endregion

//region OrderDetailAssignedContract.View

    @Override
    public void getOrderDetailAssignedRet(OrderDetailAssignedBean orderDetailAssignedBean) {
        // Called for both the first load and a pull-to-refresh; it has no effect when no refresh
        // is running.
        refreshLayout.finishRefresh();
        mOrderDetailAssignedBean = orderDetailAssignedBean;

        // With no demand summary, the header fields and the operation panel keep whatever they
        // showed before.
        if(orderDetailAssignedBean.getDemandSummary() != null){
            tvOrderInfoState.setText(orderDetailAssignedBean.getDemandSituation());
            tvOrderInfoNum.setText(orderDetailAssignedBean.getDemandSummary().getOutTradeNo());
            tvOrderInfoAddress.setText(orderDetailAssignedBean.getDemandSummary().getDemandAddress());
            tvOrderInfoVersion.setText(orderDetailAssignedBean.getDemandSummary().getShootVersionName());
            tvOrderInfoContacts.setText(orderDetailAssignedBean.getDemandSummary().getCustomer());
            tvOrderInfoCreateTime.setText(orderDetailAssignedBean.getDemandSummary().getCommitTime());
            tvOrderInfoDesc.setText(orderDetailAssignedBean.getDemandSummary().getDemandDesc());
            ivNavigation.setVisibility((orderDetailAssignedBean.getDemandSummary().getLongitude() != null && orderDetailAssignedBean.getDemandSummary().getLatitude() != null && orderDetailAssignedBean.getDemandSummary().getPoiName() != null ) ? View.VISIBLE : View.GONE);

            if(mOrderDetailAssignedBean.isCanEdit()){
                boundaryOperationPanel.setVisibility(View.VISIBLE);
                llOperationPanel.setVisibility(View.VISIBLE);
            }else{
                boundaryOperationPanel.setVisibility(View.GONE);
                llOperationPanel.setVisibility(View.GONE);
            }
        }
        // The deliveries and income sections are hidden when the status is "cancelled" or there is
        // no works summary. A "rejected" order keeps them and also shows the rejection tips.
        if(!"cancelled".equals(orderDetailAssignedBean.getCurrentStatus()) && orderDetailAssignedBean.getWorksSummary() != null) {
            llDeliveries.setVisibility(View.VISIBLE);
            if("rejected".equals(orderDetailAssignedBean.getCurrentStatus()) ) { //已退单
                llRejectionTips.setVisibility(View.VISIBLE);
            } else { //其他
                llRejectionTips.setVisibility(View.GONE);
            }
            // Locale.CHINA fixes the digit formatting for the %d placeholders. For example, 3
            // works and 5 sites fill the template with 3 and 5.
            tvDeliveriesCount.setText(
                    String.format(
                            Locale.CHINA,
                            "已添加：%d个作品 %d个站点",
                            orderDetailAssignedBean.getWorksSummary().getWorksNum(),
                        orderDetailAssignedBean.getWorksSummary().getSiteTotal()
                    )
            );
            // Runs only inside the works-summary check above, which updateDeliveriesEditable
            // depends on because it reads getWorksSummary without a null check.
            updateDeliveriesEditable();
            if (orderDetailAssignedBean.getCostList() != null && orderDetailAssignedBean.getCostList().size() > 0 ) {
                llIncome.setVisibility(View.VISIBLE);
                // The old rows are cleared first, so repeated refreshes don't stack duplicate cost
                // rows.
                llIncomeContainer.removeAllViews();
                // Each price is turned into a BigDecimal and added up; for example, prices 12.5
                // and 7.5 give a total of 20 and show as ￥20.00.
                BigDecimal bd = new BigDecimal(0);
                for (Cost cost : orderDetailAssignedBean.getCostList()) {
                    // Inflating with attachToRoot false takes the container's layout params
                    // without attaching the row; it is then added explicitly at 240.
                    View view = LayoutInflater.from(llIncomeContainer.getContext()).inflate(R.layout.item_shooting_order_cost, llIncomeContainer, false);
                    TextView tvName = view.findViewById(R.id.tv_cost_name);
                    TextView tvValue = view.findViewById(R.id.tv_cost_value);
                    TextView tvMark = view.findViewById(R.id.tv_cost_detail);
                    tvName.setText(cost.getCostName());
                    tvValue.setText(cost.getCostTotalPriceTag());
                    tvMark.setText(cost.getCostDesc());
                    llIncomeContainer.addView(view);
                    bd = bd.add(new BigDecimal(cost.getCostTotalPrice()));
                }
                // %.2f on a BigDecimal rounds to two decimals, half-up; for example, 20.005 is
                // shown as ￥20.01.
                tvIncomeTotal.setText(String.format(Locale.CHINA, "￥%.2f", bd));
            } else llIncome.setVisibility(View.GONE);
        } else { //已取消或无作品信息
            llDeliveries.setVisibility(View.GONE);
            llIncome.setVisibility(View.GONE);
        }

    }

    @Override
    public void completeAddOrderWorksRet() {
        showMsg("提交成功");
        // The details are reloaded so the status reflects the submission. Any stored sticky
        // AssignedOrdersUpdateEvent is removed before a fresh one is posted, so subscribers that
        // register later still get one update.
        updateInfo();
        //通知添加作品的地方更新数据
        EventBus.getDefault().removeStickyEvent(AssignedOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new AssignedOrdersUpdateEvent());
    }

    @Override
    public void cancelAssignedShootingOrderRet(String action) {
        if (ACTION.CANCEL.equals(action)) {
            showMsg("订单取消成功");
        }
        // RESULT_OK tells the launching screen that the order changed, and the reload shows the
        // new status here.
        setResult(RESULT_OK);
        updateInfo();
    }

    /**
     * Needs a non-null bean and works summary. In edit mode the add, view-added and submit
     * controls are shown; otherwise only the read-only browse entry is shown.
     */
    private void updateDeliveriesEditable(){
        if(mOrderDetailAssignedBean.isCanEdit()){
            rlDeliveriesCommit.setVisibility(View.VISIBLE);
            tvDeliveriesCheckAdded.setVisibility(View.VISIBLE);
            tvDeliveriesAdd.setVisibility(View.VISIBLE);
            tvDeliveriesCheck.setVisibility(View.GONE);
            // Submit is disabled while no works are added; for example, a works count of 0
            // disables it and 1 enables it.
            if(mOrderDetailAssignedBean.getWorksSummary().getWorksNum() <= 0 )
                rlDeliveriesCommit.setEnabled(false);
            else
                rlDeliveriesCommit.setEnabled(true);
        }else{
            rlDeliveriesCommit.setVisibility(View.GONE);
            tvDeliveriesCheckAdded.setVisibility(View.GONE);
            tvDeliveriesAdd.setVisibility(View.GONE);
            tvDeliveriesCheck.setVisibility(View.VISIBLE);
        }
    }
    //endregion

//region 生命周期
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code from OrderAddWorksActivity triggers this, with either screen
        // launched using the shared request code. The counts come from the "works" and "sites"
        // extras, defaulting to 0, and are applied to the stored bean without a server reload.
        if(requestCode == ORDER_DETAIL_ASSIGNED_REQUEST_CODE && resultCode == OrderAddWorksActivity.ORDER_ADD_WORKS_RESULT_CODE){
            mOrderDetailAssignedBean.getWorksSummary().setWorksNum(data.getIntExtra("works", 0));
            mOrderDetailAssignedBean.getWorksSummary().setSiteTotal(data.getLongExtra("sites", 0));
            tvDeliveriesCount.setText(
                    String.format(
                            Locale.CHINA,
                            "已添加：%d个作品 %d个站点",
                            mOrderDetailAssignedBean.getWorksSummary().getWorksNum(),
                            mOrderDetailAssignedBean.getWorksSummary().getSiteTotal()
                    )
            );
            // The submit button stays enabled if either count is positive: 0 works with 2 sites
            // keeps it enabled, and 0 with 0 disables it.
            if(mOrderDetailAssignedBean.getWorksSummary().getWorksNum() <= 0 && mOrderDetailAssignedBean.getWorksSummary().getSiteTotal() <= 0)
                rlDeliveriesCommit.setEnabled(false);
            else rlDeliveriesCommit.setEnabled(true);
        }
    }

    //endregion
}
