/*
 * Lets the user apply a coupon code to an order whose id comes from the launching intent.
 * initFragment reads the order id. The confirm click checks the id, shows a loading indicator and
 * passes the trimmed code to the presenter. The presenter reports success through
 * useOrderDiscountCouponRet, which closes the keyboard, sets DISCOUNT_COUPON_RESULT_CODE as the
 * result and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.DiscountCouponContract;
import com.nordelin.tjhx.mvp.presenter.DiscountCouponPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 使用优惠券页面
 */
public class DiscountCouponActivity extends BaseActivity<DiscountCouponContract.Presenter>
        implements DiscountCouponContract.View {
        @BindView(R.id.et_coupon_num)
        EditText etCouponNum;
        /**
         * Order id from the intent extra "id", or -1 when the extra is absent.
         */
        private long mOrderId;

    @Override
    public void initFragment() {
        mOrderId = this.getIntent().getLongExtra("id",-1);
    }

    @Override
    public DiscountCouponContract.Presenter setPresenter() {
        return new DiscountCouponPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_discountcouopon;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Any negative id, including the -1 default, means no usable order was passed, so
                // no request is sent.
                if (mOrderId < 0){
                    showMsg("无效的订单号");
                    return;
                }
                // Trimmed so surrounding spaces typed into the field do not reach the presenter.
                String couponNum = etCouponNum.getText().toString().trim();
                ToolUtils.showLodaing(this);
                presenter.useOrderDiscountCoupon(mOrderId,couponNum);
                break;
        }
    }

    @Override
    public void useOrderDiscountCouponRet() {
        showMsg("使用成功");
        if (KeyboardUtils.isSoftInputVisible(this)){ //如果输入法打开则关闭
            KeyboardUtils.hideSoftInput(this);
        }
        // Result code 101 lets the caller tell a successful coupon use apart from leaving by the
        // back button.
        setResult(DISCOUNT_COUPON_RESULT_CODE);
        finish();
    }
    public final static int DISCOUNT_COUPON_RESULT_CODE = 101;
}
