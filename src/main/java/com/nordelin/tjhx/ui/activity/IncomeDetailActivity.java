/*
 * Shows the details of one income record, passed in the intent as a Parcelable under bean, laid
 * out according to an int type extra. initFragment first sets up the back button and reads both
 * extras. A switch on type then picks which rows to hide or show and which bean getters fill them,
 * and the trade time is written after the switch. Types 0 to 2 have named constants. Types 3 and 4
 * are matched as bare numbers and show a works list with cost or income breakdown rows.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;

import java.util.Locale;

/**
 * 收入记录，详情信息
 */
public class IncomeDetailActivity extends BaseActivity {

    public static final int TYPE_PROJECT = 0;//项目推广
    public static final int TYPE_PROJECT_PROMOTION = 1;//项目分销推广
    public static final int TYPE_FLOW_PROMOTION = 2;//流量主推广
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountDesc;
    @BindView(R.id.tv_income_type_title)
    TextView tvIncomeTypeTitle;
    @BindView(R.id.tv_income_type_value)
    TextView tvIncomeTypeValue;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.boundary_price)
    View boundaryPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.boundary_buyer)
    View boundaryBuyer;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.ll_buyer)
    LinearLayout llBuyer;
    @BindView(R.id.boundary_seller)
    View boundarySeller;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.tv_seller_title)
    TextView tvSellerTitle;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.boundary_works)
    View boundaryWorks;
    @BindView(R.id.ll_works)
    LinearLayout llWorks;
    @BindView(R.id.boundary_photographer_cost)
    View boundaryPhotographerCost;
    @BindView(R.id.tv_photographer_cost)
    TextView tvPhotographerCost;
    @BindView(R.id.ll_photographer_cost)
    LinearLayout llPhotographerCost;
    @BindView(R.id.boundary_marketing_cost)
    View boundaryMarketingCost;
    @BindView(R.id.tv_marketing_cost)
    TextView tvMarketingCost;
    @BindView(R.id.ll_marketing_cost)
    LinearLayout llMarketingCost;
    @BindView(R.id.ll_discount_desc)
    LinearLayout llDiscountDesc;
    @BindView(R.id.ll_income_type_item1)
    LinearLayout llIncomeTypeItem1;
    @BindView(R.id.tv_income_type_item1)
    TextView tvIncomeTypeItem1;
    @BindView(R.id.tv_income_type_item1_value)
    TextView tvIncomeTypeItem1Value;
    @BindView(R.id.ll_income_type_item2)
    LinearLayout llIncomeTypeItem2;
    @BindView(R.id.tv_income_type_item2)
    TextView tvIncomeTypeItem2;
    @BindView(R.id.tv_income_type_item2_value)
    TextView tvIncomeTypeItem2Value;

    @Override
    public int gerResId() {
        return R.layout.activity_incomedetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        // A missing type extra falls back to TYPE_PROJECT.
        int type = getIntent().getIntExtra("type", TYPE_PROJECT);
        IncomeRecordBean incomeRecordBean = getIntent().getParcelableExtra("bean");
        // Without a bean nothing is filled, not even the time. The back button still works because
        // its listener was set first.
        if (incomeRecordBean == null) return;
        // Only the visibility changes made here take effect. Works, cost and income item rows are
        // switched to visible only in cases 3 and 4. A type value no case matches skips the
        // switch, so only the time is shown.
        switch (type) {
            case TYPE_PROJECT:
                // The project type hides only the seller row and its divider.
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                tvName.setText(incomeRecordBean.getGoodsName());
                // Amounts are formatted with two decimals under Locale.CHINA, so a fee of 12.5
                // shows as 12.50元 and an income of 3 shows as +3.00元.
                tvPrice.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getTradeFee()));
                tvBuyerName.setText(incomeRecordBean.getBuyerName());
                tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", incomeRecordBean.getReturnAmount()));
                tvIncomeTypeValue.setText(incomeRecordBean.getReturnDesc());
                tvTradeNo.setText(incomeRecordBean.getTransactionId());
                break;
            // Distribution promotion hides nothing and fills both the buyer and seller names.
            case TYPE_PROJECT_PROMOTION:
                tvName.setText(incomeRecordBean.getGoodsName());
                tvPrice.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getTradeFee()));
                tvBuyerName.setText(incomeRecordBean.getBuyerName());
                tvSellerName.setText(incomeRecordBean.getSellerName());
                tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", incomeRecordBean.getReturnAmount()));
                tvIncomeTypeValue.setText(incomeRecordBean.getReturnDesc());
                tvTradeNo.setText(incomeRecordBean.getTransactionId());
                break;
            case TYPE_FLOW_PROMOTION:
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                // Flow promotion hides the buyer and seller rows, relabels the price row to 充值金额
                // and puts the buyer name in the title slot instead of a goods name.
                tvPriceName.setText("充值金额");
                tvName.setText(incomeRecordBean.getBuyerName());
                tvPrice.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getTradeFee()));
                tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", incomeRecordBean.getReturnAmount()));
                tvIncomeTypeValue.setText(incomeRecordBean.getReturnDesc());
                tvTradeNo.setText(incomeRecordBean.getTransactionId());
                break;
            // Case 3 hides the title and buyer row and shows works plus photographer and marketing
            // cost rows. The seller row is relabelled 客户 and carries the demander name.
            case 3:
                llWorks.setVisibility(View.VISIBLE);
                boundaryWorks.setVisibility(View.VISIBLE);
                tvWorks.setText(incomeRecordBean.getGoodsNames());
                tvName.setVisibility(View.GONE);
                tvPriceName.setText("订单总价");
                llPhotographerCost.setVisibility(View.VISIBLE);
                llMarketingCost.setVisibility(View.VISIBLE);
                boundaryPhotographerCost.setVisibility(View.VISIBLE);
                boundaryMarketingCost.setVisibility(View.VISIBLE);
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);

                // In this case the income type row shows the return ratio through String.valueOf,
                // with no fixed decimals or unit, unlike the formatted amounts.
                tvIncomeTypeTitle.setText("奖励分配系数");
                tvSellerTitle.setText("客户");
                tvSellerName.setText(incomeRecordBean.getDemanderName());
                tvPrice.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getTradeFee()));
                tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", incomeRecordBean.getReturnAmount()));
                tvPhotographerCost.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getTakerTradeFee()));
                tvMarketingCost.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getWorksPromotion1stReturnAmount()));
                tvIncomeTypeValue.setText(String.valueOf(incomeRecordBean.getReturnRatio()));
                tvBuyerName.setText(incomeRecordBean.getCustomerName());
                // Cases 3 and 4 take the trade number from getOutTradeNo, whereas cases 0 to 2 use
                // getTransactionId.
                tvTradeNo.setText(incomeRecordBean.getOutTradeNo());
                break;
            // Case 4 hides the price, buyer and seller rows and shows two income items instead,
            // each a detail text with its own amount. The headline income is the shoot total
            // rather than the return amount.
            case 4:
                llWorks.setVisibility(View.VISIBLE);
                boundaryWorks.setVisibility(View.VISIBLE);
                tvWorks.setText(incomeRecordBean.getGoodsNames());
                tvName.setText(incomeRecordBean.getDemanderName());
                tvPriceName.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                boundaryPrice.setVisibility(View.GONE);
                llIncomeTypeItem1.setVisibility(View.VISIBLE);
                llIncomeTypeItem2.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null and an empty string alike, so the discount row
                // appears only when the description has text.
                llDiscountDesc.setVisibility(TextUtils.isEmpty(incomeRecordBean.getDiscountRateDesc()) ? View.GONE : View.VISIBLE);
                llBuyer.setVisibility(View.GONE);
                boundaryBuyer.setVisibility(View.GONE);
                llSeller.setVisibility(View.GONE);
                boundarySeller.setVisibility(View.GONE);
                tvIncome.setText(String.format(Locale.CHINA, "+%.2f元", incomeRecordBean.getShootTotal()));
                tvIncomeTypeItem1.setText(incomeRecordBean.getShootVersionDetail());
                tvIncomeTypeItem1Value.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getShootVersionTotal()));
                tvIncomeTypeItem2.setText(incomeRecordBean.getShootSynthetiseDetail());
                tvIncomeTypeItem2Value.setText(String.format(Locale.CHINA, "%.2f元", incomeRecordBean.getShootSynthetiseTotal()));
                tvDiscountDesc.setText(incomeRecordBean.getDiscountRateDesc());
                tvTradeNo.setText(incomeRecordBean.getOutTradeNo());
                break;
        }

        // Set for every type, including values no case matches, as long as a bean was present.
        tvTime.setText(incomeRecordBean.getTradeTime());

    }
}
