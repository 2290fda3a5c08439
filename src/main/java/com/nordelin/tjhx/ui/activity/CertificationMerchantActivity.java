/*
 * Collects a business license photo, company name, legal person's name and phone, then submits
 * them in two steps. First, the photo file goes to the presenter's uploadBusinessLicense. Then,
 * when uploadFileRet returns the file's URL, the text fields are packed into JSON and sent with
 * applyIdentity. The photo path comes back through onActivityResult from GetPhotoActivity, which
 * is opened from the bottom sheet in showCardUploadDialog. mCooperation, mName and mPhone are
 * captured on commit and read later in uploadFileRet, so they carry the values from the last
 * commit that passed all checks.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import org.json.JSONObject;

public class CertificationMerchantActivity extends BaseActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    /**
     * Result code set on success in place of RESULT_OK, so the caller must compare against this
     * value.
     */
    public static final int CERTIFICATION_MERCHANT_RESULT_CODE = 9325;
    /**
     * Passed to GetPhotoActivity so that onActivityResult can recognise the photo reply.
     */
    private static final int CERTIFICATION_MERCHANT_REQUEST_CODE = 9324;
    private static final String URL_ADS = "https://cdn.brand.example/panoramaWX/shangjiaruzhuguanggaoye.png";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_cooperation)
    EditText etCooperation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    /**
     * Path of the chosen license image. It stays null until a photo whose file exists comes back,
     * and commit refuses to proceed while it is empty.
     */
    private String mImgPath;
    /**
     * Trimmed snapshot taken on commit, used when the JSON is built after the upload finishes.
     */
    private String mCooperation;
    private String mName;
    private String mPhone;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // The caller may override the title and the commit button text; if an extra is missing,
        // the layout's text stays.
        String title = getIntent().getStringExtra("title");
        String commit = getIntent().getStringExtra("commit");
        if (title != null)
            tvTitle.setText(title);
        if (commit != null)
            tvCommit.setText(commit);

        // Name and phone are pre-filled from the logged-in user and remain editable.
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        // The banner loads asynchronously into ivAds; onLoadCleared is empty, so the image is
        // never reset.
        Glide.with(this).asBitmap().load(URL_ADS)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        ivAds.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationmerchant;
    }

    @OnClick({R.id.btn_back, R.id.rl_image, R.id.tv_commit})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_image:
                showCardUploadDialog();
                break;
            case R.id.tv_commit:
                // Checks run in a fixed order (license, company, name, phone) and stop at the
                // first failure, so each tap shows at most one message.
                if (TextUtils.isEmpty(mImgPath))
                    showMsg("请上传您的营业执照");
                else {
                    mCooperation = etCooperation.getText().toString().trim();
                    if (mCooperation.isEmpty()) {
                        showMsg("请填写您的公司名称");
                    } else {
                        mName = etName.getText().toString().trim();
                        if (mName.isEmpty()) {
                            showMsg("请填写公司法人姓名");
                        } else {
                            mPhone = etPhone.getText().toString().trim();
                            if (mPhone.isEmpty()) {
                                showMsg("请填写公司法人手机号");
                            } else {
                                // The file is checked again at commit; if it no longer exists,
                                // commit stops with a message before any loading indicator is
                                // shown.
                                File file;
                                try {
                                    file = new File(mImgPath);
                                    if (!file.exists()) {
                                        showMsg("营业执照文件不存在");
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showMsg(e.getMessage());
                                    return;
                                }
                                ToolUtils.showLodaing(this);
                                // Only the upload starts here; the application itself is sent from
                                // uploadFileRet once the URL comes back.
                                presenter.uploadBusinessLicense(file);
                            }
                        }
                    }
                }
                break;
        }
    }

    private void showCardUploadDialog() {
        // Position 0 matches the first label, 从相册选择 (choose from album), and position 1 matches
        // 拍一张 (take a photo). Both start GetPhotoActivity with no crop and the same request code.
        NordelinDialogs.showItemBottomSheet(this, "请选择", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(CertificationMerchantActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, CERTIFICATION_MERCHANT_REQUEST_CODE);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(CertificationMerchantActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, CERTIFICATION_MERCHANT_REQUEST_CODE);
                        break;
                }
            }

            // Dismissing the sheet leaves the current image and mImgPath unchanged.
            @Override
            public void onCancel() {
            }
        }, "从相册选择", "拍一张");
    }

    /**
     * Runs after the license upload finishes; the payload carries the uploaded URL rather than the
     * local path.
     */
    @Override
    public void uploadFileRet(UploadFileBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("营业执照", bean.getUrl());
            jsonObject.put("法人姓名", mName);
            jsonObject.put("公司名称", mCooperation);
            jsonObject.put("法人手机号", mPhone);
        } catch (Exception e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }
        ToolUtils.showLodaing(this);
        // Unlike the common form, which sends the id from its intent, this page always sends the
        // form id 2L.
        presenter.applyIdentity(2L, jsonObject.toString());
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(CERTIFICATION_MERCHANT_RESULT_CODE);
        finish();
    }

    /**
     * Only a reply to this request with GET_CROPPED_PHOTO_RESULT_CODE is used; any other result
     * code keeps the current image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CERTIFICATION_MERCHANT_REQUEST_CODE) {
            if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                if (data != null) {
                    String path = data.getStringExtra("cropPath");
                    // The path is accepted only if its file exists. The add hint then gives way to
                    // the change hint, and ivImage shows the new image.
                    if (new File(path).exists()) {
                        mImgPath = path;
                        tvImgAdd.setVisibility(View.GONE);
                        tvImgChange.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageViewNoCache(this, mImgPath, ivImage);
                    } else {
                        showMsg("图片文件不存在");
                    }
                }
            }
        }
    }
}
