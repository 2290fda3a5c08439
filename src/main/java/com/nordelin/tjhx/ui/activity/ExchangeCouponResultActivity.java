/*
 * Shows the exchanged amount and reports the user's next step back to the caller. Each button sets
 * the same result code with a "continue" boolean extra and then finishes. The screen has no
 * presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

/**
 * 优惠券兑换结果
 * ExchangeCouponResultActivity
 **/
public class ExchangeCouponResultActivity extends BaseActivity {

    /**
     * ExchangeCouponActivity.onActivityResult checks for this value before it reads the "continue"
     * extra.
     */
    public static final int RESULT_CODE_EXCHANGE_COUPON_RESULT = 911;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    public int gerResId() {
        return R.layout.activity_exchangecouponresult;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Reads the amount as a long, defaulting to 0, and shows it as a plain number. For
        // example, 1500 is displayed as "1500" with no formatting.
        tvAmount.setText(String.valueOf(getIntent().getLongExtra("amount", 0)));
    }

    @OnClick({R.id.tv_back, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // 返回
                Intent intent = new Intent();
                // false tells the caller to close as well.
                intent.putExtra("continue", false);
                setResult(RESULT_CODE_EXCHANGE_COUPON_RESULT, intent);
                finish();
                break;
            case R.id.tv_continue:
                // 继续兑换
                intent = new Intent();
                // true tells the caller to stay open and clear its input field.
                intent.putExtra("continue", true);
                setResult(RESULT_CODE_EXCHANGE_COUPON_RESULT, intent);
                finish();
                break;
        }
    }
}
