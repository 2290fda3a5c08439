/*
 * Collects a coupon code and submits it with the logged-in user's uid through the presenter. On
 * the exchangeCouponRet callback it opens ExchangeCouponResultActivity for a result and passes the
 * price as "amount". When that screen returns with its own result code, the boolean "continue"
 * extra decides what happens next: close this screen, or clear the field so the user can enter
 * another code.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ExchangeCouponBean;
import com.nordelin.tjhx.mvp.contract.ExchangeCouponContract;
import com.nordelin.tjhx.mvp.presenter.ExchangeCouponPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 兑换优惠券
 * ExchangeCouponActivity
 **/
public class ExchangeCouponActivity extends BaseActivity<ExchangeCouponContract.Presenter>
        implements ExchangeCouponContract.View {

    /**
     * onActivityResult acts only when both this request code and the result screen's code match.
     * Any other pair is ignored.
     */
    public static final int EXCHANGE_COUPON_REQUEST_CODE = 701;

    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    @Override
    public int gerResId() {
        return R.layout.activity_exchangecoupon;
    }

    @Override
    public ExchangeCouponContract.Presenter setPresenter() {
        return new ExchangeCouponPresenter(this);
    }

    @Override
    public void initFragment() {

    }

    @OnClick({R.id.btn_back, R.id.tv_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_exchange:
                // Trimmed, so a code made only of spaces is rejected as empty.
                String couponNum = etCouponNum.getText().toString().trim();
                if (TextUtils.isEmpty(couponNum)) {
                    showMsg("兑换码不能为空");
                } else if (ToolUtils.isOpenNetwork(this)) {
                    // The uid is read from the login manager at click time and sent together with
                    // the trimmed code.
                    presenter.exchangeCoupon(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), couponNum);
                } else {
                    showMsg("网络连接超时");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXCHANGE_COUPON_REQUEST_CODE && resultCode == ExchangeCouponResultActivity.RESULT_CODE_EXCHANGE_COUPON_RESULT) {
            // The extra defaults to false when it is absent. For example, the result screen's back
            // button sends false, which finishes this screen, and its continue button sends true,
            // which only clears the input.
            boolean isContinue = data.getBooleanExtra("continue", false);
            if (!isContinue) {
                finish();
            } else {
                etCouponNum.setText("");
            }
        }
    }

    @Override
    public void exchangeCouponRet(ExchangeCouponBean bean) {
        Intent intent = new Intent(ExchangeCouponActivity.this, ExchangeCouponResultActivity.class);
        // The result screen reads this extra with getLongExtra, so it is shown only if it was put
        // as a long. Otherwise the result screen displays 0.
        intent.putExtra("amount", bean.getPrice());
        startActivityForResult(intent, EXCHANGE_COUPON_REQUEST_CODE);
    }
}
