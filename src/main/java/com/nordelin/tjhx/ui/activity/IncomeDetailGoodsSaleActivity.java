/*
 * Fills a goods-sale income detail screen from an IncomeRecGoodsSaleBean passed as a Serializable
 * under "bean": order, SKU, payment, freight, status, recipient, address and commission values,
 * each copied into its TextView. There is no presenter; the back button just goes back.
 */
package com.nordelin.tjhx.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;

import java.io.Serializable;

/**
 * 商品销售收入详情（extra "bean"）：订单、规格、实付、运费、收货人与地址、提成与说明
 */
public class IncomeDetailGoodsSaleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sku_attrs)
    TextView tvSkuAttrs;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel_number)
    TextView tvTelNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_customer_notes)
    TextView tvCustomerNotes;
    @BindView(R.id.tv_commission_rate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @BindView(R.id.tv_return_formula)
    TextView tvReturnFormula;

    @Override
    public BasePresenter setPresenter() {
        // Returning null means no presenter is created for this screen.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_incomedetailgoodssale;
    }

    @Override
    public void initFragment() {
        Serializable extra = getIntent().getSerializableExtra("bean");
        // instanceof is false for a null or a differently typed extra, so both cases return early
        // and leave the layout's default texts.
        if (!(extra instanceof IncomeRecGoodsSaleBean)) return;
        IncomeRecGoodsSaleBean bean = (IncomeRecGoodsSaleBean) extra;
        tvTitle.setText(bean.getTitle());
        tvSkuAttrs.setText(bean.getJson_sku_attrs());
        tvActualPayment.setText(bean.getActual_payment());
        tvFreight.setText(bean.getFreight_value());
        tvStatus.setText(bean.getStatus_desc());
        // String.valueOf turns the order id into text, so setText shows its digits rather than,
        // for an int, treating it as a string resource id.
        tvOrderId.setText(String.valueOf(bean.getOrder_id()));
        tvCreateTime.setText(bean.getCreate_time());
        tvUserName.setText(bean.getUser_name());
        tvTelNumber.setText(bean.getTel_number());
        // Province, city, county and detail parts are joined with no separator, in that order,
        // into one line.
        tvAddress.setText(bean.getProvince_name() + bean.getCity_name() + bean.getCounty_name() + bean.getDetail_info());
        tvCustomerNotes.setText(bean.getCustomer_notes());
        tvCommissionRate.setText(bean.getSpu_commission_rate_desc());
        tvReturnAmount.setText(bean.getReturn_amount());
        // Commission rate, amount and formula arrive as display strings; nothing is computed here.
        tvReturnFormula.setText(bean.getReturn_formula_desc());
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        onBackPressed();
    }
}
