/*
 * Displays one image whose path arrives in the intent extra imagePath, with a back button that
 * acts like the system back action. BaseActivity takes the layout from gerResId and gets no
 * presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.GlideUtils;

public class ImagePreviewActivity extends BaseActivity{

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @Override
    public void initFragment() {
        String imagePath = getIntent().getStringExtra("imagePath");
        // A missing or empty path skips loading, so the image view keeps whatever the layout gives
        // it.
        if(!TextUtils.isEmpty(imagePath))
            GlideUtils.loadImageView(SealsApplication.application,imagePath,ivContent);
        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_imagepreview;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
