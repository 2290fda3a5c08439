/*
 * A reusable screen that edits one piece of text and returns it to the caller for a result. start
 * puts the title, hint, starting text and a single-line flag into intent extras, and initFragment
 * reads them into the views. Confirm returns the trimmed text under TEXT_INPUT_RESULT_CODE. Back
 * leaves without setting any result.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class TextInputActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Callers check for this result code before reading the "text" extra.
     */
    public static final int TEXT_INPUT_RESULT_CODE = 0x121C;

    /**
     * Same as the full start, with single-line mode off.
     */
    public static void start(Activity activity, int requestCode, String title, String hint, String text) {
        start(activity, requestCode, title, hint, text, false);
    }

    public static void start(Activity activity, int requestCode, String title, String hint, String text, boolean singleLine) {
        activity.startActivityForResult(new Intent(activity, TextInputActivity.class)
                .putExtra("title", title)
                .putExtra("hint", hint)
                .putExtra("text", text)
                .putExtra("singleLine",singleLine),requestCode);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_textinput;
    }

    @Override
    public void initFragment() {
        String title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        String text = getIntent().getStringExtra("text");
        // Missing extras become empty strings, and single-line mode is off unless it was
        // requested.
        boolean isSingleLine = getIntent().getBooleanExtra("singleLine",false);
        tvTitle.setText(title == null ? "" : title);
        tvHint.setText(hint == null ? "" : hint);
        // Single-line mode limits the field to one line, switches to plain text input and
        // ellipsizes the end. It also drops the minimum height, which the layout may set for a
        // taller field.
        if (isSingleLine){
            etText.setMaxLines(1);
            etText.setInputType(InputType.TYPE_CLASS_TEXT);
            etText.setEllipsize(TextUtils.TruncateAt.END);
            etText.setMinimumHeight(0);
        }
        // The starting text is set after the input type has been configured.
        etText.setText(text == null ? "" : text);
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen makes no presenter calls, so it supplies none.
        return null;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                // The keyboard is hidden before the screen closes on both paths.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_confirm:
                KeyboardUtils.hideSoftInput(this);
                // The text is trimmed before it is returned; for example, " ab " comes back as
                // "ab", and a field with only spaces returns an empty string.
                setResult(TEXT_INPUT_RESULT_CODE,new Intent().putExtra("text", etText.getText().toString().trim()));
                finish();
                break;
        }
    }

}
