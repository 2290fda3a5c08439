/*
 * Shows the user's storage-plan status and lets them pick a duration, a charging mode and a
 * payment mode, then prices the plan and pays for it. Two presenter calls feed the screen:
 * getDataPlanDetailRet fills the status panel, and getDataPlanDetail2Ret fills the durations,
 * modes, area and default coupon and then triggers pricing. The selections live in the three grid
 * adapters. updatePayState reads them together with the current coupon to compute the total shown
 * and to enable paying. Online payment and coupon choice run in child activities, and their
 * results, matched by request code, refresh or re-price the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.DataPlanContract;
import com.nordelin.tjhx.mvp.model.entity.DataPlanBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.DataPlanPresenter;
import com.nordelin.tjhx.ui.adapter.DataPlanDurationsAdapter;
import com.nordelin.tjhx.ui.adapter.DataPlanModesAdapter;
import com.nordelin.tjhx.ui.adapter.DataPlanPayModesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataPlanActivity extends BaseActivity<DataPlanContract.Presenter> implements DataPlanContract.View {
    /**
     * Both child activities share this request code, so onActivityResult tells them apart by
     * result code instead.
     */
    private static final int DATA_PLAN_REQUEST_CODE = 0x00000001B6;

    @BindView(R.id.ll_panel)
    LinearLayout llPanel;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_state_desc)
    TextView tvStateDesc;
    @BindView(R.id.gv_duration)
    GridView gvDuration;
    @BindView(R.id.gv_mode)
    GridView gvMode;
    @BindView(R.id.gv_pay_mode)
    GridView gvPayMode;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_area)
    LinearLayout llarea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountDesc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_action_pay)
    LinearLayout llActionPay;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private DataPlanDurationsAdapter mAdapter;
    private DataPlanModesAdapter mModesAdapter;
    private DataPlanPayModesAdapter mPayModesAdapter;
    /**
     * Durations from the second detail call; positions in mAdapter index into this list.
     */
    private final List<DataPlanBean> mList = new ArrayList<>();
    /**
     * Mode labels filled from menu permissions; the label text, not its position, decides the
     * pricing formula.
     */
    private final List<String> mModeList = new ArrayList<>();
    private final List<String> mPayModeList = new ArrayList<>();

    private DataPlanDetailBean mDataPlanDetailBean;
    private DataPlanDetailBean2 mDataPlanDetailBean2;

    /**
     * Coupon the user picked; null means fall back to the default coupon in mDataPlanDetailBean2.
     */
    private DiscountCouponBean mDiscountCouponBean;
    /**
     * True when the detail has no rental price; taps on mode position 1 are then ignored.
     */
    private boolean mDisablePayByRent;

    @Override
    public void initFragment() {
        // Adapters and listeners are attached first so the presenter callbacks can fill the
        // backing lists and refresh them.
        initGridView();
        initEditText();


        // Without a network neither request is sent, so the lists stay empty and the payment area
        // stays hidden.
        if (ToolUtils.checkNetwork(this)) {
            updateData();
            presenter.getDataPlanDetail2();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_dataplan;
    }

    @Override
    public DataPlanContract.Presenter setPresenter() {
        return new DataPlanPresenter(this);
    }

    private void initGridView() {
        if (mAdapter == null) {
            mAdapter = new DataPlanDurationsAdapter(mList);
        }
        gvDuration.setAdapter(mAdapter);
        gvDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedPosition(position);
                // showDetail only re-prices once both a duration and a mode are selected.
                showDetail();

            }
        });
        if (mModesAdapter == null) {
            mModesAdapter = new DataPlanModesAdapter(mModeList);
        }
        gvMode.setAdapter(mModesAdapter);
        gvMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This check goes by position, not by label.
                if (mDisablePayByRent && position == 1) return;
                mModesAdapter.setSelectedPosition(position);
                showDetail();
            }
        });
        // Fixed labels: position 0 is online payment, which the pay button routes to the pay
        // screen; any other position goes offline.
        mPayModeList.clear();
        mPayModeList.add("线上支付");
        mPayModeList.add("线下支付");
        if (mPayModesAdapter == null) {
            mPayModesAdapter = new DataPlanPayModesAdapter(mPayModeList);
        }
        gvPayMode.setAdapter(mPayModesAdapter);
        gvPayMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPayModesAdapter.setSelectedPosition(position);
                mPayModesAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initEditText() {
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The guard keeps updatePayState from running before both details arrive, since
                // that method dereferences mDataPlanDetailBean2. The total itself is computed from
                // the bean's area, not from this text.
                if (mDataPlanDetailBean != null && mDataPlanDetailBean2 != null)
                    updatePayState();
            }
        });
    }


    private void showDetail() {
        // Both grids start with no selection (-1) until getDataPlanDetail2Ret picks the last
        // duration and the first mode.
        if (mAdapter.getSelectedPosition() >= 0 && mModesAdapter.getSelectedPosition() >= 0) {
            llInput.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            llActionPay.setVisibility(View.VISIBLE);

            updatePayState();
        }
    }

    private void updatePayState() {
        // Requires mDataPlanDetailBean2 to be loaded. The user's coupon wins over the default one;
        // with neither, the rate is 1 and no discount factor appears in the tip.
        DiscountCouponBean bean = mDiscountCouponBean == null ? mDataPlanDetailBean2.getDiscountCoupon() : mDiscountCouponBean;
        int mode = mModesAdapter.getSelectedPosition();
        // Maps the selected position to a formula by label, because the mode list may hold only
        // one of the two labels. The rent label becomes 1 and any other label becomes 0; a
        // selection of -1 stays -1 and reaches the default branch.
        if (mode >= 0 && mode < mModeList.size())
            mode = "按租金租赁".equals(mModeList.get(mode)) ? 1 : 0;
        switch (mode) {
            case 0:
                llarea.setVisibility(View.VISIBLE);
                tvTips.setText(String.format(Locale.CHINA, "总价=单价（%s%s）*面积*月份%s",
                        mDataPlanDetailBean2.getAreaCharge(), mDataPlanDetailBean2.getAreaChargeUnit(), bean == null ? "" : "*折扣"));
                try {
                    // Area mode is area × unit charge × months × coupon rate; for example, 100
                    // area at 2 per unit for 3 months with rate 0.9 gives 540.00. Any failure,
                    // such as an unparsable or null string or no selected duration (index -1),
                    // lands in the catch, which blanks the total and disables paying.
                    double total = Double.valueOf(mDataPlanDetailBean2.getStoreTotalArea())
                            * Double.valueOf(mDataPlanDetailBean2.getAreaCharge())
                            * mList.get(mAdapter.getSelectedPosition()).getMonth()
                            * (bean == null ? 1 : bean.getCouponRate());
                    tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", total));
                } catch (Exception e) {
                    tvPay.setEnabled(false);
                    tvCostTotal.setText("");
                    break;
                }
                tvPay.setEnabled(true);
                break;
            case 1:
                llarea.setVisibility(View.GONE);
                tvTips.setText(String.format(Locale.CHINA, "总价=租金（%s%s）*月份%s",
                        mDataPlanDetailBean2.getSpaceRentalPrice(), mDataPlanDetailBean2.getSpaceRentalPriceUnit(), bean == null ? "" : "*折扣"));
                try {
                    // Rent mode ignores area; for example, a rental price of 100 for 12 months
                    // without a coupon gives 1200.00.
                    double total = Double.valueOf(mDataPlanDetailBean2.getSpaceRentalPrice())
                            * mList.get(mAdapter.getSelectedPosition()).getMonth()
                            * (bean == null ? 1 : bean.getCouponRate());
                    tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", total));
                } catch (Exception e) {
                    tvPay.setEnabled(false);
                    tvCostTotal.setText("");
                    break;
                }
                tvPay.setEnabled(true);
                break;
            default:
                tvTips.setText("");
                tvCostTotal.setText("");
                tvPay.setEnabled(false);
                break;
        }

    }

    private void updateData() {
        // Reloads only the plan status; the durations, modes and area keep their current values.
        ToolUtils.showLoadingCanCancel(this);
        presenter.getDataPlanDetail();
    }

    /**
     * 清空选择和折扣信息
     */
    private void clearInput() {
        // Dropping the user's coupon restores the default coupon text. Setting the duration to -1
        // makes the updatePayState call below fail inside its try and disable paying, while the
        // mode selection is kept.
        mDiscountCouponBean = null;
        tvDiscountDesc.setText(mDataPlanDetailBean2.getDiscountCoupon() == null ? "" : mDataPlanDetailBean2.getDiscountCoupon().getCouponRateDesc());
        mAdapter.setSelectedPosition(-1);
        mAdapter.notifyDataSetChanged();
        llInput.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        llActionPay.setVisibility(View.GONE);

        updatePayState();
    }

    @OnClick({R.id.btn_back, R.id.ll_discounts,R.id.tv_pay, R.id.tv_zone_desc, R.id.tv_area_title, R.id.iv_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_area_title:
            case R.id.iv_tips:
                NordelinDialogs.showTipDialog(this,"店铺使用总面积说明",
                        "面积指您所有实体展厅的总面积。若面积与实际不符合，可联系客服或您的vr顾问进行调整。","我知道了");
                break;
            case R.id.ll_discounts:
                // Passes the current user coupon, possibly null, so the coupon screen can show it;
                // the choice comes back through onActivityResult.
                startActivityForResult(new Intent(this, DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon", mDiscountCouponBean), DATA_PLAN_REQUEST_CODE);
                break;
            case R.id.tv_pay:
                // With no duration selected the tap does nothing.
                if (mAdapter.getSelectedPosition() >= 0) {
                    // Online payment parses the displayed total back as the amount, formatted with
                    // a dot decimal under Locale.CHINA. The button is only enabled when that total
                    // was computed.
                    if (mPayModesAdapter.getSelectedPosition() == 0)
                        startActivityForResult(new Intent(this, DataPlanPayActivity.class)
                                        .putExtra("bean", mList.get(mAdapter.getSelectedPosition()))
                                        .putExtra("amount", Double.valueOf(tvCostTotal.getText().toString().trim()))
                                        .putExtra("coupon", mDiscountCouponBean),
                                DATA_PLAN_REQUEST_CODE);
                    else {
                        // Offline payment goes through the presenter, and its reply in
                        // dataPlanRechargeOfflineRet closes the screen.
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.dataPlanRechargeOffline(mList.get(mAdapter.getSelectedPosition()).getMonth(),
                                Double.parseDouble(tvCostTotal.getText().toString().trim()));
                    }
                }
                break;
            case R.id.tv_zone_desc:
                NordelinDialogs.showTipDialog(this,"空间说明","100元租金/每个月套餐含200GB的阿里云商业空间点击储存量","我知道了");
                break;
            default:
        }
    }

    @Override
    public void getDataPlanDetailRet(DataPlanDetailBean bean) {
        mDataPlanDetailBean = bean;
        // The selected state on the panel marks an opened plan; otherwise the expiry text shows a
        // not-yet-opened message.
        if (bean.isOpened()) {
            llPanel.setSelected(true);
            tvEndTime.setText(bean.getExpireTime());
            tvStateDesc.setText(bean.getStateDesc());
        } else {
            llPanel.setSelected(false);
            tvEndTime.setText("尚未开通");
            tvStateDesc.setText("");
        }
    }

    @Override
    public void getDataPlanDetail2Ret(DataPlanDetailBean2 bean) {
        mDataPlanDetailBean2 = bean;
        tvArea.setText(bean.getStoreTotalArea());
        mList.addAll(bean.getLeasings());
        // Selects the last duration by default, or -1 when none came back.
        mAdapter.setSelectedPosition(mList.size() == 0 ? -1 : mList.size() - 1);
        mAdapter.notifyDataSetChanged();
        // Modes are rebuilt from the user's menu permissions, so the list may hold zero, one or
        // both labels, in area-then-rent order.
        mModeList.clear();
        //菜单控制，收费模式的选择
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.DATA_PLAN.MODE_AREA))
            mModeList.add("按面积租赁");
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.DATA_PLAN.MODE_MONEY))
            mModeList.add("按租金租赁");
        // This flag only gates later taps, not the preselected first mode.
        mDisablePayByRent = TextUtils.isEmpty(bean.getSpaceRentalPrice());
        mModesAdapter.setSelectedPosition(0);
        mModesAdapter.notifyDataSetChanged();

        if (bean.getDiscountCoupon() != null)
            tvDiscountDesc.setText(bean.getDiscountCoupon().getCouponRateDesc());
        // Prices right away with the preselected duration and mode.
        showDetail();
    }

    @Override
    public void dataPlanRechargeOfflineRet(UnifiedOrderBeanV2 bean) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens share the request code, so the result code decides what happened.
        if (requestCode == DATA_PLAN_REQUEST_CODE) {
            switch (resultCode) {
                case DataPlanPayActivity.DATA_PLAN_PAY_RESULT_CODE:
                    // After a payment the status is reloaded, and the selections and user coupon
                    // are reset.
                    updateData();
                    clearInput();
                    break;
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                    if (data != null){
                        // A null extra means no coupon was chosen and falls back to the default
                        // one, as in updatePayState.
                        mDiscountCouponBean = data.getParcelableExtra("bean");
                        DiscountCouponBean bean = mDiscountCouponBean == null ? mDataPlanDetailBean2.getDiscountCoupon() : mDiscountCouponBean;
                        tvDiscountDesc.setText(bean == null ? "" : bean.getCouponRateDesc());
                        updatePayState();
                    }
                    break;
                default:
            }
        }
    }


}
