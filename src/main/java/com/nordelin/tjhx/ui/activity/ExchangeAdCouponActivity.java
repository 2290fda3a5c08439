/*
 * Lets the user enter an exchange code and submit it through the presenter. The exchange click
 * checks the trimmed input and the network, hides the keyboard, shows a cancellable loading view
 * and calls presenter.exchangeAdCoupon. The contract's success callback, exchangeAdCouponRet,
 * confirms the exchange, sets the result code and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.ExchangeAdCouponContract;
import com.nordelin.tjhx.mvp.presenter.ExchangeAdCouponPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class ExchangeAdCouponActivity extends BaseActivity<ExchangeAdCouponContract.Presenter>
        implements ExchangeAdCouponContract.View {

    /**
     * Returned through setResult on success, with no data Intent, so a caller that started this
     * screen for a result can compare resultCode against it.
     */
    public static final int EXCHANGE_AD_COUPON_RESULT_CODE = 536;

    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    @Override
    public int gerResId() {
        return R.layout.activity_exchangeadcoupon;
    }

    @Override
    public ExchangeAdCouponContract.Presenter setPresenter() {
        return new ExchangeAdCouponPresenter(this);
    }

    @Override
    public void initFragment() {

    }

    @OnClick({R.id.btn_back, R.id.tv_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_exchange:
                // Trimmed first, so whitespace-only input such as "  " becomes "" and gets the
                // "exchange code cannot be empty" message instead of a request.
                String adCodeNum = etCouponNum.getText().toString().trim();
                if (TextUtils.isEmpty(adCodeNum)) {
                    showMsg("兑换码不能为空");
                } else if (ToolUtils.isOpenNetwork(this)) {
                    KeyboardUtils.hideSoftInput(this);
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.exchangeAdCoupon(adCodeNum);
                } else {
                    showMsg("网络连接超时");
                }
                break;
        }
    }

    @Override
    public void exchangeAdCouponRet() {
        showMsg("兑换成功");
        // The result has to be set before finish() so that it reaches the caller.
        setResult(EXCHANGE_AD_COUPON_RESULT_CODE);
        finish();
    }
}
