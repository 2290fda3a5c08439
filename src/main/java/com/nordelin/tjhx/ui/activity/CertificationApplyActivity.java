/*
 * Lets a user pick which certification to apply for: agency, merchant or other. On setup, each of
 * the three entry rows is made visible only if its menu id appears in the logged-in user's
 * permission list. A tap opens the matching form screen for a result. When a form reports success
 * with its own result code, this screen finishes too. The screen uses no presenter, and it also
 * defines the numeric identity-type ids used by the certification flow.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;

public class CertificationApplyActivity extends BaseActivity {

    /**
     * All three form screens are started with this one request code. onActivityResult tells them
     * apart by their result codes instead.
     */
    private static final int CERTIFICATION_APPLY_REQUEST_CODE = 3566;
    public static final int CERTIFICATION_APPLY_RESULT_CODE = 3567;

    @BindView(R.id.ll_agency)
    LinearLayout llAgency;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @Override
    public void initFragment() {
        // Each row is only ever switched to visible here, never hidden, so a row the user lacks
        // permission for keeps whatever visibility the layout gives it.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.AGENCY)) {
            llAgency.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.MERCHANT)) {
            llMerchant.setVisibility(View.VISIBLE);
        }
        if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.OTHERS)) {
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationapply;
    }

    /**
     * No presenter is created for this screen, so it returns null.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.ll_agency, R.id.ll_merchant, R.id.ll_other})
    public void onClick(View view) {
        // When ToolUtils.isInvalidClick reports true, the click is ignored before any screen is
        // opened.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_agency:
                startActivityForResult(new Intent(this, CertificationAgencyActivity.class), CERTIFICATION_APPLY_REQUEST_CODE);
                break;
            case R.id.ll_merchant:
                startActivityForResult(new Intent(this, CertificationMerchantActivity.class), CERTIFICATION_APPLY_REQUEST_CODE);
                break;
            case R.id.ll_other:
                startActivityForResult(new Intent(this, CertificationOthersActivity.class), CERTIFICATION_APPLY_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success code from one of the three forms closes this screen. A form left by back
        // or cancel returns here, and the user can choose again.
        if (requestCode == CERTIFICATION_APPLY_REQUEST_CODE) {
            if (resultCode == CertificationAgencyActivity.CERTIFICATION_AGENCY_RESULT_CODE
                    || resultCode == CertificationOthersActivity.CERTIFICATION_OTHERS_RESULT_CODE
                    || resultCode == CertificationMerchantActivity.CERTIFICATION_MERCHANT_RESULT_CODE) {
                finish();
            }
        }
    }

    //认证身份类型
    public interface CertificationID {
        /**
         * Identity-type ids. AGENCY (5) is the value CertificationAgencyActivity sends to
         * applyIdentity. The numbers are not contiguous and are not listed in numeric order; for
         * example, 57 and 58 come after 68. Any new id must therefore be checked against all the
         * values already listed.
         */
        int LANDLORD = 1;
        int MERCHANT = 2;
        int COOPERATION = 3;
        int VR_COUNSELOR = 4;
        int AGENCY = 5;
        int CAMERAMAN = 6;
        int OTHERS = 7;
        int PROMOTION = 10;
        int WEIMEI_CLERK = 51;         //微美课程 营业员

        int PC_PROMOTION = 61;  //'PC推广用户'
        int PC_USER = 62;   //'PC普通用户'
        int PROMOTION_AGENCY = 63;
        int SHOOT_AGENCY = 64;  //'摄影服务机构'
        int MALL_AGENCY = 65;   //"商场渠道(复数)"
        int IOT_PROMOTION = 66; //"智能家居推广"
        int IOT_USER = 67;      //"智能家居用户"
        int SHOP_MANAGER = 68;  //"门店店长(单数)"

        int AD_PROMOTION = 57;  //"广告推广"
        int AD_AGENCY = 58;     //"广告代理"
        /****装企系列***/
        int CLERK = 54;                //营业员
        int AGENCY_MERCHANT = 45;      //装企经销商
        int DECORATION_MERCHANT = 47;  //装企品牌
        int DESIGNER = 48;             //设计师
        int DECORATION_USER = 49;      //装修业主
        int DECORATION_LEAGUE = 50;    //装修联盟
        int FACTORY_MANAGER = 70;      //  装企厂长
        int TRAVEL_HOMESTAY = 71;      //旅游民宿
        int DESIGN_DECORATION = 72;    //  家庭装修设计师&经理
        int ENGINEERING_USER = 73; //  工程部长&工头
        int GOOD_STAFF_CERTIFICATION = 74; //好员工认证

        // 商城
        int PANORAMA_CREATION = 89; // 全景制作
        int PANORAMA_OPERATION = 90;// 全景运营
    }
}
