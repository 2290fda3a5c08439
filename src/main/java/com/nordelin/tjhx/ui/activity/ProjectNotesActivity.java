/*
 * Edits the note of a project passed in as a ProjectShowBean extra. initFragment fills the editor
 * from the bean. The finish button trims the text, stores it in the bean and asks the presenter to
 * save it, and saveNotesRet then returns the note to the caller with PROJECT_NOTES_RESULT_CODE and
 * closes. Back hides the keyboard and leaves without a result.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.ProjectNotesContract;
import com.nordelin.tjhx.mvp.presenter.ProjectNotesPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Description:案例笔记
 */
public class ProjectNotesActivity extends BaseActivity<ProjectNotesContract.Presenter> implements
        ProjectNotesContract.View {
    /**
     * Result code for the caller; the saved note travels in the "note" extra.
     */
    public static final int PROJECT_NOTES_RESULT_CODE = 6341;
    @BindView(R.id.et_text)
    EditText etText;

    private ProjectShowBean mProjectShowBean;

    @Override
    public void initFragment() {
        mProjectShowBean = getIntent().getParcelableExtra("ProjectShowBean");
        if (mProjectShowBean != null) {
            etText.setText(mProjectShowBean.getNote());
        }

    }

    @Override
    public ProjectNotesContract.Presenter setPresenter() {
        return new ProjectNotesPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectnotes;
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Without a bean from the launching intent, finish does nothing.
                if (mProjectShowBean != null) {
                    KeyboardUtils.hideSoftInput(this);
                    ToolUtils.showLoadingCanCancel(this);
                    // The trimmed text is written into the bean before saving, so saveNotesRet
                    // returns exactly what was sent.
                    mProjectShowBean.setNote(etText.getText().toString().trim());
                    presenter.saveNotes(mProjectShowBean.getUid(), mProjectShowBean.getNote());
                }
                break;
        }
    }

    /**
     * Called by the presenter after a successful save.
     */
    @Override
    public void saveNotesRet() {
        setResult(PROJECT_NOTES_RESULT_CODE, new Intent().putExtra("note", mProjectShowBean.getNote()));
        showMsg("保存成功");
        finish();
    }
}
