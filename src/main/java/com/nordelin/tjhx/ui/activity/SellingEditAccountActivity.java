/*
 * Shows the account passed in the "account" extra for editing and returns the edited text to the
 * caller; no presenter is used.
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
 * Edits the buyer account as text. Finish returns the trimmed string in the "account" extra with
 * result code 201 (ACCOUNT_EDIT_RESULT_CODE).
 */
public class SellingEditAccountActivity extends BaseActivity {
    public final static int ACCOUNT_EDIT_RESULT_CODE = 201;
    @BindView(R.id.et_account)
    EditText etAccount;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_sellingeditaccount;
    }

    @Override
    public void initFragment() {
        String account = getIntent().getStringExtra("account");
        // A missing extra shows an empty field rather than the text "null".
        etAccount.setText(account != null ? account : "");
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Going back sets no result, so the caller does not get code 201 or an account.
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Trimming drops outer spaces, so "  abc " comes back as "abc" and blank input
                // comes back as "".
                setResult(ACCOUNT_EDIT_RESULT_CODE, new Intent().putExtra("account", etAccount.getText().toString().trim()));
                finish();
                break;
        }
    }
}
