/*
 * Lets the user edit a note: text from the "note" extra fills the field, Finish returns the
 * trimmed text under the same key with result code 301 and closes, and Back leaves without setting
 * a result in this class. Views and clicks are wired by the generated binding class.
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

public class SellingEditNoteActivity extends BaseActivity {
    /**
     * Result code the caller checks to know a note came back; it is distinct from the price
     * editor's 101.
     */
    public final static int NOTE_EDIT_RESULT_CODE = 301;
    @BindView(R.id.et_note)
    EditText etNote;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_sellingeditnote;
    }

    @Override
    public void initFragment() {
        String note = getIntent().getStringExtra("note");
        // A missing extra shows an empty field instead of passing null to setText.
        etNote.setText(note != null ? note : "");
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Trimming means a note of only spaces comes back as an empty string.
                String newPrice = etNote.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("note", newPrice);
                setResult(SellingEditNoteActivity.NOTE_EDIT_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
