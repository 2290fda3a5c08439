/*
 * Collects an agency certification application: a business-card photo, a city, the applicant's
 * real name, company and shop, plus a ticked agreement box. A commit click checks every input and
 * saves the text values in fields, then has the presenter upload the card file. When the upload
 * succeeds, the presenter calls uploadFileRet with the file URL. That method builds a JSON body
 * from the URL and the saved values and asks the presenter to apply for identity type 5. When
 * applyIdentityRet reports success, the activity returns a result code that its caller checks and
 * then finishes. The city comes either from a location lookup started at setup or from a city
 * picker, and the card image comes back from GetPhotoActivity through onActivityResult.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CertificationAgencyActivity extends BaseActivity<CertificationApplyContract.Presenter>
        implements CertificationApplyContract.View {

    /**
     * Passed to GetPhotoActivity for both the album and camera choices, and checked in
     * onActivityResult to recognise that reply.
     */
    private static final int CERTIFICATION_AGENCY_REQUEST_CODE = 9724;
    /**
     * Public so CertificationApplyActivity can compare the result code against it and close itself
     * after a successful submission.
     */
    public static final int CERTIFICATION_AGENCY_RESULT_CODE = 9725;

    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cooperation)
    EditText etCooperation;
    @BindView(R.id.tv_shop)
    EditText etShop;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    //保存
    private String mImgPath;
    /**
     * These four values are filled only when a commit passes validation, and they are read later
     * in uploadFileRet. The upload reply therefore uses what the form held at commit time, not
     * what it holds when the reply arrives.
     */
    private String mCity;
    private String mName;
    private String mCooperation;
    private String mShop;

    //城市选择
    private List<HotCity> mHotCities = new ArrayList<>();
    /**
     * Stays null until the location callback fills it. A picker opened before then is given null
     * as its located city.
     */
    private LocatedCity mLocatedCity;

    /**
     * Sets up the city data and starts the location request as soon as the screen initialises, so
     * a located city may be ready by the time the user opens the picker.
     */
    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initCityPicker();
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationagency;
    }

    /**
     * Appends four fixed hot cities each time it runs. Running it a second time would put
     * duplicates into the picker's list.
     */
    private void initCityPicker() {
        mHotCities.add(new HotCity("北京", "北京", "101010100"));
        mHotCities.add(new HotCity("上海", "上海", "101020100"));
        mHotCities.add(new HotCity("广州", "广东", "101280101"));
        mHotCities.add(new HotCity("深圳", "广东", "101280601"));
        getLocation();
    }

    @OnClick({R.id.btn_back, R.id.rl_card, R.id.ll_city, R.id.ll_agreement, R.id.tv_commit})
    public void onClick(View view) {
        // Returns at once when ToolUtils.isInvalidClick reports true, so that click has no effect.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_card:
                showCardUploadDialog();
                break;
            case R.id.ll_city:
                showCityPicker();
                break;
            case R.id.ll_agreement:
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_commit:
                // Checks run in a fixed order: agreement, image, city, name, company, shop. The
                // first one that fails shows its message and stops the commit. Text is trimmed
                // first, so input made only of spaces counts as empty.
                if (!cbAgreement.isChecked()) {
                    showMsg("请先勾选同意协议");
                    return;
                }
                if (TextUtils.isEmpty(mImgPath)) {
                    showMsg("请先选择您的名片");
                    return;
                }
                // The values are kept in fields here because uploadFileRet, which runs only after
                // the upload finishes, needs them to build the request.
                mCity = tvCity.getText().toString().trim();
                if (mCity.isEmpty()) {
                    showMsg("请选择您所在的城市");
                    return;
                }
                mName = etName.getText().toString().trim();
                if (mName.isEmpty()) {
                    showMsg("请输入您的真实姓名");
                    return;
                }
                mCooperation = etCooperation.getText().toString().trim();
                if (mCooperation.isEmpty()) {
                    showMsg("请输入您所在的公司");
                    return;
                }
                mShop = etShop.getText().toString().trim();
                if (mShop.isEmpty()) {
                    showMsg("请输入您所在的门店");
                    return;
                }
                // The card path is checked again at commit time because the file chosen earlier
                // may have been removed since then.
                File fileCard;
                try {
                    fileCard = new File(mImgPath);
                    if (!fileCard.exists()) {
                        showMsg("名片文件不存在");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                    return;
                }
                // The loading indicator is shown before the upload starts. The next step continues
                // in uploadFileRet.
                ToolUtils.showLodaing(this);
                presenter.uploadBusinessCard(fileCard);
                break;
        }
    }

    private void showCityPicker() {
        // A new picker is built on every click, with the hot cities and whatever located city
        // exists at that moment.
        CityPicker cityPicker = CityPicker.from(CertificationAgencyActivity.this)
                .enableAnimation(true)
                .setHotCities(mHotCities)
                .setLocatedCity(mLocatedCity);
        cityPicker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // The picked city is shown as the province followed by "省" and the name followed
                // by "市". A municipality whose province equals its name is shown by name only.
                if (TextUtils.equals(data.getProvince(), data.getName())) {
                    // For example, province 北京 with name 北京 shows 北京市, while province 广东 with name
                    // 深圳 takes the other branch and shows 广东省深圳市.
                    tvCity.setText(String.format(Locale.CHINA, "%s市", data.getName()));
                } else {
                    tvCity.setText(String.format(Locale.CHINA, "%s省%s市", data.getProvince(), data.getName()));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onLocate() {
                // A relocate request from inside the picker is answered at once with a null city
                // and 321, instead of starting a new location lookup.
                cityPicker.locateComplete(null, 321);
            }
        }).show();
    }

    private void getLocation() {
        // A successful lookup sets both the picker's located city and the city text. A failure
        // only shows the message, leaving the city text for the user to fill.
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                // LocatedCity gets the city and province names with their last character cut off,
                // unless they are empty. The text view below gets the full names.
                mLocatedCity = new LocatedCity(dropLastChar(aMapLocation.getCity())
                        , dropLastChar(aMapLocation.getProvince())
                        , aMapLocation.getCityCode());
                // Joins the province and city directly, with no 省 or 市 inserted between them, so
                // this text is formatted differently from a picked city. At commit, whichever text
                // was set last is what gets submitted.
                tvCity.setText(String.format(Locale.CHINA, "%s%s", aMapLocation.getProvince(), aMapLocation.getCity()));
            }

            @Override
            public void onFailure(String s) {
                showMsg(s);
            }
        });
    }

    /**
     * Returns null or an empty string unchanged. Otherwise it removes one trailing character, so
     * 广州市 becomes 广州.
     */
    private static String dropLastChar(String s) {
        return TextUtils.isEmpty(s) ? s : s.substring(0, s.length() - 1);
    }

    private void showCardUploadDialog() {
        // The item positions follow the order of the trailing labels: 0 is the album and 1 is the
        // camera. Both open GetPhotoActivity with no cropping and the same request code.
        NordelinDialogs.showItemBottomSheet(CertificationAgencyActivity.this
                , "请选择"
                , null
                , new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // Any position other than 0 or 1 does nothing.
                        if (position == 0) {
                            GetPhotoActivity.startForResult(CertificationAgencyActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, CERTIFICATION_AGENCY_REQUEST_CODE);
                        } else if (position == 1) {
                            GetPhotoActivity.startForResult(CertificationAgencyActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, CERTIFICATION_AGENCY_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "从相册选择", "拍一张");
    }

    @Override
    public void uploadFileRet(UploadFileBean bean) {
        JSONObject params = new JSONObject();
        try {
            params.put("名片", bean.getUrl());
            params.put("所在城市", mCity);
            params.put("真实姓名", mName);
            params.put("所属公司", mCooperation);
            params.put("所在门店", mShop);
        } catch (Exception e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }
        ToolUtils.showLodaing(this);
        // 5 is the value of CertificationApplyActivity.CertificationID.AGENCY. A second loading
        // indicator is shown for this request.
        presenter.applyIdentity(5L, params.toString());
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(CERTIFICATION_AGENCY_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropped-photo result code is accepted, even though the picker was opened
        // without cropping. The image path is read from the cropPath extra.
        if (requestCode == CERTIFICATION_AGENCY_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String cropPath = data.getStringExtra("cropPath");
            File cropFile = new File(cropPath);
            if (cropFile.exists()) {
                //裁剪好的图片
                mImgPath = cropPath;
                // Once an image exists, the add label is hidden and the change label is shown, and
                // the card preview is loaded from the new path.
                tvImgAdd.setVisibility(View.GONE);
                tvImgChange.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewNoCache(this, mImgPath, ivCard);
            } else {
                showMsg("图片文件不存在");
            }
        }
    }
}
