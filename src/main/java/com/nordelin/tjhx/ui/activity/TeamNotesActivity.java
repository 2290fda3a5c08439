/*
 * Edits a text note for one member, given by the "uid" and "note" extras, and saves it through the
 * presenter. The finish button hands the trimmed text to the presenter, and saveNotesRet, its
 * success callback, returns that note to the caller under "note" with TEAM_NOTES_RESULT_CODE and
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
import com.nordelin.tjhx.mvp.contract.TeamNotesContract;
import com.nordelin.tjhx.mvp.presenter.TeamNotesPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/*
 * Purpose: 备注
 */
public class TeamNotesActivity extends BaseActivity<TeamNotesContract.Presenter> implements TeamNotesContract.View {
    public static final int TEAM_NOTES_RESULT_CODE = 6341;

    @BindView(R.id.et_text)
    EditText etText;
    /**
     * -1 when no "uid" extra is given, which blocks saving.
     */
    private long mUid;
    /**
     * Starts as the passed-in note and is overwritten with the edited text before the save
     * request, so saveNotesRet returns exactly what was sent.
     */
    private String mNotes;

    @Override
    public int gerResId() {
        return R.layout.activity_projectnotes;
    }

    @Override
    public void initFragment() {
        mUid = getIntent().getLongExtra("uid", -1);
        mNotes = getIntent().getStringExtra("note");
        if (mNotes != null) {
            etText.setText(mNotes);
        }
    }

    @Override
    public TeamNotesContract.Presenter setPresenter() {
        return new TeamNotesPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_finish:
                if (mUid == -1) {
                    showMsg("无效的uid");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                ToolUtils.showLoadingCanCancel(this);
                mNotes = etText.getText().toString().trim();
                presenter.saveNotes(mUid, mNotes);
                break;
        }
    }

    @Override
    public void saveNotesRet() {
        setResult(TEAM_NOTES_RESULT_CODE, new Intent().putExtra("note", mNotes));
        showMsg("保存成功");
        finish();
    }
}
