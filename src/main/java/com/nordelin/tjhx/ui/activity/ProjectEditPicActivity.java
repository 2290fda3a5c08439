/*
 * Shows an image passed in by URL and lets the user replace it with a photo from the album or the
 * camera through GetPhotoActivity. startForResult packs the mode, URL and optional display size
 * into the intent, and initFragment reads them to set the title and load the image. When
 * GetPhotoActivity returns a cropped path, onActivityResult shows it and records the mode and path
 * as this screen's result. The result is only set, not delivered at once, so the caller receives
 * it when the user leaves this screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * des|修改封面
 */
public class ProjectEditPicActivity extends BaseActivity {
    /**
     * PIC_EDIT_RESULT_CODE is what the caller receives; PIC_EDIT_REQUEST_CODE is sent to
     * GetPhotoActivity and checked in onActivityResult.
     */
    public static final int PIC_EDIT_RESULT_CODE = 107;
    public static final int PIC_EDIT_REQUEST_CODE = 108;

    /**
     * The mode is returned in the result, so one caller can tell which of its images (cover, plan,
     * logo, express) was replaced.
     */
    public static final int MODE_COVER = 0;//修改封面
    public static final int MODE_PLAN = 1;//平面图
    public static final int MODE_LOGO = 2;//LOGO
    public static final int MODE_CITY_EXPRESS = 3;//同城快送

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int mMode;
    private int mCropType;


    /**
     * width and height are boxed Integers and are stored as serializable extras. A null is stored
     * as null, which getIntExtra reads back as -1, so a null size selects the unsized load.
     */
    public static void startForResult(Activity activity, int mode, String imgUrl, Integer width, Integer height, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ProjectEditPicActivity.class)
                .putExtra("mode", mode)
                .putExtra("url", imgUrl)
                .putExtra("width", width)
                .putExtra("height", height)
                , requestCode);
    }

    @Override
    public void initFragment() {
        Intent i = getIntent();
        mMode = i.getIntExtra("mode", MODE_COVER);
        // The mode only changes the title, and every listed mode uses CROP_TYPE_NONE; MODE_COVER
        // keeps the layout's own title.
        switch (mMode) {
            case MODE_COVER:
                mCropType = GetPhotoActivity.CROP_TYPE_NONE;
                break;
            case MODE_PLAN:
                tvTitle.setText("添加平面图");
                mCropType = GetPhotoActivity.CROP_TYPE_NONE;
                break;
            case MODE_LOGO:
                tvTitle.setText("添加LOGO");
                mCropType = GetPhotoActivity.CROP_TYPE_NONE;
                break;
            case MODE_CITY_EXPRESS:
                tvTitle.setText("添加同城快送");
                mCropType = GetPhotoActivity.CROP_TYPE_NONE;
                break;
        }

        String imgUrl = i.getStringExtra("url");
        int width = i.getIntExtra("width", -1);
        int height = i.getIntExtra("height", -1);
        // With no URL the view stays as laid out. If either dimension is negative, the image is
        // loaded at its natural size; otherwise it is loaded at the given width and height.
        if (imgUrl != null) {
            if (width < 0 || height < 0) {
                GlideUtils.loadImageViewNoCache(getApplicationContext(), imgUrl, ivImage);
            }else {
                GlideUtils.loadImageViewSizeNoCache(getApplicationContext(), imgUrl, width,height, ivImage);
            }
        }
    }


    @OnClick({R.id.btn_back, R.id.tv_album, R.id.tv_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_album:
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, mCropType, PIC_EDIT_REQUEST_CODE);
                break;
            case R.id.tv_camera:
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_TAKE, mCropType, PIC_EDIT_REQUEST_CODE);
                break;
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditpic;
    }

    /**
     * Bottom-sheet version of the album/camera choice. Each button dismisses the dialog first, and
     * cancel does nothing else because it matches no case.
     */
    private void showMenuDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_projecteditcover, null);
        TextView tvAlbum = contentView.findViewById(R.id.tv_album);
        TextView tvCamera = contentView.findViewById(R.id.tv_camera);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        View.OnClickListener menuClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_album:
                        GetPhotoActivity.startForResult(ProjectEditPicActivity.this,GetPhotoActivity.MODE_CHOOSE,mCropType,PIC_EDIT_REQUEST_CODE);
                        break;
                    case R.id.tv_camera:
                        GetPhotoActivity.startForResult(ProjectEditPicActivity.this,GetPhotoActivity.MODE_TAKE,mCropType,PIC_EDIT_REQUEST_CODE);
                        break;
                }
            }
        };
        tvAlbum.setOnClickListener(menuClickedListener);
        tvCamera.setOnClickListener(menuClickedListener);
        tvCancel.setOnClickListener(menuClickedListener);
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cropped-photo result with data counts; any other result code or missing data
        // leaves both the image and this screen's result unchanged.
        if (requestCode == PIC_EDIT_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String imgPath = data.getStringExtra("cropPath");
            // An empty or missing "cropPath" is ignored, so the previous result, if any, stays in
            // place.
            if (!TextUtils.isEmpty(imgPath)) {
                GlideUtils.loadImageView(getApplicationContext(), imgPath, ivImage);
                Intent i = new Intent();
                i.putExtra("mode", mMode);
                i.putExtra("imgPath", imgPath);
                // setResult does not finish the activity. A later pick overwrites the result, and
                // the last one set is what the caller gets when the user backs out.
                setResult(PIC_EDIT_RESULT_CODE, i);
            }
        }
    }
}
