/*
 * Shows payment success without a presenter; both buttons set DATA_PLAN_PAY_SUCCESS_RESULT_CODE,
 * which DataPlanPayActivity waits for before closing itself.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

public class DataPlanPaySuccessActivity extends BaseActivity {
    /**
     * Matched in DataPlanPayActivity.onActivityResult.
     */
    public static final int DATA_PLAN_PAY_SUCCESS_RESULT_CODE = 0X000E34;


    @Override
    public void initFragment() {
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }


    @Override
    public int gerResId() {
        return R.layout.activity_dataplanpaysuccess;
    }

    @OnClick({R.id.btn_back, R.id.tv_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The result is set before onBackPressed so it is in place when the activity
                // finishes.
                setResult(DATA_PLAN_PAY_SUCCESS_RESULT_CODE);
                onBackPressed();
                break;
            case R.id.tv_view:
                setResult(DATA_PLAN_PAY_SUCCESS_RESULT_CODE);
                finish();
                break;
            default:
                break;
        }
    }
}
