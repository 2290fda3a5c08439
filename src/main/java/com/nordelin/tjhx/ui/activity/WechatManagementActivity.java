/*
 * Edits the logged-in user's contact phone number and whether it is shown. The fields are
 * pre-filled from the cached personal info. Confirm validates the number, shows a loading dialog
 * and asks the presenter to save both values. On the presenter's reply, the cache is updated, the
 * result code is set and the activity finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.WechatManagementContract;
import com.nordelin.tjhx.mvp.presenter.WechatManagementPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * Description:微信号管理
 *
 */
public class WechatManagementActivity extends BaseActivity<WechatManagementContract.Presenter> implements WechatManagementContract.View {
    /*******************************************  Constant  *******************************************/
    public static final int WECHAT_MANAGEMENT_RESULT_CODE = 4035;

    /*******************************************  ViewUtils  *******************************************/
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.switch_wechat)
    Switch switchWechat;
    /*******************************************  Data  *******************************************/
    private String mContact; // 用户联系方式

    /*******************************************  Initialize  *******************************************/
    @Override
    public void initFragment() {
        switchWechat.setChecked(NordelinLoginManager.getInstance().getPersonalInfo().isShowContact());
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getContact());
    }

    @Override
    public WechatManagementContract.Presenter setPresenter() {
        return new WechatManagementPresenter(this);
    }

    @Override
    public void editWorkspaceSettingsRet(boolean isShowContact) {
        showMsg("修改成功");
        // The cache changes only here, in the presenter's reply, not when confirm is pressed.
        NordelinLoginManager.getInstance().getPersonalInfo().setShowContact(isShowContact);
        NordelinLoginManager.getInstance().getPersonalInfo().setContact(mContact);
        // Result code 4035 is set with no data Intent.
        setResult(WECHAT_MANAGEMENT_RESULT_CODE);
        finish();
    }

    /*******************************************  OnClick  *******************************************/
    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                mContact = etPhone.getText().toString().trim();
                // Only the length is checked, after trimming the ends: "13800000000" passes, while
                // "138 0000 0000" is 13 characters and fails.
                if (mContact.length() != 11) {
                    showMsg("请输入有效的手机号");
                    return;
                }
                ToolUtils.showLodaing(this);
                // 编辑工作室信息
                presenter.editWorkspaceSettings(switchWechat.isChecked(), mContact);
                break;
            default:
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wechatmanagement;
    }
}
