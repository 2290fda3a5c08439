/*
 * Provides a form to create or edit an ad picture. initFragment reads "categoryId" and an optional
 * "bean". If a bean is present, it fills the form and turns save into an edit. Tapping the picture
 * opens GetPhotoActivity, and onActivityResult stores the returned path in mImgPath. save checks
 * the rank, the name and the network. Create sends the file in one presenter call. Edit first
 * sends the attributes, and editAdPicAttrRet then uploads a new picture if there is one. Every
 * success callback ends in done().
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.bean.callback.PicUrlBean;
import com.nordelin.tjhx.mvp.contract.AdPicEditContract;
import com.nordelin.tjhx.mvp.presenter.AdPicEditPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;

/**
 * 新建或编辑广告图（extra "categoryId"，编辑时 "bean"）：图片、名称、描述、链接与排序，
 * 保存后以结果码 323 返回
 */
public class AdPicEditActivity extends BaseActivity<AdPicEditContract.Presenter> implements AdPicEditContract.View {
    /**
     * Set only by done(), after a successful create or edit.
     */
    public static final int AD_PIC_EDIT_RESULT_CODE = 323;
    private static final int REQUEST_CODE_GET_PHOTO = 1;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_rank)
    EditText etRank;

    /**
     * Defaults to 0 when the extra is absent, and is passed unchanged to every presenter call.
     */
    private long mCategoryId;
    /**
     * Null means create mode. Non-null means edit mode, which reuses this bean's id and effective
     * flag.
     */
    private AdPicBean mBean;
    /**
     * Holds the path of a newly chosen picture, or null until GetPhotoActivity returns one. It is
     * checked on disk before each use.
     */
    private String mImgPath;

    @Override
    public int gerResId() {
        return R.layout.activity_adpicedit;
    }

    @Override
    public AdPicEditContract.Presenter setPresenter() {
        return new AdPicEditPresenter(this);
    }

    @Override
    public void initFragment() {
        mCategoryId = getIntent().getLongExtra("categoryId", 0);
        mBean = getIntent().getParcelableExtra("bean");
        if (mBean != null) {
            GlideUtils.loadImageViewNoCache(this, mBean.getAdPicUrl(), ivPic);
            etName.setText(mBean.getAdName());
            etDesc.setText(mBean.getAdDesc());
            etLink.setText(mBean.getAdLinkUrl());
            // The nullable rank is checked first because String.valueOf on a null Integer would
            // fill the field with the text "null".
            etRank.setText(mBean.getRank() == null ? null : String.valueOf(mBean.getRank()));
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_pic, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_pic:
                // The chosen picture comes back through onActivityResult under
                // REQUEST_CODE_GET_PHOTO.
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, REQUEST_CODE_GET_PHOTO);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String link = etLink.getText().toString().trim();
        int rank;
        try {
            // An empty rank field means 0. Text such as "3a" throws, shows a message and stops
            // save before the name is even checked.
            rank = TextUtils.isEmpty(etRank.getText()) ? 0 : Integer.parseInt(etRank.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMsg("排序须为数字");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入广告名称");
            return;
        }
        if (!ToolUtils.checkNetwork(this)) return;
        if (mBean == null) {
            // Create mode needs a picture file on disk. Edit mode can keep its current picture, so
            // it has no such check.
            if (mImgPath == null || !new File(mImgPath).exists()) {
                showMsg("请选择广告图片");
                return;
            }
            ToolUtils.showLoadingCanCancel(this);
            presenter.createAdPic(mCategoryId, new File(mImgPath), rank, name, desc, link);
        } else {
            ToolUtils.showLoadingCanCancel(this);
            // Only the attributes are sent here. A new picture, if any, is uploaded afterwards
            // from editAdPicAttrRet.
            presenter.editAdPicAttr(mCategoryId, mBean.getId(), rank, name, desc, link, mBean.isEffective());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropped-photo result code with data is accepted. A cancel or any other result
        // keeps the previous mImgPath.
        if (requestCode == REQUEST_CODE_GET_PHOTO && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            mImgPath = data.getStringExtra("cropPath");
            GlideUtils.loadImageViewNoCache(this, mImgPath, ivPic);
        }
    }

    @Override
    public void createAdPicRet() {
        done();
    }

    /**
     * Attributes are saved first; a newly chosen picture then replaces the old one.
     */
    @Override
    public void editAdPicAttrRet() {
        // If the chosen file has since disappeared, the upload is skipped and the save ends with
        // the attributes alone.
        if (mImgPath != null && new File(mImgPath).exists()) {
            presenter.editAdPic(mCategoryId, mBean.getId(), new File(mImgPath));
        } else {
            done();
        }
    }

    @Override
    public void editAdPicRet(PicUrlBean bean) {
        done();
    }

    private void done() {
        // Closes the loading dialog that save opened before either presenter call.
        ToolUtils.cancelDialog2();
        showMsg("保存成功");
        setResult(AD_PIC_EDIT_RESULT_CODE);
        finish();
    }
}
