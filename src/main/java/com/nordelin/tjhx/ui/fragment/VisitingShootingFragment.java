/*
 * Collects a request for an on-site shooting job and sends it to the presenter: contact name and
 * phone, an address, a shooting version, an optional photographer, an optional discount coupon,
 * and either a site count or an area. initDate loads the version list and a location fix, and
 * wires listeners that call updateTips whenever the pricing inputs change. updateTips shows a
 * price estimate and records the pricing parameters that the commit path sends. The address,
 * version, coupon and photographer pickers are child activities whose results arrive in
 * onActivityResult and update the shared fields. A successful commit shows a toast, opens the
 * requirements list and finishes the host activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.ShootingVersionContract;
import com.nordelin.tjhx.mvp.contract.VisitingShootingContract;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjhx.mvp.presenter.VisitingShootingPresenter;
import com.nordelin.tjhx.ui.activity.AssignOrderTakerActivity;
import com.nordelin.tjhx.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.ShootingRequirementsActivity;
import com.nordelin.tjhx.ui.activity.ShootingVersionActivity;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for two presenters. The base class creates the VisitingShootingContract
 * presenter through setPresenter, and this class builds the ShootingVersionPresenter itself in
 * initDate for loading versions.
 */
public class VisitingShootingFragment extends BaseFragment<VisitingShootingContract.Presenter> implements VisitingShootingContract.View, ShootingVersionContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shooting_version)
    TextView tvShootingVersion;
    @BindView(R.id.rg_calculation_mode)
    RadioGroup rgCalculationMode;
    @BindView(R.id.et_site_num)
    EditText etSiteNum;

    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_cameraman)
    TextView tvCameraman;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_site_num)
    RelativeLayout rlSiteNum;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_tips_area)
    TextView tvTipsArea;
    @BindView(R.id.tv_tips_calculation)
    TextView tvTipsCalculation;

    /**
     * Address, POI name, adcode and coordinates are set both by the location fix and by the
     * address picker, and the later of the two wins. mSiteNum and mArea hold the trimmed field
     * text as typed, so they may be empty or non-numeric.
     */
    private String mAddress, mSiteNum, mPoiName, mAdCode, mArea;
    /**
     * Null until a version arrives from the list call or the picker. While it is null, updateTips
     * shows nothing and commit is refused.
     */
    private ShootingVersionBean mSelectedVersion;
    /**
     * Stays null unless a photographer was picked. In that case it is the "uid" extra, or -1 if
     * that extra is absent.
     */
    private Long mTakerUid;
    private Double mLongitude, mLatitude;
    /**
     * The coupon returned by the discount picker. It is also sent back to that picker as the
     * "coupon" extra, so the picker can start from the current choice.
     */
    private DiscountCouponBean mDiscountCouponBean;

    /**
     * Not the base-class presenter. It only loads shooting versions, and it needs getContext to be
     * called before getShootingVersions.
     */
    private ShootingVersionPresenter shootingVersionPresenter;
    /**
     * All three pickers share this request code: address, version and coupon. onActivityResult
     * tells them apart only by result code.
     */
    private final int VISITING_SHOOTING_REQUEST_CODE = 3434;
    private final int REQUEST_ASSIGN_TAKER = 1;
    /**
     * The mParam fields are written only when updateTips shows an estimate. They hold exactly one
     * of area or site count, plus the discount. mDiscounts is ten times the coupon rate, kept as
     * text.
     */
    private String mParamArea, mParamSiteNum, mParamDiscounts, mDiscounts;

    @Override
    public void initDate() {
        // The presenter must exist before anything calls getShootingVersions. initView's listeners
        // can fire early without harm, because updateTips returns while no version is selected.
        shootingVersionPresenter = new ShootingVersionPresenter(this);
        shootingVersionPresenter.getContext(getContext());
        initView();
        getLocation();
        // Without a network connection no default version is loaded, so the user has to pick one
        // before commit passes validation.
        if (ToolUtils.checkNetwork(getContext())) {
            shootingVersionPresenter.getShootingVersions(null);
        }
    }

    private void initView() {
        // Prefills the contact fields from the logged-in user's profile. The user can still edit
        // them before submitting.
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhoneNum.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branch in updateTips depends on which layout is visible, so the visibility
                // has to change before updateTips runs.
                switch (checkedId) {
                    case R.id.rb_site_num:
                        rlSiteNum.setVisibility(View.VISIBLE);
                        rlArea.setVisibility(View.GONE);
                        tvTipsArea.setVisibility(View.GONE);
                        updateTips();
                        break;
                    case R.id.rb_area:
                        rlSiteNum.setVisibility(View.GONE);
                        rlArea.setVisibility(View.VISIBLE);
                        tvTipsArea.setVisibility(View.VISIBLE);
                        updateTips();
                        break;
                }
            }
        });
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored before updateTips reads it. This is needed because
                // updateTips works from the fields, not from the EditText.
                mArea = s.toString().trim();
                updateTips();
            }
        });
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
     * Computes sitesCount × (version unit price + synthetise unit price), scaled by the discount
     * when one is set, and prints the formula. It also records the parameters that commit sends.
     * Empty or zero input hides the estimate. Any parse or other exception also hides it, and
     * commit then sends null pricing parameters.
     */
    private void updateTips() {
        if (mSelectedVersion == null) return;
        try {
            if (rlArea.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mArea) || Double.valueOf(mArea) == 0) {
                    tvTipsCalculation.setVisibility(View.GONE);
                } else {
                    // Example: an area of 250 gives 250 × 15 / 100 = 37.5, and rounding up makes
                    // 38 sites.
                    tvTipsCalculation.setVisibility(View.VISIBLE);
                    // 按面积估算站点数：每100单位面积15个站点，向上取整
                    int sitesCount = (int) Math.ceil(Double.valueOf(mArea) * 15 / 100);
                    // The synthetise unit price is added to the version unit price. For example, "20"
                    // and "10" give 30 per site, and 38 sites give 1140.
                    double unitPrice = (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice()));
                    double totalPrice = unitPrice * sitesCount;
                    // mDiscounts is the coupon rate times 10, and the total is divided by 10
                    // again, so the net multiplier is the rate itself. For example, a rate of 0.85
                    // stores "8.5", and 1140 × 8.5 / 10 prints 969.00.
                    if (!TextUtils.isEmpty(mDiscounts) && Double.valueOf(mDiscounts) != 0) {
                        tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesCount,
                                mDiscountCouponBean.getCouponRateDesc(), totalPrice * Double.valueOf(mDiscounts)/10));
                        // Only area is recorded in this mode. mParamSiteNum is nulled so that a
                        // value from the other mode is not also sent.
                        mParamArea = mArea;
                        mParamSiteNum = null;
                        mParamDiscounts = mDiscounts;
                    } else {
                        tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesCount, totalPrice));
                        mParamArea = mArea;
                        mParamSiteNum = null;
                        mParamDiscounts = null;
                    }
                }

            } else if (rlSiteNum.getVisibility() == View.VISIBLE) {
                // Integer.valueOf throws on decimal or non-numeric text. The catch below then
                // hides the estimate.
                if (TextUtils.isEmpty(mSiteNum) || Integer.valueOf(mSiteNum) == 0) {
                    tvTipsCalculation.setVisibility(View.GONE);
                } else {
                    tvTipsCalculation.setVisibility(View.VISIBLE);
                    int sitesCount = Integer.valueOf(mSiteNum);
                    double unitPrice = (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice()));
                    double totalPrice = unitPrice * sitesCount;
                    if (!TextUtils.isEmpty(mDiscounts) && Double.valueOf(mDiscounts) != 0) {
                        tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesCount,
                                mDiscountCouponBean.getCouponRateDesc(), totalPrice * Double.valueOf(mDiscounts)/10));
                        // Mirrors the area branch: only the site count is recorded, and area is
                        // nulled.
                        mParamArea = null;
                        mParamSiteNum = mSiteNum;
                        mParamDiscounts = mDiscounts;
                    } else {
                        tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), sitesCount, totalPrice));
                        mParamArea = null;
                        mParamSiteNum = mSiteNum;
                        mParamDiscounts = null;
                    }
                }
            }
        } catch (Exception e) {
            tvTipsCalculation.setVisibility(View.GONE);
        }
    }

    private void getLocation() {
        // Fills the address fields from a single location fix. If the fix fails, the user is asked
        // to pick an address manually through tv_address.
        LocationHelperV2.getInstance().getLocation(true, false, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onLocation(AMapLocation mapLocation) {
                mAddress = mapLocation.getAddress();
                mPoiName = mapLocation.getPoiName();
                mAdCode = mapLocation.getAdCode();
                mLongitude = mapLocation.getLongitude();
                mLatitude = mapLocation.getLatitude();
                tvAddress.setText(mAddress);
            }

            @Override
            public void onFailure(String msg) {
                // A failed fix leaves mAddress unset, which blocks commit until an address is
                // picked.
                showMsg("定位失败，请手动选择地址");
            }
        });
    }

    @Override
    public VisitingShootingContract.Presenter setPresenter() {
        return new VisitingShootingPresenter(this);
    }

    @OnClick({R.id.btn_close, R.id.tv_commit, R.id.ll_shooting_type, R.id.ll_cameraman, R.id.rl_discount, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
                break;
            case R.id.ll_shooting_type://拍摄版本
                startActivityForResult(new Intent(getContext(), ShootingVersionActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.rl_discount://折扣
                startActivityForResult(new Intent(getContext(), DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon", mDiscountCouponBean).putExtra("type",DataPlanDiscountCouponActivity.TYPE_PLUS_SHOOT), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.ll_cameraman:
                startActivityForResult(new Intent(requireContext(), AssignOrderTakerActivity.class), REQUEST_ASSIGN_TAKER);
                break;
            case R.id.tv_address:
                // The address picker opens whether location permission is granted or refused. The
                // permission helper only decides what is asked before it opens.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean isCheckPermission) {
                        startActivityForResult(new Intent(getContext(), ProjectEditAddressActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                    }

                    @Override
                    public void onRefused() {
                        startActivityForResult(new Intent(getContext(), ProjectEditAddressActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                    }
                });
                break;
            case R.id.tv_commit:
                // Checks are done in order, and the first failure shows its message and stops:
                // name, then phone, then address, then version. Description and pricing are
                // optional.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("姓名不能为空");
                    return;
                }
                String phone = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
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

                String description = etDescription.getText().toString().trim();
                KeyboardUtils.hideSoftInput(requireActivity());
                // Without a network connection nothing is sent and no message is shown.
                if (ToolUtils.checkNetwork(requireContext())) {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    // A visible estimate means the mParam values match the current inputs.
                    // Otherwise all three are sent as null, so stale values from an earlier
                    // estimate are never submitted.
                    if (tvTipsCalculation.getVisibility() == View.VISIBLE) {
                        presenter.commitShootingDemand(mTakerUid, name, phone, mAddress, description, String.valueOf(mSelectedVersion.getId()),
                                mLongitude, mLatitude, mPoiName, mAdCode, mParamArea, mParamSiteNum, mParamDiscounts);
                    } else {
                        presenter.commitShootingDemand(mTakerUid, name, phone, mAddress, description, String.valueOf(mSelectedVersion.getId()),
                                mLongitude, mLatitude, mPoiName, mAdCode, null, null, null);
                    }
                }
                break;
        }
    }

    @Override
    public void createModelOrderRet() {
        showMsg("提交成功");
        getActivity().finish();
    }

    @Override
    public void commitShootingDemandRet() {
        // The toast is built on the application context, which outlives the activity that is
        // finished a few lines below.
        final Context context = getContext().getApplicationContext();
        final Toast toast = new Toast(context);
        final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.toast_pading_17_12_alpha_65, null);

        textView.setText("提交成功，正在为您分配摄影师");

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

        startActivity(new Intent(getContext(), ShootingRequirementsActivity.class));

        getActivity().finish();
    }

    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> list) {
        // Selects the version whose id is 2 as the default and refreshes the estimate. Every
        // matching entry is applied in turn, so the last match wins. If there is no match, nothing
        // is selected.
        for (ShootingVersionBean bean : list) {
            if (bean.getId() == 2) {
                mSelectedVersion = bean;
                tvShootingVersion.setText(mSelectedVersion.getVersionName());
                updateTips();
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitingshooting;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case VISITING_SHOOTING_REQUEST_CODE:
                // A cancelled picker can return null data. The result is ignored then, and the
                // current address, version and coupon are kept.
                if (data == null) return;
                switch (resultCode) {
                    case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE://地址
                        PoiItem poiItem = data.getParcelableExtra("poiItem");
                        // Without a POI item the result is ignored, so the address and coordinates
                        // still come from the earlier source.
                        if (poiItem != null) {
                            mPoiName = data.getStringExtra("poiName");
                            if (mPoiName == null) mPoiName = "";
                            mAddress = data.getStringExtra("address");
                            if (mAddress == null) mAddress = "";
                            // A space is inserted only when both parts are non-empty. For example,
                            // "Main Rd" and "Park" give "Main Rd Park", while an empty address
                            // gives just "Park".
                            mAddress = mAddress + (!TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mPoiName) ? " " : "") + mPoiName;
                            mAdCode = poiItem.getAdCode();
                            mLongitude = poiItem.getLatLonPoint().getLongitude();
                            mLatitude = poiItem.getLatLonPoint().getLatitude();
                            tvAddress.setText(mAddress);
                        }
                        break;
                    case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE://拍摄版本
                        // A null extra clears the selected version. Later estimates and commits
                        // stay blocked until a version is chosen again.
                        mSelectedVersion = data.getParcelableExtra("version");
                        if (mSelectedVersion != null) {
                            tvShootingVersion.setText(mSelectedVersion.getVersionName());
                            updateTips();
                        }
                        break;
                    case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE://折扣
                        mDiscountCouponBean = data.getParcelableExtra("bean");
                        // A null bean clears both the discount and its label. updateTips then
                        // drops the discount factor, and a later estimate leaves mParamDiscounts
                        // null.
                        mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10);
                        tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                        updateTips();
                        break;
                }
                break;
            case REQUEST_ASSIGN_TAKER:
                // Only RESULT_OK with data changes the photographer. Otherwise the earlier choice,
                // or null, is kept.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mTakerUid = data.getLongExtra("uid", -1);
                    tvCameraman.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
