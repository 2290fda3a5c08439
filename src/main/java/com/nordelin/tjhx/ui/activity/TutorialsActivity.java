/*
 * Shows a tutorial picture chosen by an int "type" intent extra. Only the merchandise promotion
 * type is handled, with a fixed title and an image fetched from the network. The image loads as a
 * bitmap with both the disk and memory caches bypassed, and a loading dialog stays up until the
 * bitmap arrives.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class TutorialsActivity extends BaseActivity {
    /**
     * Also the default when the extra is missing, so an intent without it shows this tutorial.
     */
    public static final int MERCHANDISE_PROMOTION = 0;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;

    @Override
    public void initFragment() {
        // The back button is wired by hand because this screen has no @OnClick method.
        btnBack.setOnClickListener(view -> onBackPressed());
        // Any other type value leaves the title and the image empty.
        int type = getIntent().getIntExtra("type", MERCHANDISE_PROMOTION);
        if (type == MERCHANDISE_PROMOTION) {
            tvTitle.setText("商品推广教程");
            ToolUtils.showLoadingCanCancel(this);
            // With caching disabled, each visit downloads the image again and picks up any change
            // to it.
            Glide.with(this).asBitmap().load("https://cdn.tour-app.example/panoramaWX/spsjjc.png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            ivContent.setImageBitmap(resource);
                            // The dialog closes only after the bitmap has been set.
                            ToolUtils.cancelDialog2();
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_tutorials;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}
