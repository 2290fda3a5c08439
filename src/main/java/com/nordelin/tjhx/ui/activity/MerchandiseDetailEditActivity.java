/*
 * Edits a list of image paths taken from the "images" extra. A grid shows the paths. A tap at or
 * past the end opens GetPhotoActivity to choose a new image, and a tap on an item's delete view
 * removes that item. A chosen photo comes back through onActivityResult and is appended only if
 * its file exists. Finish returns the edited list under "images" with DETAIL_EDIT_RESULT_CODE.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.MerchandiseImagesEditAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 商品详情图片：增删 extra "images" 中的图片，完成时以结果码 795 返回 "images"
 */
public class MerchandiseDetailEditActivity extends BaseActivity {
    public static final int DETAIL_EDIT_RESULT_CODE = 795;
    private static final int REQUEST_CODE_GET_PHOTO = 1;

    @BindView(R.id.gv_images)
    GridView gvImages;

    private ArrayList<String> mImages;
    private MerchandiseImagesEditAdapter mAdapter;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisedetailedit;
    }

    @Override
    public void initFragment() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // Copies the extra, so edits never change the caller's list object. When the extra is
        // absent, the list starts empty.
        mImages = images == null ? new ArrayList<>() : new ArrayList<>(images);
        mAdapter = new MerchandiseImagesEditAdapter(mImages);
        mAdapter.setOnItemClickListener((v, position) -> {
            if (ToolUtils.isInvalidClick()) return;
            // Positions at or beyond mImages.size() are treated as the add item. For example, with
            // 3 images, position 3 opens the photo chooser.
            if (position >= mImages.size()) {
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_GET_PHOTO);
            } else if (v.getId() == R.id.iv_delete) {
                // The adapter was built on mImages itself, so removing here and then notifying is
                // enough to refresh the grid.
                mImages.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        gvImages.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the chooser's result code must match, and a null Intent is
        // ignored, so a cancelled pick adds nothing.
        if (requestCode == REQUEST_CODE_GET_PHOTO && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String path = data.getStringExtra("cropPath");
            // A null path, or one whose file is not on disk, is not added; a message is shown
            // instead.
            if (path != null && new File(path).exists()) {
                mImages.add(path);
                mAdapter.notifyDataSetChanged();
            } else {
                showMsg("图片文件不存在");
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Returns the current mImages, with every addition and deletion made on this
                // screen.
                setResult(DETAIL_EDIT_RESULT_CODE, new Intent().putStringArrayListExtra("images", mImages));
                finish();
                break;
        }
    }
}
