/*
 * Lets the user choose how a work's express entry is edited, either as a mini program or as a QR
 * code, and passes the chosen editor's result straight back to the caller. The WorkExpressBean
 * from the launch intent supplies each editor's starting values. Both editors share one request
 * code, and onActivityResult forwards either editor's result intent unchanged and then closes this
 * screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;

public class ProjectEditExpressActivity extends BaseActivity {

    private static final int PROJECT_EDIT_EXPRESS_REQUEST_CODE = 0x143;
    public static final int PROJECT_EDIT_EXPRESS_RESULT_CODE = 0x11C1;

    /**
     * Null when the launch intent carries no bean; both editor clicks then do nothing.
     */
    private WorkExpressBean mWorkExpressBean;

    public static void startForResult(Activity activity, WorkExpressBean bean, int code) {
        activity.startActivityForResult(new Intent(activity, ProjectEditExpressActivity.class).putExtra("bean", bean), code);
    }


    @Override
    public void initFragment() {
        Intent intent = getIntent();
        mWorkExpressBean = intent.getParcelableExtra("bean");


    }

    @OnClick({R.id.btn_back, R.id.ll_mini_program, R.id.ll_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_mini_program:
                if (mWorkExpressBean == null) {
                    return;
                }
                // The mini program editor gets the express type and store, while the QR code
                // editor below gets the type and the logo URL instead.
                ProjectEditExpressMiniProgramActivity.startForResult(this,
                        mWorkExpressBean.getExpressType(),
                        mWorkExpressBean.getWxStore(),
                        PROJECT_EDIT_EXPRESS_REQUEST_CODE);
                break;
            case R.id.ll_qr_code:
                if (mWorkExpressBean == null) {
                    return;
                }
                ProjectEditExpressQrCodeActivity.startForResult(this,
                        mWorkExpressBean.getExpressType(),
                        mWorkExpressBean.getExpressLogoUrl(),
                        PROJECT_EDIT_EXPRESS_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PROJECT_EDIT_EXPRESS_REQUEST_CODE) {
            // Result codes returned by the mini program and QR code editors
            if (resultCode == ProjectEditExpressMiniProgramActivity.MINI_PROGRAM_RESULT_CODE ||
                    resultCode == ProjectEditExpressQrCodeActivity.QR_CODE_RESULT_CODE) {
                // The editor's intent is passed on as is, so the caller reads the same extras that
                // editor set; any other result code, such as a cancel, keeps this screen open so
                // the user can choose again.
                setResult(PROJECT_EDIT_EXPRESS_RESULT_CODE, data);
                finish();
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpress;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
