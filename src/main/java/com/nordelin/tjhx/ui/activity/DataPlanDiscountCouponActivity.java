/*
 * Lets the user enter a discount coupon code, checks it through the presenter, and hands an
 * accepted coupon back to the calling screen as an activity result. The "type" extra sets the
 * title and tip texts and decides whether the generate-coupon row is shown. The "coupon" extra
 * pre-fills the code field. Confirming an empty field returns with no coupon; a non-empty code is
 * looked up, and getCommercialSpaceCouponDetailRet either rejects a used coupon or returns it. A
 * generated coupon's code is written into the same field, so it is confirmed like a typed one.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.mvp.contract.DataPlanDiscountCouponContract;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.DataPlanDiscountCouponPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class DataPlanDiscountCouponActivity extends BaseEditActivity<DataPlanDiscountCouponContract.Presenter> implements DataPlanDiscountCouponContract.View {

    /**
     * Both confirm paths use this code, so callers tell "no coupon" from "coupon chosen" by
     * whether the "bean" extra is present.
     */
    public static final int DISCOUNT_COUPON_RESULT_CODE = 101;


    /**
     * Values of the "type" extra; only types 1 and 2 replace the layout's default title and tip
     * texts.
     */
    public static final int TYPE_DATA_PLAN = 0;

    public static final int TYPE_PLUS_SHOOT = 1;

    public static final int TYPE_CUSTOMER_SHOOT = 2;
    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_generate_coupon)
    LinearLayout llGenerateCoupon;
    @BindView(R.id.et_generate_discounts)
    EditText etGenerateDiscounts;

    private DiscountCouponBean mDiscountCouponBean;
    /**
     * Read once in initFragment and used there only.
     */
    private int mType;

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing extra falls back to TYPE_DATA_PLAN.
        mType = intent.getIntExtra("type", TYPE_DATA_PLAN);
        if (mType == TYPE_PLUS_SHOOT || mType == TYPE_CUSTOMER_SHOOT) {
            tvTitle.setText("折扣优惠券");
            tvTips.setText("请输入您的折扣优惠券码");
        }

        // Coupon generation is only offered for customer shoots when the user has menu 314
        llGenerateCoupon.setVisibility(mType == TYPE_CUSTOMER_SHOOT && NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.GENERATE_COUPON)
                ? View.VISIBLE : View.GONE
        );

        // Null when no earlier choice was passed, leaving the field empty.
        mDiscountCouponBean = getIntent().getParcelableExtra("coupon");
        if (mDiscountCouponBean != null) {
            etCouponNum.setText(mDiscountCouponBean.getCouponCode());
        }
    }


    @Override
    public DataPlanDiscountCouponContract.Presenter setPresenter() {
        return new DataPlanDiscountCouponPresenter(this);
    }


    @Override
    public int gerResId() {
        return R.layout.activity_dataplandiscountcoupon;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_generate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Trimmed so input of only spaces counts as empty.
                String couponNum = etCouponNum.getText().toString().trim();
                if (TextUtils.isEmpty(couponNum)) {
                    showMsg("取消使用优惠券");
                    // An Intent without a "bean" extra tells the caller the coupon was cleared.
                    setResult(DISCOUNT_COUPON_RESULT_CODE, new Intent());
                    finish();
                } else {
                    // With no network the click does nothing further here, and no loading view is
                    // shown.
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.getCommercialSpaceCouponDetail(couponNum);
                    }
                }
                break;
            case R.id.tv_generate:
                String s = etGenerateDiscounts.getText().toString().trim();
                double discount;
                try {
                    // Input is in tenths, e.g. 8 means 80%
                    discount = Double.valueOf(s) / 10;
                    // "8" gives 0.8 and passes; "10" gives 1.0 and "0" gives 0.0, and both are
                    // rejected.
                    if (discount <= 0 || discount >= 1)
                        throw new NumberFormatException();
                } catch (Exception e) {
                    showMsg("请输入有效的折扣");
                    return;
                }

                ToolUtils.showLoadingCanCancel(this);
                presenter.generateShootDiscountCoupon(discount);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommercialSpaceCouponDetailRet(DiscountCouponBean bean) {
        // A written-off coupon keeps the screen open so another code can be entered.
        if (bean.isWriteOff()) {
            showMsg("此优惠券已被使用, 请重新输入");
            return;
        }

        // The looked-up bean, not the typed text, goes back to the caller.
        setResult(DISCOUNT_COUPON_RESULT_CODE, new Intent().putExtra("bean", bean));
        finish();
    }

    @Override
    public void generateShootDiscountCouponRet(DiscountCouponBean bean) {
        // Replaces any typed code; the user still has to confirm to return it.
        etCouponNum.setText(bean.getCouponCode());
        showMsg("生成成功");
    }
}
