/*
 * Collects a shooting-demand order for a subordinate user, whose uid comes from the launching
 * intent, and submits it through the presenter. At startup a second presenter loads the shooting
 * versions and picks the one with id 2 as the default, while a location lookup fills in the
 * address. The version, address and coupon can each be replaced from other screens. These are all
 * opened with one shared request code, and onActivityResult tells them apart by result code. Every
 * change to the version, area, site count or coupon reruns updateTips, which shows a price formula
 * and records the mParm values that the commit button sends.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.ShootingVersionContract;
import com.nordelin.tjhx.mvp.contract.TeamVrOrderPlaceContract;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjhx.mvp.presenter.TeamVrOrderPlacePresenter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for two contracts: the order contract, through the presenter the base class
 * gets from setPresenter, and the shooting-version contract, through shootingVersionPresenter held
 * in its own field.
 */
public class TeamVrOrderPlaceActivity extends BaseActivity<TeamVrOrderPlaceContract.Presenter> implements TeamVrOrderPlaceContract.View, ShootingVersionContract.View {

    /**
     * Shared by all three startActivityForResult calls; onActivityResult ignores results that
     * carry any other request code.
     */
    private static final int TEAM_VR_ORDER_PLACE_REQUEST_CODE = 3434;

    /**
     * Set as the result after a successful submit, so the launching screen can tell that an order
     * was placed.
     */
    public static final int TEAM_VR_ORDER_PLACE_RESULT_CODE = 232;

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_shooting_version)
    TextView tvShootingVersion;

    /**
     * Address text shown in tvAddress and sent on submit. It is filled by the location callback or
     * by an address picked on the edit screen, whichever comes last, and submit is refused while
     * it is empty.
     */
    private String mAddress;
    private String mPoiName;
    private String mAdCode;
    private Double mLongitude;//经度
    private Double mLatitude;//纬度

    @BindView(R.id.rg_calculation_mode)
    RadioGroup rgCalculationMode;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_site_num)
    RelativeLayout rlSiteNum;
    @BindView(R.id.et_site_num)
    EditText etSiteNum;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_tips_calculation)
    TextView tvTipsCalculation;
    @BindView(R.id.tv_tips_area)
    TextView tvTipsArea;

    /**
     * Read from the "uid" extra, 0 when absent, and passed both to the submit and to the coupon
     * exchange.
     */
    private long mSubordinateUid;//下属用户id

    private ShootingVersionPresenter shootingVersionPresenter;

    /**
     * Null until the version list or the version screen provides one; updateTips does nothing and
     * submit is refused while it is null.
     */
    private ShootingVersionBean mSelectedVersion;

    /**
     * Sent back to the coupon screen as the "coupon" extra so the current choice carries over, and
     * its code is exchanged after a successful submit.
     */
    private DiscountCouponBean mDiscountCouponBean;//抵扣劵
    /**
     * Trimmed text of etArea, updated on every edit.
     */
    private String mArea;
    /**
     * Coupon rate times ten as a string, for example a rate of 0.5 becomes "5.0". updateTips
     * multiplies the total by it and divides by ten. It is null when no coupon is chosen.
     */
    private String mDiscounts;


    /**
     * Order of setup: the version presenter gets this activity as view and context, the uid is
     * read, views are filled and location starts. Versions are fetched only when a network is
     * available; without one no default version is set and the user must pick one.
     */
    @Override
    public void initFragment() {
        shootingVersionPresenter = new ShootingVersionPresenter(this);
        shootingVersionPresenter.getContext(this);

        mSubordinateUid = getIntent().getLongExtra("uid", 0);

        initView();
        getLocation();

        if (ToolUtils.checkNetwork(this)){
            shootingVersionPresenter.getShootingVersions(null);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_teamvrorderplace;
    }

    @Override
    public TeamVrOrderPlaceContract.Presenter setPresenter() {
        return new TeamVrOrderPlacePresenter(this);
    }

    /**
     * Prefills name and phone from intent extras, using empty text when they are missing, and
     * wires the listeners that keep mArea, mSiteNum and the price tip in step with the inputs.
     */
    private void initView() {
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        etName.setText(name == null ? "" : name);
        etPhoneNum.setText(phone == null ? "" : phone);

        // Switching mode shows only the matching input row and then reruns updateTips. updateTips
        // picks its branch from which row is visible, so the visibility changes must come before
        // the call.
        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_area:
                        rlSiteNum.setVisibility(View.GONE);
                        rlArea.setVisibility(View.VISIBLE);
                        tvTipsArea.setVisibility(View.VISIBLE);
                        updateTips();
                        break;
                    case R.id.rb_site_num:
                        rlSiteNum.setVisibility(View.VISIBLE);
                        rlArea.setVisibility(View.GONE);
                        tvTipsArea.setVisibility(View.GONE);
                        updateTips();
                        break;
                }
            }
        });

        // Stores the trimmed text before recomputing, since updateTips reads mArea rather than the
        // EditText.
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mArea = s.toString().trim();
                updateTips();
            }
        });

        // Mirrors the area watcher: mSiteNum is stored first because updateTips reads the field.
        etSiteNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSiteNum = s.toString().trim();
                updateTips();
            }
        });


    }

    /**
     * Trimmed text of etSiteNum, kept like mArea.
     */
    private String mSiteNum;

    /**
     * Recomputes the price tip for the visible mode and records what submit should send: mParmArea
     * or mParmSiteNum for that mode, with the other set to null, and mParmDiscounts only when a
     * coupon rate is applied. A blank or zero input hides the tip and leaves the mParm values
     * unchanged; submit then sends nulls because it checks whether the tip is visible.
     */
    private void updateTips(){
        if (mSelectedVersion == null){
            return;
        }
        // Any parse failure, in the input or in the version's price strings, lands in the catch
        // and hides the tip.
        try {
            if (rlArea.getVisibility() == View.VISIBLE) {
                // Double.valueOf accepts text such as "50" or "12.5"; text that is not a number
                // throws here and is handled by the catch.
                if (mArea == null || mArea.isEmpty() || Double.valueOf(mArea) == 0){
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }

                tvTipsCalculation.setVisibility(View.VISIBLE);

                // Example: an area of 50 gives 50*15/100 = 7.5, rounded up to 8 sites.
                double areaD = Double.valueOf(mArea);
                // 按面积计算：站点数量 = 面积 * 15 / 100，向上取整
                int siteTypeNum = (int) Math.ceil(areaD * 15 / 100);
                // The synthetise price shown in the text is added per site.
                // Example: unit price "20", synthetise price "10" and 8 sites give (20+10)*8 = 240.
                double priceTotal = (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice())) * siteTypeNum;

                // A coupon applies only when mDiscounts parses to a non-zero value. With the rate
                // 0.5 stored as "5.0", a total of 240 becomes 240*5.0/10 = 120.00.
                if (mDiscounts != null && !mDiscounts.isEmpty() && Double.valueOf(mDiscounts) != 0) {
                    double disCount = Double.valueOf(mDiscounts);
                    // Locale.CHINA fixes the number format of %.2f, and the coupon's rate
                    // description is shown as the extra factor in the formula.
                    tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteTypeNum, mDiscountCouponBean.getCouponRateDesc(), priceTotal * disCount / 10.0));
                    // The discount is recorded for submit only when it was actually applied to the
                    // shown total.
                    mParmDiscounts = mDiscounts;
                }else {
                    tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteTypeNum, priceTotal));
                    mParmDiscounts = null;
                }
                // Area mode sends the area and clears any site count left over from the other
                // mode.
                mParmArea = mArea;
                mParmSiteNum = null;
                return;
            }

            // Reached only when the area row is hidden.
            if (rlSiteNum.getVisibility() == View.VISIBLE) {
                // Integer.valueOf rejects decimals such as "2.5", which then hides the tip through
                // the catch.
                if (mSiteNum == null || mSiteNum.isEmpty() || Integer.valueOf(mSiteNum) == 0){
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }

                tvTipsCalculation.setVisibility(View.VISIBLE);

                // Here the site count is taken as typed, with no area conversion; 8 sites at unit
                // price 20 plus 10 also give 240.
                int  siteTypeNum = Integer.valueOf(mSiteNum);
                double priceTotal = (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice())) * siteTypeNum;

                if (mDiscounts != null && !mDiscounts.isEmpty() && Double.valueOf(mDiscounts) != 0) {
                    double disCount = Double.valueOf(mDiscounts);
                    tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteTypeNum, mDiscountCouponBean.getCouponRateDesc(), priceTotal * disCount / 10.0));
                    mParmDiscounts = mDiscounts;
                }else {
                    tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteTypeNum, priceTotal));
                    mParmDiscounts = null;
                }

                // Site mode sends the count and clears any area left over from the other mode.
                mParmArea = null;
                mParmSiteNum = mSiteNum;
            }
        } catch (Exception e) {
            tvTipsCalculation.setVisibility(View.GONE);

        }

    }

    /**
     * Starts a location request. On success it overwrites the address, POI name, area code and
     * coordinates; on failure only a message is shown and the fields keep their values.
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false,
                new LocationHelperV2.FullLocationListener() {
                    @Override
                    public void onFailure(String info) {
                        showMsg("定位失败，请手动选择地址");
                    }

                    @Override
                    public void onLocation(AMapLocation loc) {
                        mAddress = loc.getAddress();
                        mPoiName = loc.getPoiName();
                        mAdCode = loc.getAdCode();
                        mLongitude = loc.getLongitude();
                        mLatitude = loc.getLatitude();
                        tvAddress.setText(mAddress);
                    }
                });
    }

    /**
     * One handler for the five clickable views, told apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_commit, R.id.ll_shooting_type, R.id.rl_discount, R.id.tv_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Checks run in the order name, phone, address, version and stop at the first one
                // missing; the description may be empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    showMsg("姓名不能为空");
                    return;
                }

                String phoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)){
                    showMsg("电话不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mAddress)){
                    showMsg("地址不能为空");
                    return;
                }

                if (mSelectedVersion == null){
                    showMsg("请选择拍摄版本");
                    return;
                }

                String description = etDescription.getText().toString().trim();

                KeyboardUtils.hideSoftInput(this);

                // The mParm values are sent only while the tip is shown. A hidden tip means the
                // last recorded values may belong to an earlier input that is now blank or
                // invalid.
                if (tvTipsCalculation.getVisibility() == View.VISIBLE){
                    presenter.commitSubordinateShootingDemand(mSubordinateUid, name, phoneNum, mAddress, description,
                            String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode,
                            mParmArea, mParmSiteNum, mParmDiscounts);
                }else {
                    presenter.commitSubordinateShootingDemand(mSubordinateUid, name, phoneNum, mAddress, description,
                            String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode,
                            null, null, null);
                }

                break;
            case R.id.ll_shooting_type:
                // The chosen version comes back with SHOOTING_VERSION_RESULT_CODE.
                startActivityForResult(new Intent(this, ShootingVersionActivity.class),TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                break;
            case R.id.rl_discount:
                // Passes the current coupon, possibly null, so the coupon screen can show the
                // existing choice.
                startActivityForResult(new Intent(this, DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon",mDiscountCouponBean)
                        .putExtra("type",DataPlanDiscountCouponActivity.TYPE_CUSTOMER_SHOOT),TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                break;
            case R.id.tv_address:
                // Both permission outcomes open the same address screen, so a refused permission
                // does not block picking an address by hand.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean locationOn) {
                        startActivityForResult(new Intent(TeamVrOrderPlaceActivity.this, ProjectEditAddressActivity.class).putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS),TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                    }

                    @Override
                    public void onRefused() {
                        startActivityForResult(new Intent(TeamVrOrderPlaceActivity.this, ProjectEditAddressActivity.class).putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS),TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                    }
                });

                break;
        }

    }

    /**
     * After the demand is created, a chosen coupon is exchanged against the returned demand id.
     * The screen then finishes at once and does not wait for that exchange, whose callback is
     * empty.
     */
    @Override
    public void commitSubordinateShootingDemandRet(PostSubordinateShootDemandBean shootDemandBean) {
        if (shootDemandBean != null && mDiscountCouponBean != null){
            presenter.exchangeSubordinateDiscountCoupon(mSubordinateUid, shootDemandBean.getDemandId(),mDiscountCouponBean.getCouponCode());
        }
        showMsg("提交成功");
        setResult(TEAM_VR_ORDER_PLACE_RESULT_CODE);
        finish();
    }

    @Override
    public void exchangeSubordinateDiscountCouponRet() {

    }

    /**
     * Values that submit sends while the tip is visible; only updateTips writes them.
     */
    private String mParmArea;
    private String mParmSiteNum;
    private String mParmDiscounts;



    /**
     * Picks the version whose id is 2 as the default. If several share that id the last one wins;
     * if none does, the selection stays as it was.
     */
    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> versions) {
        for (ShootingVersionBean versionBean : versions){
            if (versionBean.getId() == 2){
                mSelectedVersion = versionBean;
                tvShootingVersion.setText(mSelectedVersion.getVersionName());
                updateTips();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEAM_VR_ORDER_PLACE_REQUEST_CODE && data != null){
            switch (resultCode){
                case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE:
                    mSelectedVersion = data.getParcelableExtra("version");
                    if (mSelectedVersion != null){
                        tvShootingVersion.setText(mSelectedVersion.getVersionName());
                        updateTips();
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        // Joins city, district and snippet with no separators, then adds a space
                        // and the title only when both parts are non-empty. For example
                        // "CityDistrictRoad 5" with title "Park" gives "CityDistrictRoad 5 Park".
                        mPoiName = poiItem.getTitle() == null ? "" : poiItem.getTitle();
                        String cityName = poiItem.getCityName() == null ? "" : poiItem.getCityName();
                        String adName = poiItem.getAdName() == null ? "" : poiItem.getAdName();
                        String snippet = poiItem.getSnippet() == null ? "" : poiItem.getSnippet();
                        String cityAddress = cityName + adName + snippet;
                        String space = !TextUtils.isEmpty(cityAddress) && !TextUtils.isEmpty(mPoiName) ? " " : "";
                        mAddress = cityAddress + space + mPoiName;
                        mAdCode = poiItem.getAdCode();
                        mLongitude = poiItem.getLatLonPoint().getLongitude();
                        mLatitude = poiItem.getLatLonPoint().getLatitude();
                        tvAddress.setText(mAddress);
                    }
                    break;
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                    mDiscountCouponBean = data.getParcelableExtra("bean");
                    // The rate is scaled by ten into the form updateTips expects; choosing no
                    // coupon clears both the discount and its label.
                    mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10.0F);

                    tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                    updateTips();
                    break;
            }
        }
    }

}
