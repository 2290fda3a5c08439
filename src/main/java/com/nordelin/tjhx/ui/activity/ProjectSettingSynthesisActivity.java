/*
 * Edits the narration text to be synthesized. initFragment fills the box from the "desc" extra.
 * The finish button hands the trimmed text back under "speechDesc" with SYNTHESIS_RESULT_CODE and
 * closes the screen.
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
 * 语音解说文字：编辑要合成语音的文字（extra "desc" 为初始文字），完成时以结果码 3242 返回 "speechDesc"
 */
public class ProjectSettingSynthesisActivity extends BaseActivity {
    /**
     * The caller compares the resultCode in onActivityResult with this value to know the text came
     * from this screen.
     */
    public static final int SYNTHESIS_RESULT_CODE = 3242;

    @BindView(R.id.et_desc)
    EditText etDesc;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsettingsynthesis;
    }

    @Override
    public void initFragment() {
        String desc = getIntent().getStringExtra("desc");
        // A missing extra becomes an empty box rather than null passed to setText.
        etDesc.setText(desc != null ? desc : "");
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Leaving through back sets no result, so no "speechDesc" reaches the caller.
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Trimming turns "  hello " into "hello", and input of only spaces comes back as
                // an empty string.
                setResult(SYNTHESIS_RESULT_CODE, new Intent().putExtra("speechDesc", etDesc.getText().toString().trim()));
                finish();
                break;
        }
    }
}
