/*
 * Collects an on-site photography request and submits it through the VisitingShootingContract
 * presenter. The form is prefilled from the logged-in user's name and phone and from the device
 * location. Pickers opened with startActivityForResult feed back a shooting version, a coupon, an
 * address or a cameraman. Each change to the version, coupon, billing mode, area or site count
 * reruns updateTips. updateTips shows the price estimate and records the mParm* values that the
 * commit sends only while the estimate is visible. A successful submission shows a toast, opens
 * ShootingRequirementsActivity and closes this screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.VisitingShootingContract;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.presenter.VisitingShootingPresenter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Locale;

/**
 * 上门摄影
 */
public class VisitingShootingActivity extends BaseEditActivity<VisitingShootingContract.Presenter> implements VisitingShootingContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shooting_version)
    TextView tvShootingVersion;
    @BindView(R.id.tv_cameraman)
    TextView tvCameraman;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Last coupon returned by the picker, or null. It is passed back to the picker when it is
     * opened again.
     */
    private DiscountCouponBean mDiscountCouponBean;

    @BindView(R.id.rg_calculation_mode)
    RadioGroup rgCalculationMode;
    @BindView(R.id.et_site_num)
    EditText etSiteNum;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_site_num)
    RelativeLayout rlSiteNum;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;

    /** 折扣比例（优惠券折扣率乘以10） */
    private String mDiscounts;
    /**
     * Trimmed text of etArea, updated on every edit.
     */
    private String mArea;
    /**
     * Null until a version arrives through the intent or the version picker; updateTips does
     * nothing and commit refuses while it is null.
     */
    private ShootingVersionBean mSelectedVersion;
    /**
     * Trimmed text of etSiteNum, updated on every edit.
     */
    private String mSiteNum;

    @BindView(R.id.tv_tips_calculation)
    TextView tvTipsCalculation;
    @BindView(R.id.tv_tips_area)
    TextView tvTipsArea;
    /**
     * Stays null unless a cameraman is picked. If the result lacks a "uid" extra it becomes -1.
     */
    private Long mTakerUid;

    /**位置信息*/
    private String mAddress;
    private String mPoiName;
    private String mAdCode;
    private Double mLongitude;
    private Double mLatitude;

    /**
     * The version, coupon and address pickers all share this code; onActivityResult tells them
     * apart by their result codes.
     */
    private final int VISITING_SHOOTING_REQUEST_CODE = 3434;
    /**
     * Used only for the cameraman picker, whose result must be RESULT_OK.
     */
    private final int REQUEST_ASSIGN_TAKER = 1;

    /** 请求面积 */
    private String mParmArea;
    /** 摄影点个数 */
    private String mParmSiteNum;
    /** 折扣比例 */
    private String mParmDiscounts;

    @Override
    public int gerResId() {
        return R.layout.activity_visitingshooting;
    }

    @Override
    public void initFragment() {
        // A version may be preselected by the caller; otherwise the user must pick one before
        // submitting.
        mSelectedVersion = getIntent().getParcelableExtra("version");
        if (mSelectedVersion != null) {
            tvShootingVersion.setText(mSelectedVersion.getVersionName());
            // Runs before initView has added any listeners. mArea and mSiteNum are still null at
            // this point, so the estimate stays hidden.
            updateTips();
        }
        initView();

        getLocation();
    }

    @Override
    public VisitingShootingContract.Presenter setPresenter() {
        return new VisitingShootingPresenter(this);
    }

    private void initView() {
        // Both fields can still be edited; commit reads whatever text they hold at submit time.
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhoneNum.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());

        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching modes only changes which row is visible. updateTips reads the billing
                // mode from that visibility, not from the checked id.
                switch (checkedId) {
                    //选的面积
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

        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged is used. It stores the trimmed text and recomputes the
                // estimate, so the estimate follows each keystroke.
                mArea = editable.toString().trim();
                updateTips();
            }
        });
        etSiteNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSiteNum = editable.toString().trim();
                updateTips();
            }
        });

    }

    /**
     * 按所选计费方式计算并显示总价提示
     */
    private void updateTips() {
        // Without a version there are no unit prices, so the last estimate state is left
        // unchanged.
        if (mSelectedVersion == null) {
            return;
        }
        // Any parse failure hides the estimate. Examples are an area of "abc" or a site count of
        // "1.5" (Integer.parseInt rejects it). An unparsable unit price also hides it.
        try {
            if (rlArea.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mArea)) {
                    double area = Double.parseDouble(mArea);
                    // An area of 0 hides the estimate instead of pricing zero sites.
                    if (area != 0) {
                        tvTipsCalculation.setVisibility(View.VISIBLE);
                        /* 每100平方米按15个站点计算，向上取整 */
                        int sitesNum = (int) Math.ceil(area * 15 / 100);
                        // Each site costs the version unit price plus the add-on unit price. Unit
                        // prices of "20" and "10" give 30 * 38 = 1140.00.
                        double calculation = (Double.parseDouble(mSelectedVersion.getVersionUnitPrice()) + Double.parseDouble(String.valueOf(mSelectedVersion.getSynthetiseUnitPrice()))) * sitesNum;
                        // mDiscounts is the coupon rate times 10. A rate of 0.8 gives "8.0", so
                        // the total becomes calculation * 8.0 / 10, which is 80% of the price. An
                        // empty or zero value means no discount.
                        if (!TextUtils.isEmpty(mDiscounts)) {
                            double discount = Double.parseDouble(mDiscounts);
                            if (discount != 0) {
                                calculation = calculation * discount / 10;
                                // mDiscounts is set only together with mDiscountCouponBean, so the
                                // coupon is present whenever this branch runs.
                                tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, mDiscountCouponBean.getCouponRateDesc(), calculation));
                                mParmDiscounts = mDiscounts;
                            } else {
                                tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, calculation));
                                mParmDiscounts = null;
                            }
                        } else {
                            tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, calculation));
                            mParmDiscounts = null;
                        }
                        // In area mode the request carries the area and no site count.
                        mParmArea = mArea;
                        mParmSiteNum = null;
                    } else {
                        // The estimate is hidden, but earlier mParm* values stay as they were. The
                        // commit avoids them by checking the estimate's visibility.
                        tvTipsCalculation.setVisibility(View.GONE);
                    }
                } else {
                    tvTipsCalculation.setVisibility(View.GONE);
                }
            } else if (rlSiteNum.getVisibility() == View.VISIBLE) {
                // In site mode the typed count is used directly, with no area conversion.
                if (!TextUtils.isEmpty(mSiteNum)) {
                    int sitesNum = Integer.parseInt(mSiteNum);
                    if (sitesNum != 0) {
                        tvTipsCalculation.setVisibility(View.VISIBLE);
                        double calculation = (Double.parseDouble(mSelectedVersion.getVersionUnitPrice()) + Double.parseDouble(String.valueOf(mSelectedVersion.getSynthetiseUnitPrice()))) * sitesNum;
                        if (!TextUtils.isEmpty(mDiscounts)) {
                            double discount = Double.parseDouble(mDiscounts);
                            if (discount != 0) {
                                calculation = calculation * discount / 10;
                                tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, mDiscountCouponBean.getCouponRateDesc(), calculation));
                                mParmDiscounts = mDiscounts;
                            } else {
                                tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, calculation));
                                mParmDiscounts = null;
                            }
                        } else {
                            tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesNum, calculation));
                            mParmDiscounts = null;
                        }
                        // In site mode the request carries the site count and no area.
                        mParmArea = null;
                        mParmSiteNum = mSiteNum;
                    } else {
                        tvTipsCalculation.setVisibility(View.GONE);
                    }
                } else {
                    tvTipsCalculation.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            tvTipsCalculation.setVisibility(View.GONE);
        }
    }

    /**
     * 获取定位地址
     */
    private void getLocation() {
        // If location succeeds, the address, POI name, area code and coordinates are filled in. If
        // it fails, the user is asked to pick an address by hand. Commit needs an address from one
        // of these two paths.
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false,
                new LocationHelperV2.FullLocationListener() {
                    @Override
                    public void onFailure(String error) {
                        showMsg("定位失败，请手动选择地址");
                    }

                    @Override
                    public void onLocation(AMapLocation aMapLocation) {
                        mAddress = aMapLocation.getAddress();
                        mPoiName = aMapLocation.getPoiName();
                        mAdCode = aMapLocation.getAdCode();
                        mLongitude = aMapLocation.getLongitude();
                        mLatitude = aMapLocation.getLatitude();
                        tvAddress.setText(mAddress);
                    }
                });

    }

    @OnClick({R.id.btn_back, R.id.ll_cameraman, R.id.ll_shooting_type,
            R.id.tv_address, R.id.tv_commit, R.id.rl_discount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.ll_cameraman:
                // The chosen cameraman comes back in onActivityResult under REQUEST_ASSIGN_TAKER.
                startActivityForResult(new Intent(this, AssignOrderTakerActivity.class), REQUEST_ASSIGN_TAKER);
                break;
            case R.id.ll_shooting_type:
                startActivityForResult(new Intent(this, ShootingVersionActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.rl_discount:
                startActivityForResult(new Intent(this, DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon", mDiscountCouponBean)
                        .putExtra("type", DataPlanDiscountCouponActivity.TYPE_PLUS_SHOOT), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.tv_address:
                // Granted and refused both open the same address picker, so a manual choice works
                // without the permission.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean hasAgree) {
                        startActivityForResult(new Intent(
                                VisitingShootingActivity.this, ProjectEditAddressActivity.class).putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS),
                                VISITING_SHOOTING_REQUEST_CODE);
                    }

                    @Override
                    public void onRefused() {
                        startActivityForResult(new Intent(
                                        VisitingShootingActivity.this, ProjectEditAddressActivity.class).putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS),
                                VISITING_SHOOTING_REQUEST_CODE);
                    }
                });
                break;
            case R.id.tv_commit:
                // Checks run in this order: name, phone, address, version. The first failure shows
                // its message and stops the submit.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("姓名不能为空");
                    return;
                }
                String phoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showMsg("电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mAddress)) {
                    showMsg("地址不能为空");
                    return;
                }
                if (mSelectedVersion == null) {
                    showMsg("请选择拍摄版本");
                    return;
                }
                // The free-text description is sent in the exceptedDate slot.
                String exceptedDate = etDescription.getText().toString().trim();

                KeyboardUtils.hideSoftInput(this);
                // With no network the submit stops here, before the loading dialog is shown.
                if (!ToolUtils.checkNetwork(this)) {
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);

                // A visible estimate means the mParm* values match the current inputs. Otherwise
                // area, site count and discount are all sent as null.
                if (tvTipsCalculation.getVisibility() == View.VISIBLE) {
                    presenter.commitShootingDemand(mTakerUid, name, phoneNum, mAddress, exceptedDate,
                            String.valueOf(mSelectedVersion.getId()),
                            mLongitude, mLatitude, mPoiName, mAdCode, mParmArea, mParmSiteNum, mParmDiscounts);
                } else {
                    presenter.commitShootingDemand(mTakerUid, name, phoneNum, mAddress, exceptedDate,
                            String.valueOf(mSelectedVersion.getId()),
                            mLongitude, mLatitude, mPoiName, mAdCode, null, null, null);
                }

                break;
        }
    }

    @Override
    public void createModelOrderRet() {
        showMsg("提交成功");
        finish();
    }

    @Override
    public void commitShootingDemandRet() {
        // The toast uses a custom centred view built from the application context, so it stays on
        // screen while this activity finishes.
        Toast toast = new Toast(getApplicationContext());
        TextView textView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_pading_17_12_alpha_65, null);
        textView.setText("提交成功，正在为您分配摄影师");
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        // RESULT_OK is set before finish so the caller sees a successful submission.
        setResult(Activity.RESULT_OK);
        startActivity(new Intent(this, ShootingRequirementsActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with no intent are ignored for both request codes.
        if (requestCode == VISITING_SHOOTING_REQUEST_CODE && intent != null) {
            switch (resultCode) {
                // 拍摄版本
                case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE:
                    mSelectedVersion = intent.getParcelableExtra("version");
                    // A null version keeps the previous selection and estimate.
                    if (mSelectedVersion != null) {
                        tvShootingVersion.setText(mSelectedVersion.getVersionName());
                        updateTips();
                    }
                    break;
                // 优惠券
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                    mDiscountCouponBean = intent.getParcelableExtra("bean");
                    // A null coupon clears both the discount and its label. updateTips then drops
                    // the discount from the estimate.
                    mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10);
                    tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                    updateTips();
                    break;
                // 地址
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    PoiItem poi = intent.getParcelableExtra("poiItem");
                    if (poi != null) {
                        String title = poi.getTitle();
                        mPoiName = title == null ? "" : title;
                        // Each null part becomes empty. A space is added only if both the joined
                        // address and the title are non-empty. With city "A", district "B",
                        // snippet "C" and title "D" the address is "ABC D"; with a null title it
                        // is "ABC".
                        String address = (poi.getCityName() == null ? "" : poi.getCityName()) +
                                (poi.getAdName() == null ? "" : poi.getAdName()) +
                                (poi.getSnippet() == null ? "" : poi.getSnippet());
                        mAddress = address + (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(title) ? " " : "") + mPoiName;
                        mAdCode = poi.getAdCode();
                        mLongitude = poi.getLatLonPoint().getLongitude();
                        mLatitude = poi.getLatLonPoint().getLatitude();
                        tvAddress.setText(mAddress);
                    }
                    break;
            }
        } else if (requestCode == REQUEST_ASSIGN_TAKER && resultCode == Activity.RESULT_OK && intent != null) {
            // The cameraman's id and display name replace any earlier choice.
            mTakerUid = intent.getLongExtra("uid", -1);
            tvCameraman.setText(intent.getStringExtra("name"));
        }
    }

}
