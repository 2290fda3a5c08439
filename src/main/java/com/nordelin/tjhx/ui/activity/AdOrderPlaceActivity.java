/*
 * Collects a customer phone number and passes it on to AdOrderPlaceWorksActivity. A text watcher
 * shows the clear icon only while the trimmed input is non-empty and not "0". Tapping the icon
 * empties the field, which then hides the icon through the same watcher. Confirm rejects empty
 * input and otherwise starts the next screen with the trimmed number in the "phone" extra.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class AdOrderPlaceActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    public int gerResId() {
        return R.layout.activity_adorderplace;
    }

    @Override
    public void initFragment() {
        initEditText();
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used, since this screen only forwards input.
        return null;
    }

    private void initEditText() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the icon stays hidden.
                String url = etPhone.getText().toString().trim();
                if(url.length()>0&&!url.equals("0")){
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_confirm})
    public void onClick(View view) {
        //重复快速点击控制
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.tv_confirm:
                // Only emptiness is checked; the number goes on as typed, apart from trimming
                // surrounding spaces.
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    showMsg("客户手机号不能为空");
                    return;
                }
                startActivity(new Intent(this,AdOrderPlaceWorksActivity.class)
                .putExtra("phone",phone));
                break;
            default:
                break;
        }
    }
}
