/*
 * Edits the purchase notes. The box starts from the "notes" extra, and the finish button returns
 * the trimmed text under the same "notes" key with PURCHASE_NOTES_RESULT_CODE.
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
 * 购买须知：编辑 extra "notes"，完成时以结果码 4532 返回 "notes"
 */
public class PurchaseNotesActivity extends BaseActivity {
    /**
     * The caller checks this result code to recognise notes returned by this screen.
     */
    public final static int PURCHASE_NOTES_RESULT_CODE = 4532;
    @BindView(R.id.et_notes)
    EditText etNotes;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_purchasenotes;
    }

    @Override
    public void initFragment() {
        String notes = getIntent().getStringExtra("notes");
        // A missing extra shows an empty box instead of passing null.
        etNotes.setText(notes != null ? notes : "");
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Going back sets no result, so no "notes" reach the caller.
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Input of only spaces is returned as an empty string.
                setResult(PURCHASE_NOTES_RESULT_CODE, new Intent().putExtra("notes", etNotes.getText().toString().trim()));
                finish();
                break;
        }
    }
}
