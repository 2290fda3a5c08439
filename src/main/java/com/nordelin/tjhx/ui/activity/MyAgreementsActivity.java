/*
 * Shows a screen with a back button and two rows. The back button goes back, and each row opens
 * JoinAgreementActivity with its own index: 0 for the first row and 1 for the second. The layout
 * and presenter come from the base class hooks gerResId and setPresenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.MyAgreementsContract;
import com.nordelin.tjhx.mvp.presenter.MyAgreementsPresenter;

public class MyAgreementsActivity extends BaseActivity<MyAgreementsContract.Presenter> implements MyAgreementsContract.View {

    public MyAgreementsActivity() {
    }

    @Override
    public int gerResId() {
        return R.layout.activity_myagreements;
    }

    @Override
    public void initFragment() {
    }

    @Override
    public MyAgreementsContract.Presenter setPresenter() {
        return new MyAgreementsPresenter(this);
    }

    /**
     * The binding class routes clicks on all three ids here. The two rows differ only in the
     * integer they pass to JoinAgreementActivity.start.
     */
    @OnClick({R.id.btn_back, R.id.ll_income1, R.id.ll_income2})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_income1:
                JoinAgreementActivity.start(this, 0);
                break;
            case R.id.ll_income2:
                JoinAgreementActivity.start(this, 1);
            default:
        }

    }
}
