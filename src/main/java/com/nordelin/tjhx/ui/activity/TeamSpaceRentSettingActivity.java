/*
 * Edits a subordinate's store area, space rental price and discount code, and can generate a new
 * discount coupon. initFragment shows the coupon generator only when the logged-in user's menus
 * include the coupon permission, then asks the presenter for the current settings.
 * getSubordinateSpaceSettingRet fills the form and keeps the bean, which confirm needs for the
 * subordinate uid. A generated coupon's code is written into the discount code field, so the next
 * confirm saves it.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjhx.mvp.contract.TeamSpaceRentSettingContract;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.TeamSpaceRentSettingPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Locale;

/*
 * Purpose: 空间租赁设置
 */
public class TeamSpaceRentSettingActivity extends BaseEditActivity<TeamSpaceRentSettingContract.Presenter> implements TeamSpaceRentSettingContract.View {

    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_renting_price)
    EditText etRentingPrice;
    @BindView(R.id.et_renting_discounts_code)
    EditText etRentingDiscountsCode;
    @BindView(R.id.ll_generate_coupon)
    LinearLayout llGenerateCoupon;
    @BindView(R.id.et_generate_discounts)
    EditText etGenerateDiscounts;
    @BindView(R.id.tv_cur_discounts)
    TextView tvCurDiscounts;
    /**
     * Null until the settings load; confirm does nothing while it is null, as when no uid was
     * given or the network check failed.
     */
    private SubordinateSpaceSettingBean mSubordinateSpaceSettingBean;

    @Override
    public int gerResId() {
        return R.layout.activity_teamspacerentsetting;
    }

    @Override
    public void initFragment() {
        // 菜单权限 314 决定是否显示生成优惠券
        llGenerateCoupon.setVisibility(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(Integer.valueOf(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.GENERATE_COUPON)) ? View.VISIBLE : View.GONE);
        long uid = getIntent().getLongExtra("uid", -1);
        // With no "uid" extra or no network, nothing is requested and the form stays empty.
        if (ToolUtils.checkNetwork(this) && uid != -1) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getSubordinateSpaceSetting(uid);
        }
    }

    @Override
    public TeamSpaceRentSettingContract.Presenter setPresenter() {
        return new TeamSpaceRentSettingPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_generate})
    public void onClick(View v) {
        // Clicks rejected by ToolUtils.isInvalidClick are ignored for every button, back included.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (mSubordinateSpaceSettingBean == null) return;
                String area = etArea.getText().toString().trim();
                // Area is the only required field; an empty price or discount code is sent as an
                // empty string.
                if (TextUtils.isEmpty(area)) {
                    showMsg("面积不能为空");
                    return;
                }
                String rentPrice = etRentingPrice.getText().toString().trim();
                if (ToolUtils.checkNetwork(this)) {
                    String discountsCode = etRentingDiscountsCode.getText().toString().trim();
                    // The uid comes from the loaded bean, not from the intent.
                    presenter.saveSubordinateSpaceSetting(mSubordinateSpaceSettingBean.getSubordinateUid(), area, rentPrice, discountsCode);
                }
                break;
            case R.id.tv_generate:
                String discounts = etGenerateDiscounts.getText().toString().trim();
                double rate;
                try {
                    // The entered discount is read on a ten-point scale and divided by 10, so
                    // "8.5" becomes 0.85; only inputs strictly between 0 and 10 pass.
                    rate = Double.valueOf(discounts) / 10;
                    if (rate <= 0 || rate >= 1) {//取值范围(0,1)
                        showMsg("请输入有效的折扣");
                        return;
                    }
                } catch (Exception e) {
                    showMsg("请输入有效的折扣");
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                presenter.generateShootDiscountCoupon(rate);
                break;
        }
    }

    @Override
    public void getSubordinateSpaceSettingRet(SubordinateSpaceSettingBean spaceSettingBean) {
        mSubordinateSpaceSettingBean = spaceSettingBean;
        etArea.setText(mSubordinateSpaceSettingBean.getStoreTotalArea());
        etRentingPrice.setText(mSubordinateSpaceSettingBean.getSpaceRentalPrice());
        // Without a coupon, the code field and the current-discount label keep their previous
        // text.
        if (mSubordinateSpaceSettingBean.getDiscountCoupon() != null) {
            etRentingDiscountsCode.setText(mSubordinateSpaceSettingBean.getDiscountCoupon().getCouponCode());
            tvCurDiscounts.setText(String.format(Locale.CHINA, "（当前%s）", mSubordinateSpaceSettingBean.getDiscountCoupon().getCouponRateDesc()));
        }
    }

    @Override
    public void saveSubordinateSpaceSettingRet() {
        KeyboardUtils.hideSoftInput(this);
        showMsg("保存成功");
        finish();
    }

    @Override
    public void generateShootDiscountCouponRet(DiscountCouponBean bean) {
        // Only the code field changes; tvCurDiscounts still shows the coupon loaded earlier.
        etRentingDiscountsCode.setText(bean.getCouponCode());
        showMsg("生成成功");
    }


}
