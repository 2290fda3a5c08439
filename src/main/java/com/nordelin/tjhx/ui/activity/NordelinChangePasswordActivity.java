/*
 * Lets the user change the account password. Confirm reads the old password and the new one typed
 * twice, stops with a message at the first empty field, then shows a loading dialog and passes all
 * three values to the presenter. The presenter reports success through changePasswordRet, which
 * shows a message and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.NordelinChangePasswordContract;
import com.nordelin.tjhx.mvp.presenter.NordelinChangePasswordPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class NordelinChangePasswordActivity extends BaseActivity<NordelinChangePasswordContract.Presenter>
        implements NordelinChangePasswordContract.View {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;

    @Override
    public void initFragment() {

    }

    @Override
    public NordelinChangePasswordContract.Presenter setPresenter() {
        return new NordelinChangePasswordPresenter(this);
    }

    /**
     * Both ids are wired to this method by NordelinChangePasswordActivity_ViewBinding.
     */
    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm: {
                // Fields are checked in screen order and after trimming, so input of only spaces
                // counts as empty.
                String oldPass = etOldPassword.getText().toString().trim();
                if (oldPass.isEmpty()) {
                    showMsg("请填写旧密码");
                    return;
                }
                String pass1 = etNewPassword1.getText().toString().trim();
                if (pass1.isEmpty()) {
                    showMsg("请输入新的密码");
                    return;
                }
                String pass2 = etNewPassword2.getText().toString().trim();
                if (pass2.isEmpty()) {
                    showMsg("请再次输入新密码");
                    return;
                }

                // Loading dialog shown only after all three fields pass; whether the two new
                // passwords match is not checked here.
                ToolUtils.showLodaing(this);
                presenter.changePassword(oldPass, pass1, pass2);
                break;
            }
        }
    }


    /**
     * Called by the presenter after a successful change; it closes the screen.
     */
    @Override
    public void changePasswordRet() {
        showMsg("修改成功");
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_alpcerchangepassword;
    }
}
