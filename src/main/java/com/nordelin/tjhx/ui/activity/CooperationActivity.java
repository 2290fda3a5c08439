/*
 * Presents a menu of cooperation and enrollment entries and routes each tap to a certification
 * screen. The @OnClick binding hands every listed view to onClick, which drops taps that
 * ToolUtils.isInvalidClick rejects and then switches on the view id. The back button goes through
 * onBackPressed. One entry opens CertificationMerchantActivity with title and button-text extras.
 * Every other entry opens either CertificationCommonActivity or CertificationWithPicActivity
 * carrying a single int extra named "id". No state is kept between taps; the layout comes from
 * gerResId.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class CooperationActivity extends BaseActivity {
    @Override
    public BasePresenter setPresenter() {
        // Returning null means this screen hands no presenter to BaseActivity; everything it does
        // happens in onClick.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void initFragment() {
    }

    /**
     * Every id here also has a case in the switch below, and the binding class registers a
     * listener for each of them; adding an entry means adding its view to the layout, its id to
     * this list and a case to the switch, or a tap on it reaches onClick and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.ll_merchant_settle, R.id.ll_agent_joining, R.id.ll_promotion_recruit, R.id.ll_decoration_merchant, R.id.ll_design_decoration, R.id.ll_cameraman, R.id.ll_clerk, R.id.ll_travel_homestay, R.id.ll_agency_merchant, R.id.ll_agency, R.id.ll_decoration_user, R.id.ll_decoration_league, R.id.ll_engineering_user, R.id.ll_weimei_clerk, R.id.ll_good_staff_certification, R.id.ll_ad_agency, R.id.ll_ad_promotion, R.id.ll_point_cloud_promotion, R.id.ll_point_cloud_user,
            R.id.ll_promotion_agency, R.id.ll_shoot_agency, R.id.ll_mall_agency, R.id.ll_iot_promotion, R.id.ll_iot_user, R.id.ll_shop_manager, R.id.ll_designer, R.id.ll_factory_manager, R.id.ll_panorama_creation, R.id.ll_panorama_operation})
    public void onClick(View view) {
        // Returns before any navigation when ToolUtils reports the tap as invalid, so a rejected
        // tap neither opens a screen nor goes back.
        if (ToolUtils.isInvalidClick()) return;
        // Dispatches on the tapped view's id; an id with no matching case leaves the switch with
        // no effect.
        switch (view.getId()) {
            case R.id.btn_back:
                // Goes back through onBackPressed rather than finishing directly, so any override
                // of onBackPressed in this class or a superclass still runs.
                onBackPressed();
                break;
            case R.id.ll_merchant_settle://商家入驻
                // The only entry that passes strings instead of a number: the target screen
                // receives its title under "title" and its submit label under "commit".
                startActivity(new Intent(this, CertificationMerchantActivity.class)
                        .putExtra("title", "商家入驻")
                        .putExtra("commit", "提交"));
                break;
            case R.id.ll_agent_joining://渠道代理商申请
                // CertificationCommonActivity entries pass only an int extra under "id"; the
                // target screen reads it, so the number sent here must be one that screen expects
                // for this entry.
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 4));
                break;
            case R.id.ll_promotion_recruit://推广员招募
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 10));
                break;
            case R.id.ll_decoration_merchant://装修商家入驻
                // CertificationWithPicActivity entries follow the same pattern with their own int
                // under "id". For example, tapping ll_decoration_merchant starts that screen with
                // id 47. Entries that share a target class differ only in this number.
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 47));
                break;
            case R.id.ll_design_decoration:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 72));
                break;
            // Cases are not in the order of the @OnClick list, and order does not matter here,
            // because each case starts its screen and then breaks.
            case R.id.ll_engineering_user:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 73));
                break;
            case R.id.ll_good_staff_certification:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 74));
                break;
            case R.id.ll_travel_homestay:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 71));
                break;
            case R.id.ll_factory_manager:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 70));
                break;
            case R.id.ll_designer://设计师入驻
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 48));
                break;
            case R.id.ll_cameraman://摄影师入驻
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 6));
                break;
            case R.id.ll_clerk://唯美店员入驻
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 54));
                break;
            case R.id.ll_agency_merchant://代理商入驻
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 45));
                break;
            case R.id.ll_agency://经销商入驻
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 5));
                break;
            case R.id.ll_weimei_clerk://唯美店员加盟
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 51));
                break;
            case R.id.ll_decoration_user://装修店铺加盟
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 49));
                break;
            case R.id.ll_decoration_league://装修联盟加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 50));
                break;
            case R.id.ll_ad_agency://推广代理
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 58));
                break;
            case R.id.ll_ad_promotion://广告推广员加盟
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 57));
                break;
            case R.id.ll_point_cloud_promotion://点云业务推广加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 61));
                break;
            case R.id.ll_point_cloud_user://点云业务拍摄加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 62));
                break;
            case R.id.ll_promotion_agency://推广代理加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 63));
                break;
            case R.id.ll_shoot_agency://拍摄代理加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 64));
                break;
            case R.id.ll_mall_agency://商城服务商加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 65));
                break;
            case R.id.ll_iot_promotion://物联网推广加盟
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 66));
                break;
            case R.id.ll_iot_user://物联网设备体验
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 67));
                break;
            case R.id.ll_shop_manager:
                startActivity(new Intent(this, CertificationWithPicActivity.class)
                        .putExtra("id", 68));
                break;
            case R.id.ll_panorama_creation://365行业领域全景制作
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 89));
                break;
            // Like the entry above, this opens CertificationCommonActivity and differs from it
            // only in the id, 90 instead of 89.
            case R.id.ll_panorama_operation://365行业领域全景运营
                startActivity(new Intent(this, CertificationCommonActivity.class)
                        .putExtra("id", 90));
                break;
        }
    }
}
