/*
 * Lets the user replace or delete a QR image and reports the choice back to the caller. The
 * current image is loaded from the "logoUrl" extra. Tapping it opens GetPhotoActivity, and the
 * returned path is kept in mImgPath and shown. The finish button returns mImgPath only when it has
 * been set.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 同城配送 ▸ 二维码：更换或删除下单二维码，完成时以结果码 1333 返回 "imgPath"
 * （新图片的本地路径；空串表示删除）
 */
public class ProjectEditExpressQrCodeActivity extends BaseActivity {
    public static final int QR_CODE_RESULT_CODE = 1333;
    private static final int REQUEST_CODE_GET_PHOTO = 1;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * null while unchanged.
     */
    private String mImgPath;

    public static void startForResult(Context context, Integer expressType, String logoUrl, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, ProjectEditExpressQrCodeActivity.class)
                .putExtra("expressType", expressType)
                .putExtra("logoUrl", logoUrl), requestCode);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpressqrcode;
    }

    @Override
    public void initFragment() {
        String logoUrl = getIntent().getStringExtra("logoUrl");
        // With no URL, the image view stays blank.
        if (logoUrl != null) GlideUtils.loadImageViewNoCache(this, logoUrl, ivQrCode);
    }

    @OnClick({R.id.btn_back, R.id.iv_qr_code, R.id.tv_delete, R.id.tv_finish})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_qr_code:
                // No cropping is requested, yet the result is still read from "cropPath" under
                // GET_CROPPED_PHOTO_RESULT_CODE.
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_GET_PHOTO);
                break;
            case R.id.tv_delete:
                // An empty string marks a deletion, as distinct from null, which means no change;
                // a later pick replaces it with a path.
                mImgPath = "";
                ivQrCode.setImageDrawable(null);
                break;
            case R.id.tv_finish:
                // With nothing changed, the screen closes without setting a result, so the caller
                // receives no code 1333.
                if (mImgPath == null) {
                    finish();
                    return;
                }
                setResult(QR_CODE_RESULT_CODE, new Intent().putExtra("imgPath", mImgPath));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GET_PHOTO && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            // If the returned intent lacks "cropPath", mImgPath becomes null again and finishing
            // reports no change.
            mImgPath = data.getStringExtra("cropPath");
            GlideUtils.loadImageViewNoCache(this, mImgPath, ivQrCode);
        }
    }
}
