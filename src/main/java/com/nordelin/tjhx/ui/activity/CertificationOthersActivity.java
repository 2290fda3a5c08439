/*
 * Lets the user apply for "other" certification with an occupation, a name and a phone number. The
 * name and phone are prefilled from the logged-in profile. Commit checks the fields and packs them
 * into a JSON string. Given network, it sends them through applyIdentity with IDENTITY_OTHERS.
 * applyIdentityRet closes the loading dialog, sets result 4342 and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

import org.json.JSONObject;

/**
 * 其他职业认证：职业、姓名与手机号，提交后以结果码 4342 返回
 */
public class CertificationOthersActivity extends BaseEditActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    /**
     * Set only in applyIdentityRet after a successful submission.
     */
    public static final int CERTIFICATION_OTHERS_RESULT_CODE = 4342;
    /**
     * The identity id of "other" applications; 2 (merchant) and 5 (agency) have screens of their own.
     */
    private static final long IDENTITY_OTHERS = 3L;

    @BindView(R.id.et_occupation)
    EditText etOccupation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    public int gerResId() {
        return R.layout.activity_certificationothers;
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public void initFragment() {
        // Only a prefill; the user can change both values before submitting.
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
    }

    @OnClick({R.id.btn_back, R.id.tv_commit})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Occupation is checked first, so an empty form reports only the occupation
                // message.
                if (etOccupation.length() == 0) {
                    showMsg("请填写职业");
                    return;
                }
                if (etName.length() == 0 || etPhone.length() == 0) {
                    showMsg("请填写姓名和手机号");
                    return;
                }
                // The keys are the Chinese field labels. The object travels as one string, for
                // example {"职业":"…","姓名":"…","手机号":"…"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("职业", etOccupation.getText().toString().trim());
                    jsonObject.put("姓名", etName.getText().toString().trim());
                    jsonObject.put("手机号", etPhone.getText().toString().trim());
                } catch (Exception e) {
                    showMsg(e.getMessage());
                    return;
                }
                // Without network nothing is sent, no loading dialog appears and the screen stays
                // open.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLodaing(this);
                    presenter.applyIdentity(IDENTITY_OTHERS, jsonObject.toString());
                }
                break;
        }
    }

    /**
     * Required by the shared contract. This screen uploads no file, so the callback is empty.
     */
    @Override
    public void uploadFileRet(UploadFileBean uploadFileBean) {
    }

    @Override
    public void applyIdentityRet() {
        // Closes the loading dialog opened before applyIdentity.
        ToolUtils.cancelDialog2();
        showMsg("提交成功");
        setResult(CERTIFICATION_OTHERS_RESULT_CODE);
        finish();
    }
}
