/*
 * Edits a single phone number. The screen is pre-filled from the "phoneNum" intent extra, and on
 * finish the trimmed text is returned under the same key with result code 101.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

/**
 * des| 项目编辑公司电话号码
 */
public class ProjectEditPhoneActivity extends BaseActivity {
    public static final int PHONE_EDIT_RESULT_CODE = 101;

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @Override
    public void initFragment() {
        //intent携带
        Intent i = getIntent();
        String phoneNum = i.getStringExtra("phoneNum");
        // A missing extra becomes "", so the field starts empty instead of receiving null.
        if (phoneNum == null) {
            phoneNum = "";
        }
        etPhoneNum.setText(phoneNum);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Trimmed but not checked, so an empty string is returned as a valid result.
                String phoneNum = etPhoneNum.getText().toString().trim();
                Intent i = new Intent();
                i.putExtra("phoneNum", phoneNum);
                setResult(PHONE_EDIT_RESULT_CODE, i);
                finish();
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditphone;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; this screen only moves text between the intent, the field and the result.
        return null;
    }
}
