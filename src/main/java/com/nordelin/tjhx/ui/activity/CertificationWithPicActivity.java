/*
 * Collects a name, a phone number and a business-card photo for an identity application, then
 * submits them in two network steps. The form is pre-filled from the logged-in user's personal
 * info. Tapping the card image opens GetPhotoActivity, and the returned path is kept in mImgPath
 * and shown in the image. On commit the photo is uploaded first; only the callback uploadFileRet
 * builds the JSON form and calls applyIdentity, and applyIdentityRet then closes the loading
 * dialog and returns RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * 带名片的入驻申请（extra "id" 为身份 id）：姓名、手机号和一张名片照片，名片先上传，再提交申请
 */
public class CertificationWithPicActivity extends BaseEditActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    private static final int REQUEST_CODE_GET_PHOTO = 1;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_card)
    ImageView ivCard;

    /**
     * Read from the int extra "id"; it is 0 when the extra is missing.
     */
    private long mIdentityId;
    /**
     * Stays null until a photo is picked; the commit check also rejects a path whose file no
     * longer exists.
     */
    private String mImgPath;

    @Override
    public int gerResId() {
        return R.layout.activity_certificationwithpic;
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public void initFragment() {
        mIdentityId = getIntent().getIntExtra("id", 0);
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
    }

    @OnClick({R.id.btn_back, R.id.iv_card, R.id.tv_commit})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_card:
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_GET_PHOTO);
                break;
            case R.id.tv_commit:
                // Checks run in the order name, phone, photo, network; the first failure shows its
                // message and nothing is sent.
                if (etName.length() == 0) {
                    showMsg("请填写姓名");
                } else if (etPhone.length() == 0) {
                    showMsg("请填写手机号");
                } else if (mImgPath == null || !new File(mImgPath).exists()) {
                    showMsg("请上传名片");
                } else if (ToolUtils.checkNetwork(this)) {
                    // The loading dialog opened here stays up across both requests. It is closed
                    // by applyIdentityRet or by the JSON error path in uploadFileRet.
                    ToolUtils.showLodaing(this);
                    presenter.uploadBusinessCard(new File(mImgPath));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying GetPhotoActivity's cropped-photo result code is used; any other
        // result leaves the previous path and image unchanged.
        if (requestCode == REQUEST_CODE_GET_PHOTO && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            mImgPath = data.getStringExtra("cropPath");
            GlideUtils.loadImageViewNoCache(this, mImgPath, ivCard);
        }
    }

    @Override
    public void uploadFileRet(UploadFileBean bean) {
        // Called with the upload result: its URL goes into the form together with the trimmed name
        // and phone. If a put fails, the loading dialog is closed and the exception message is
        // shown instead of applying.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("名片", bean.getUrl());
            jsonObject.put("姓名", etName.getText().toString().trim());
            jsonObject.put("手机号", etPhone.getText().toString().trim());
        } catch (Exception e) {
            ToolUtils.cancelDialog2();
            showMsg(e.getMessage());
            return;
        }
        presenter.applyIdentity(mIdentityId, jsonObject.toString());
    }

    @Override
    public void applyIdentityRet() {
        ToolUtils.cancelDialog2();
        showMsg("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
