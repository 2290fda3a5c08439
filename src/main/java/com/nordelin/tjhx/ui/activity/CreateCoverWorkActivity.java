/*
 * Collects everything needed to create a new work: a cover image, a name, a description, tags with
 * categories, and a location. It then validates these fields and hands them to the presenter. The
 * location is filled first by a LocationHelperV2 callback and can be replaced by a pick on the
 * address screen. Tags, categories, bizType and extras come back from the tags screen, and the
 * cover path comes from the photo screen. All three screens share one request code, and
 * onActivityResult tells them apart by result code. When the presenter reports success,
 * createCoverWorkRet posts NewProjectEvent, returns result 1501 and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.LocationOpenEvent;
import com.nordelin.tjhx.event.NewProjectEvent;
import com.nordelin.tjhx.mvp.contract.CreateCoverWorkContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.CreateCoverWorkPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateCoverWorkActivity extends BaseActivity<CreateCoverWorkContract.Presenter> implements CreateCoverWorkContract.View {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.et_work_name)
    EditText etWorkName;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_desc)
    EditText etDesc;

    /**
     * The tags, address and photo screens all return under this one code, so onActivityResult must
     * switch on resultCode to see which screen answered.
     */
    private static final int CREATE_COVER_WORK_REQUEST_CODE = 3534;//新建作品 请求码
    /**
     * A return under this code makes onActivityResult recheck the location permission.
     */
    private static final int APP_SETTING_REQUEST_CODE = 908;


    /**
     * Stays null until the photo screen returns a path to an existing file, and btn_create refuses
     * to submit while it is null.
     */
    private String mCoverPath;
    /**
     * Never null: it is copied when sent to the tags screen and replaced in place when that screen
     * returns.
     */
    private ArrayList<String> mTagList = new ArrayList<>();
    /**
     * Null until the location callback or an address pick sets it, and btn_create blocks creation
     * while it is null.
     */
    private String mAddress;
    private String mAdCode;


    private String mPoiName;
    /**
     * Coordinates are kept as text made with String.valueOf from the double values.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Set only from the tags screen result and passed to the presenter as they are, so both are
     * null if the user never opens that screen.
     */
    private String mBizType;
    private String mExtras;

    /**
     * Sent back to the tags screen each time it opens, and null until that screen first returns.
     */
    private ArrayList<CategoryEntity> mSelectedCategories;

    @Override
    public void initFragment() {
       getLocation();
    }

    @Override
    public CreateCoverWorkContract.Presenter setPresenter() {
        return new CreateCoverWorkPresenter(this);
    }

    @OnClick({R.id.btn_back,R.id.rl_cover,R.id.ll_tags,R.id.tv_address,R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_cover://封面图
                showCoverMenuDialog();
                break;
            case R.id.ll_tags:
                // Hands the tags screen the fromCreateWork flag, a separate copy of the current
                // tags and the last selected categories.
                startActivityForResult(new Intent(CreateCoverWorkActivity.this, ProjectEditTagsActivity.class)
                        .putExtra("fromCreateWork",true)
                        .putStringArrayListExtra("tags", new ArrayList<>(mTagList))
                        .putExtra("selectedCats",mSelectedCategories), CREATE_COVER_WORK_REQUEST_CODE);
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(CreateCoverWorkActivity.this, ProjectEditAddressActivity.class),CREATE_COVER_WORK_REQUEST_CODE);
                break;
            case R.id.btn_create:
                // The permission is checked before any field. If it is missing, the dialog's
                // confirm button opens app settings and nothing is submitted.
                if (ContextCompat.checkSelfPermission(SealsApplication.application, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    NordelinDialogs.showNoLocationDialog(this,"作品创建需要定位信息，请先开启定位服务",new NordelinDialogs.FullCallback() {

                        @Override
                        public void onConfirmClick() {
                            startAppSettings();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    return;
                }
                // The checks run in this order: location, name, cover path, then whether the cover
                // file exists. The first one that fails shows its message and returns without
                // calling the presenter.
                if (mAddress == null) {
                    showMsg("请先获取定位信息");
                    return;
                }
                String coverName = etWorkName.getText().toString().trim();
                if (coverName.isEmpty()) {
                    showMsg("作品名称不能为空");
                    return;
                }

                if (mCoverPath == null) {
                    showMsg("请选择封面图片");
                    return;
                }
                String desc = etDesc.getText().toString().trim();
                File cover = new File(mCoverPath);
                if (!cover.exists()) {
                    showMsg("封面图片不存在");
                    return;
                }

                // Each tag is followed by an ASCII comma, so ["a","b"] becomes "a,b,", and an
                // empty list sends "".
                String tags = "";
                if (mTagList != null && mTagList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String tag : mTagList) {
                        sb.append(tag).append(",");
                    }
                    tags = sb.toString();
                }
                // The loading indicator is shown before the call, and createCoverWorkRet ends the
                // screen once the presenter reports back.
                ToolUtils.showLodaing(this);
                presenter.createCoverWork(cover, coverName, desc, tags, mAdCode, mAddress, mLongitude, mLatitude, mPoiName, mBizType,mExtras);
                break;
        }
    }
    private void getLocation() {
        // Address fields are set only when the result is non-null, so a null result keeps the
        // earlier values and can leave mAddress null.
        LocationHelperV2.getInstance().getLocation(true,true,false, aMapLocation ->{
            if (aMapLocation != null) {
                mAddress = aMapLocation.getAddress();
                mAdCode = aMapLocation.getAdCode();
                mPoiName = aMapLocation.getPoiName();
                mLatitude = String.valueOf(aMapLocation.getLatitude());
                mLongitude = String.valueOf(aMapLocation.getLongitude());
                tvAddress.setText(aMapLocation.getAddress());
            }
        });
    }
    /**
     * Opens the system details page for this app's own package, and the return lands in
     * onActivityResult under APP_SETTING_REQUEST_CODE.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, APP_SETTING_REQUEST_CODE);
    }

    private void updateLocation(){
        // Only the shown text is cleared. The stored address fields keep their old values until
        // the new callback overwrites them.
        tvAddress.setText("");
        getLocation();
    }
    private void showCoverMenuDialog(){
        NordelinDialogs.showItemBottomSheet(this,
                "请选择",
                null,
                new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int index) {
                        // 第二个参数：0 相册，1 拍照
                        switch (index){
                            case 0:
                                // Both the album and camera options pass CROP_TYPE_NONE and use
                                // the shared request code, so the chosen path comes back through
                                // onActivityResult.
                                GetPhotoActivity.startForResult(CreateCoverWorkActivity.this, GetPhotoActivity.MODE_CHOOSE,GetPhotoActivity.CROP_TYPE_NONE, CREATE_COVER_WORK_REQUEST_CODE);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(CreateCoverWorkActivity.this, GetPhotoActivity.MODE_TAKE,GetPhotoActivity.CROP_TYPE_NONE, CREATE_COVER_WORK_REQUEST_CODE);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                },"从相册选择","拍一张");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREATE_COVER_WORK_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectEditTagsActivity.TAGS_EDIT_RESULT_CODE://添加分类标签
                    if (null != data) {
                        // Shown tags are joined with full-width commas, trailing one included.
                        // Missing or empty tags clear both the label and mTagList.
                        ArrayList<String> tags = data.getStringArrayListExtra("tags");
                        mSelectedCategories = data.getParcelableArrayListExtra("selectedCats");
                        if (tags != null && tags.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String tag : tags) {
                                sb.append(tag).append("，");
                            }
                            tvTags.setText(sb.toString());
                            mTagList.clear();
                            mTagList.addAll(tags);
                        } else {
                            tvTags.setText("");
                            mTagList.clear();
                        }
                        // These are overwritten on every tags return, so an absent extra resets
                        // them to null.
                        mExtras = data.getStringExtra("extras");
                        mBizType = data.getStringExtra("bizType");
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    // Changes apply only when a PoiItem is returned. The name and address come
                    // from their own extras, while the adcode and coordinates come from the
                    // PoiItem.
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        mPoiName = data.getStringExtra("poiName");
                        mAddress = data.getStringExtra("address");
                        tvAddress.setText(mAddress);
                        mAdCode = poiItem.getAdCode();
                        mLatitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                        mLongitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                    }
                    break;

                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE://裁剪后的返回
                    if (null != data) {
                        String cropPath = data.getStringExtra("cropPath");
                        File file = new File(cropPath);
                        // The cover is accepted only if the file exists. The add label is then
                        // swapped for the change label and the image is shown.
                        if (file.exists()) {
                            mCoverPath = cropPath;
                            tvImgAdd.setVisibility(View.GONE);
                            tvImgChange.setVisibility(View.VISIBLE);

                            GlideUtils.loadImageViewNoCache(this, mCoverPath, ivCover);
                        } else {
                            showMsg("图片文件不存在");
                        }
                    }
                    break;
            }

        }
        // If the permission is still denied after settings, nothing happens. If it is granted, the
        // location is fetched again and LocationOpenEvent tells other listeners.
        if (requestCode == APP_SETTING_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(SealsApplication.application, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                updateLocation();
                EventBus.getDefault().post(new LocationOpenEvent());
            }
        }
    }

    @Override
    public void createCoverWorkRet() {
        EventBus.getDefault().post(new NewProjectEvent(true));
        setResult(1501);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_createcoverwork;
    }

    public interface BizType {
        String RENTING = "renting";
        String SECONDHAND = "secondHand";
    }
}
