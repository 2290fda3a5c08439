/*
 * Shows one image file full screen. The caller passes a display name and a path through
 * startActivity. initFragment decodes the file into a Bitmap, wraps it in a Photo and hands it to
 * the GLPhotoView, and the lifecycle methods forward pause and resume to that view. onDestroy
 * recycles the bitmaps before the activity goes away.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ImageDispose;
import com.jalnevo.model.Photo;
import com.jalnevo.model.RotateInertia;
import com.jalnevo.view.GLPhotoView;

import java.util.Locale;

/**
 * 使用OpenGL显示图片
 */
public class GLPhotoActivity extends BaseActivity {

    /**
     * Decoded image, kept so that onDestroy can recycle it.
     */
    private Bitmap __bitmap;
    private Photo mTexture = null;
    private RotateInertia mRotateInertia = RotateInertia.INERTIA_0;
    @BindView(R.id.photo_image) GLPhotoView mGLPhotoView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public final static int DEVICE_INTO = 20;
    private static final String FILE_PATH = "FILE_PATH";
    private static final String FILE_NAME = "FILE_NAME";


    @Override
    public void initFragment() {
        Intent intent = getIntent();

        String imagePath = intent.getStringExtra(FILE_PATH);
        String fileName = intent.getStringExtra(FILE_NAME);

        // If the FILE_NAME extra is missing, fileName is null and String.format prints "null" in
        // the title.
        tvTitle.setText(String.format(Locale.CHINA, "图片预览:%s", fileName));
        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        __bitmap = ImageDispose.getDiskBitmap(imagePath, true);
        // mTexture is kept so that onResume can attach the same texture to the view again.
        mTexture = new Photo(__bitmap);
        mGLPhotoView.setTexture(mTexture);
        mGLPhotoView.setmRotateInertia(mRotateInertia);

    }



    @Override
    public int gerResId() {
        return R.layout.activity_glphoto;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Recycled before the view and super.onDestroy. The isRecycled check below skips a bitmap
        // that has already been recycled.
        if ((mTexture != null) && (mTexture.getPhoto() != null))
            mTexture.getPhoto().recycle();

        mGLPhotoView.destroyDrawingCache();

        if (__bitmap != null && !__bitmap.isRecycled()) {
            __bitmap.recycle();
            __bitmap = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is resumed after super.onResume and only then given the texture again; onPause
        // pauses the view before super.onPause.
        mGLPhotoView.onResume();
        // Load if there is something that has been not yet loaded
        if ((mTexture != null) && (mGLPhotoView != null)) {
            mGLPhotoView.setTexture(mTexture);
        }
    }

    @Override
    protected void onPause() {
        mGLPhotoView.onPause();
        super.onPause();
    }

    /**
     * The extras written here under FILE_NAME and FILE_PATH are the ones initFragment reads back.
     */
    public static void startActivity(Context context, String fileName, String filePath){
        Intent intent = new Intent(context, GLPhotoActivity.class);
        intent.putExtra(FILE_NAME, fileName);
        intent.putExtra(FILE_PATH, filePath);
        context.startActivity(intent);
    }
}
