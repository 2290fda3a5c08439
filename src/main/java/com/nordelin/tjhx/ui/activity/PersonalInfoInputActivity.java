/*
 * Edits one text value, either a nickname or a space introduction, as selected by the "type"
 * intent extra; the "text" extra prefills the field. initFragment sets the title and hint for that
 * type. The finish tap trims the input and passes it to presenter.updatePersonalInfo in the
 * argument slot that matches the type. When the presenter reports success through
 * setUpdatePersonalInfoRet, the screen returns the text and type to its caller and closes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjhx.mvp.presenter.EditPersonalInfoPresenter;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 编辑昵称或空间简介
 */

public class PersonalInfoInputActivity extends BaseActivity<EditPersonalInfoContract.Presenter> implements EditPersonalInfoContract.View {

  public static final int TYPE_NAME = 0; //设置昵称
  public static final int TYPE_INTRODUCE = 1; //我的空间简介
  /**
   * -1 matches neither type, so title and hint keep their layout text and a finish tap sends
   * nothing.
   */
  private int mType = -1;
  /**
   * Text sent by the last finish tap; the success callback returns this value, so the caller
   * receives exactly what was submitted.
   */
  private String mText;


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.et_text)
  EditText etText;
  /**
   * A custom result code rather than RESULT_OK, so the caller must compare against this value.
   */
  public static final int PERSONAL_INFO_INPUT_RESULT_CODE = 4532;

  @Override
  public int gerResId() {
    return R.layout.activity_personalinfoinput;
  }

  @Override
  public void initFragment() {

    // A missing extra gives -1 and falls through the switch unchanged.
    mType = getIntent().getIntExtra("type", -1);

    switch (mType) {
      case TYPE_NAME:
        tvTitle.setText("设置昵称");
        tvHint.setText("请输入您的昵称");
        break;
      case TYPE_INTRODUCE:
        tvTitle.setText("我的空间简介");
        tvHint.setText("请填写您的空间简介");
        // The introduction is multi-line text, so it gets at least four visible lines.
        etText.setMinLines(4);
        break;
    }

    // A missing "text" extra passes null, and TextView shows null as an empty field.
    etText.setText(getIntent().getStringExtra("text"));


  }

  @Override
  public EditPersonalInfoContract.Presenter setPresenter() {
    return new EditPersonalInfoPresenter(this);
  }

  @OnClick({R.id.btn_back, R.id.tv_finish})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        // The keyboard is hidden first so it does not stay open over the previous screen.
        KeyboardUtils.hideSoftInput(this);
        onBackPressed();
        break;
      case R.id.tv_finish:
        switch (mType) {
          case TYPE_NAME:
            mText = etText.getText().toString().trim();
            // Input of only spaces trims to "" and is rejected here; the introduction branch has
            // no such check, so an empty introduction can be sent.
            if (mText.isEmpty()) {
              showMsg("昵称不能为空");
              return;
            }

            // The nickname goes in the first argument and the others are null; the introduction
            // uses the fourth slot below.
            presenter.updatePersonalInfo(mText, null, null, null, null);
            break;
          case TYPE_INTRODUCE:
            KeyboardUtils.hideSoftInput(this);
            mText = etText.getText().toString().trim();
            presenter.updatePersonalInfo(null, null, null, mText, null);
            break;
        }
        break;
    }
  }

  @Override
  public void setUpdatePersonalInfoRet() {
    showMsg("修改成功");

    // Both text and type are returned, so one result handler in the caller can tell which field
    // changed.
    setResult(PERSONAL_INFO_INPUT_RESULT_CODE,
            new Intent().putExtra("text", mText).putExtra("type", mType));

    finish();
  }
}
