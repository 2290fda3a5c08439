/*
 * Builds the space and profile management screen from the logged-in user's personal info. Rows
 * appear only for the permission ids found in that user's menu list, and taps open editor screens,
 * photo pickers or bottom sheets. Results come back in onActivityResult, split first by request
 * code (profile edits versus cover) and then by the child screen's result code. Avatar uploads go
 * straight to OSS, while cover changes go through the presenter, which answers in
 * editWorkspaceCoverRet. Changes set SPACE_IMAGE_MGT_RESULT_CODE for the caller, and name and
 * introduction edits are also written back into the shared personal info.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.SpaceImageMgtContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.SpaceImageMgtPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Only the cover upload and the recommended-cover selection go through the presenter; the avatar
 * upload and the profile fields are handled in this class directly.
 */
public class SpaceImageMgtActivity extends BaseActivity<SpaceImageMgtContract.Presenter> implements SpaceImageMgtContract.View {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_my_city)
    LinearLayout llMyCity;
    @BindView(R.id.ll_space_cover)
    LinearLayout llSpaceCover;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.ll_my_agreements)
    LinearLayout llAgreements;
    @BindView(R.id.ll_vocational_certification)
    LinearLayout llVocationalCertification;
    @BindView(R.id.ll_settle_platform)
    LinearLayout llSettlePlatform;
    @BindView(R.id.ll_cameraman_settle)
    LinearLayout llCameramanSettle;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_my_online_store)
    LinearLayout llOnlineStore;
    @BindView(R.id.tv_invited_code)
    TextView tvInvitedCode;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.ll_invited_code)
    LinearLayout llInvitedCode;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tv_show_wechat)
    TextView tvShowWechat;
    @BindView(R.id.ll_show_wechat)
    LinearLayout llShowWechat;
    //空间封面请求码
    public static final int SPACE_COVER_REQUEST_CODE = 7;

    //空间管理页面请求码
    public static final int SPACE_IMAGE_MGT_REQUEST_CODE = 1401;
    //空间管理页面结果码
    public static final int SPACE_IMAGE_MGT_RESULT_CODE = 140;

    private final String TAG = getClass().getName();

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initView();
    }

    @Override
    public SpaceImageMgtContract.Presenter setPresenter() {
        return new SpaceImageMgtPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_spaceimagemgt;
    }

    private void initView() {
        // getPersonalInfo() is dereferenced without a null check here and below, so the personal
        // info must already be loaded when this screen opens.
        tvInvitedCode.setText(NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
        // icon_user serves as both the placeholder and the error image for the avatar.
        GlideUtils.loadImageViewASBitmapNoCache(this, NordelinLoginManager.getInstance().getPersonalInfo().getAvatarUrl(),
                ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        updateData();
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        // Each row is only made visible here, when its permission id is in the menu list; nothing
        // here hides a row, so a row without a permission keeps the visibility the layout gives
        // it.
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.AVATAR)) {//头像
            llAvatar.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.NICKNAME)) {//用户名
            llUsername.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.INVITED_CODE)) {//专属邀活码
            llInvitedCode.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.INTRODUCE)) {//个人介绍
            llIntroduce.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.WECHAT)) {//显示个人联系方式
            // The contact row shows on (开启) or off (关闭) from isShowContact.
            tvShowWechat.setText(NordelinLoginManager.getInstance().getPersonalInfo().isShowContact() ? "开启" : "关闭");
            llShowWechat.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.MY_CITY_MGT)) {//所在地区
            llMyCity.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.ALL)) {//职业认证
            llVocationalCertification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the three text rows that the editor screens can change; in this class only initView
     * calls it, and later edits set the views directly in onActivityResult.
     */
    private void updateData() {
        tvUsername.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        tvIntroduce.setText(NordelinLoginManager.getInstance().getPersonalInfo().getProfile());
        tvRegion.setText(NordelinLoginManager.getInstance().getPersonalInfo().getCity());
    }

    @OnClick({R.id.btn_back, R.id.ll_space_cover, R.id.ll_region, R.id.ll_my_agreements, R.id.ll_vocational_certification,
            R.id.ll_settle_platform, R.id.ll_cameraman_settle, R.id.ll_change_password, R.id.ll_invited_code, R.id.ll_my_city,
            R.id.ll_my_online_store, R.id.ll_username, R.id.ll_avatar, R.id.ll_introduce, R.id.ll_show_wechat})
    public void onClick(View view) {

        // Returns early when ToolUtils.isInvalidClick reports the tap as invalid, so no row action
        // runs for that tap.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            //返回
            case R.id.btn_back:
                onBackPressed();
                break;
            //专属邀活码
            case R.id.ll_invited_code:
                ToolUtils.copy(this, NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                showMsg("复制成功");
                break;
            //我的城市
            case R.id.ll_my_city:
                startActivity(new Intent(this, CityExpressMgtActivity.class));
                break;
            //空间封面
            case R.id.ll_space_cover:
                // Sheet positions follow the labels passed last: 0 takes a photo, 1 picks from the
                // album and 2 opens the recommended backgrounds. All three report back under
                // SPACE_COVER_REQUEST_CODE, so onActivityResult tells them apart by result code.
                NordelinDialogs.showItemBottomSheet(this, "修改背景", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0://拍照，不裁剪
                                GetPhotoActivity.startForResult(SpaceImageMgtActivity.this, GetPhotoActivity.MODE_TAKE,
                                        GetPhotoActivity.CROP_TYPE_DEFAULT, SPACE_COVER_REQUEST_CODE);
                                break;
                            case 1://从相册选择，不裁剪
                                GetPhotoActivity.startForResult(SpaceImageMgtActivity.this, GetPhotoActivity.MODE_CHOOSE,
                                        GetPhotoActivity.CROP_TYPE_DEFAULT, SPACE_COVER_REQUEST_CODE);
                                break;
                            case 2://系统推荐背景
                                startActivityForResult(new Intent(SpaceImageMgtActivity.this, RecommendedSpaceCoverActivity.class), SPACE_COVER_REQUEST_CODE);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "拍一张", "从相册中选择", "系统推荐背景");

                break;
            //头像
            case R.id.ll_avatar:
                showAvatarMenuDialog();
                break;
            //我的协议列表
            case R.id.ll_my_agreements:
                startActivity(new Intent(this, MyAgreementsActivity.class));
                break;
            //职业认证
            case R.id.ll_vocational_certification:
                startActivity(new Intent(this, CertificationApplyActivity.class));
                break;
            //修改密码
            case R.id.ll_change_password:
                startActivity(new Intent(this, NordelinChangePasswordActivity.class));
                break;
            //用户名
            case R.id.ll_username:
                // The current name becomes the editor's starting text; the editor answers with
                // PERSONAL_INFO_INPUT_RESULT_CODE under SPACE_IMAGE_MGT_REQUEST_CODE, carrying
                // type and text extras.
                startActivityForResult(new Intent(this, PersonalInfoInputActivity.class).putExtra("type", PersonalInfoInputActivity.TYPE_NAME)
                        .putExtra("text", NordelinLoginManager.getInstance().getPersonalInfo().getName()), SPACE_IMAGE_MGT_REQUEST_CODE);
                break;
            //个人介绍
            case R.id.ll_introduce:
                startActivityForResult(new Intent(this, PersonalInfoInputActivity.class).putExtra("type", PersonalInfoInputActivity.TYPE_INTRODUCE)
                        .putExtra("text", NordelinLoginManager.getInstance().getPersonalInfo().getProfile()), SPACE_IMAGE_MGT_REQUEST_CODE);
                break;
            //显示个人联系方式
            case R.id.ll_show_wechat:
                // On return only the result code is checked; the new contact setting is not read
                // from the result intent.
                startActivityForResult(new Intent(this, WechatManagementActivity.class), SPACE_IMAGE_MGT_REQUEST_CODE);
                break;
        }
    }

    /**
     * 弹出选择上传头像的方式
     */
    private void showAvatarMenuDialog() {
        // Here position 0 is the album and 1 the camera, the reverse of the cover sheet's order.
        // Both crop as an avatar and return under SPACE_IMAGE_MGT_REQUEST_CODE.
        NordelinDialogs.showItemBottomSheet(this, "上传头像", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0://相册选择
                        GetPhotoActivity.startForResult(SpaceImageMgtActivity.this, GetPhotoActivity.MODE_CHOOSE,
                                GetPhotoActivity.CROP_TYPE_AVATAR, SPACE_IMAGE_MGT_REQUEST_CODE);
                        break;
                    case 1://相机拍摄
                        GetPhotoActivity.startForResult(SpaceImageMgtActivity.this, GetPhotoActivity.MODE_TAKE,
                                GetPhotoActivity.CROP_TYPE_AVATAR, SPACE_IMAGE_MGT_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "从相册选择", "拍照");
    }

    /**
     * Uploads the cropped avatar file at path to OSS. A failure shows a message but leaves the
     * locally shown image in place.
     */
    private void uploadAvatar(String path) {
        // The key embeds the user's uid: for uid 42 the segment after panoramaClient is 42 and the
        // file name is avatar.jpg, so each user maps to one fixed avatar key. Locale.CHINA fixes
        // how %d is formatted regardless of the device locale.
        String ossObjectKey = String.format(Locale.CHINA, "https://oss-bucket.example/panoramaClient/%d/avatar.jpg", NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        // The callbacks bracket the upload with the loading dialog: onStart shows it, and both
        // onSuccess and onFailure cancel it.
        OssService.getInstance().asyncPutImageByFile(ossObjectKey, path, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e(TAG, "开始上传头像");
                ToolUtils.showLodaing(SpaceImageMgtActivity.this);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "头像上传完成");
                ToolUtils.cancelDialog2();
                // Success only sets the result code, because the avatar view was already switched
                // to the local file when the crop came back.
                setResult(SPACE_IMAGE_MGT_RESULT_CODE);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, msg);
                ToolUtils.cancelDialog2();
                showMsg("头像上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {

            }
        });
    }

    @Override
    public void editWorkspaceCoverRet(String coverUrl) {
        setResult(SPACE_IMAGE_MGT_RESULT_CODE);
        showMsg("设置成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Profile edits: the avatar crop, the contact setting and the name or introduction all
        // return under this request code and are split by the child screen's result code.
        if (requestCode == SPACE_IMAGE_MGT_REQUEST_CODE) {
            switch (resultCode) {
                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE://裁剪头像成功
                    // The result code below is set even when data or the path is missing.
                    if (data != null) {
                        String path = data.getStringExtra("cropPath");
                        if (!TextUtils.isEmpty(path)) {
                            // The upload starts first, and the local cropped file is shown at once
                            // without waiting for the upload to finish.
                            uploadAvatar(path);
                            GlideUtils.loadImageViewASBitmapNoCache(this.getApplicationContext(), path, ivAvatar,
                                    R.mipmap.icon_user, R.mipmap.icon_user);
                        }
                    }
                    setResult(SPACE_IMAGE_MGT_RESULT_CODE);
                    break;
                case WechatManagementActivity.WECHAT_MANAGEMENT_RESULT_CODE://修改显示联系方式
                    // The label is re-read from personal info rather than from the result intent.
                    tvShowWechat.setText(NordelinLoginManager.getInstance().getPersonalInfo().isShowContact() ? "开启" : "关闭");
                    setResult(SPACE_IMAGE_MGT_RESULT_CODE);
                    break;
                case PersonalInfoInputActivity.PERSONAL_INFO_INPUT_RESULT_CODE://修改用户名/个人介绍
                    if (data != null) {
                        // A missing type extra defaults to TYPE_INTRODUCE, so the text is applied
                        // to the introduction. A type matching neither case changes nothing but
                        // still sets the result.
                        int type = data.getIntExtra("type", PersonalInfoInputActivity.TYPE_INTRODUCE);
                        String text = data.getStringExtra("text");
                        switch (type) {
                            case PersonalInfoInputActivity.TYPE_NAME://用户名
                                tvUsername.setText(text);
                                // Writing into the shared personal info keeps later reads, such as
                                // the editor's starting text on the next tap, in step with the
                                // screen.
                                NordelinLoginManager.getInstance().getPersonalInfo().setName(text);
                                break;
                            case PersonalInfoInputActivity.TYPE_INTRODUCE://个人介绍
                                tvIntroduce.setText(text);
                                NordelinLoginManager.getInstance().getPersonalInfo().setProfile(text);
                                break;
                        }
                    }
                    setResult(SPACE_IMAGE_MGT_RESULT_CODE);
                    break;
            }
        } else if (requestCode == SPACE_COVER_REQUEST_CODE) {
            // Cover changes arrive either as a picked photo file or as a recommended background
            // id, and both are handed to the presenter.
            switch (resultCode) {
                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE://获取封面图片成功
                    if (data != null) {
                        String path = data.getStringExtra("cropPath");
                        if (!TextUtils.isEmpty(path)) {
                            // The loading dialog is shown before the existence check, so the
                            // missing-file branch has to cancel it itself.
                            ToolUtils.showLodaing(this);
                            File file = new File(path);
                            if (file.exists()) {
                                presenter.uploadWorkspaceCover(file);
                            } else {
                                // Closes the dialog and reports that the file to upload does not
                                // exist.
                                ToolUtils.cancelDialog2();
                                showMsg("上传文件不存在");
                            }
                        }
                    }
                    break;
                case RecommendedSpaceCoverActivity.RECOMMENDED_SPACE_COVER_RESULT_CODE://推荐背景选择完成
                    if (data != null) {
                        // -1 marks a missing id; only a real id shows the loading dialog and sends
                        // the presenter request.
                        long id = data.getLongExtra("id", -1);
                        if (id != -1) {
                            ToolUtils.showLodaing(this);
                            presenter.selectWorkspaceCover(id);
                        }
                    }
                    break;
            }
        }
    }
}
