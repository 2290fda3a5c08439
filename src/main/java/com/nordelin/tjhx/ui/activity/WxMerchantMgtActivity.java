/*
 * Shows a merchant management menu of tiles in four groups: owner base tools, marketing, clerk
 * tools and third-party services. Each tap opens the matching screen or a mini program.
 * initFragment shows each tile only when its UIPermissions key is in the logged-in user's menu
 * list, then hides any row whose checked tiles are all GONE and any section whose rows are all
 * GONE. onClick routes each tile id to its destination. Clerk tiles add a forBoss flag, and where
 * a commission rate is passed they use the boss rate instead of the user's own. Both methods chain
 * through NordelinLoginManager's personal info, so that info and its menu list must be present
 * before this screen is built.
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

public class WxMerchantMgtActivity extends BaseActivity {
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.ll_order_mgt)
    LinearLayout llOrderMgt;
    /**
     * Row container with no permission key of its own; initFragment derives its visibility from
     * the tiles it holds.
     */
    @BindView(R.id.ll_menu_base_row_1)
    LinearLayout llMenuBaseRow1;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_clerks_mgt)
    LinearLayout llClerksMgt;
    @BindView(R.id.ll_deppon)
    LinearLayout llDeppon;
    @BindView(R.id.ll_wanshifu)
    LinearLayout llWanshifu;
    /**
     * Container for the two third-party tiles, hidden only when both Deppon and Wanshifu are GONE.
     */
    @BindView(R.id.ll_third_party_services)
    LinearLayout llThirdPartyServices;
    @BindView(R.id.ll_menu_base_row_2)
    LinearLayout llMenuBaseRow2;
    /**
     * Base section container, shown while either of its two rows is visible.
     */
    @BindView(R.id.ll_menu_base)
    LinearLayout llMenuBase;
    @BindView(R.id.ll_goods_promotion_mgt)
    LinearLayout llGoodsPromotionMgt;
    @BindView(R.id.ll_sales_income)
    LinearLayout llSalesIncome;
    @BindView(R.id.ll_daihuo)
    LinearLayout llDaihuo;
    @BindView(R.id.ll_menu_marketing_row_1)
    LinearLayout llMenuMarketingRow1;
    @BindView(R.id.ll_store_show_mgt)
    LinearLayout llStoreShowMgt;
    @BindView(R.id.ll_menu_marketing_row_2)
    LinearLayout llMenuMarketingRow2;
    /**
     * Marketing section container, derived from its two rows.
     */
    @BindView(R.id.ll_menu_marketing)
    LinearLayout llMenuMarketing;
    @BindView(R.id.ll_share_goods_list)
    LinearLayout llShareGoodsList;
    /**
     * Clerk tiles are keyed under UIPermissions CLERK_MENU rather than the owner keys, so a user
     * can see either set, both or neither.
     */
    @BindView(R.id.ll_add_goods_staff)
    LinearLayout llAddGoodsStaff;
    @BindView(R.id.ll_goods_list_staff)
    LinearLayout llGoodsListStaff;
    @BindView(R.id.ll_order_mgt_staff)
    LinearLayout llOrderMgtStaff;
    @BindView(R.id.ll_menu_staff_row_1)
    LinearLayout llMenuStaffRow1;
    @BindView(R.id.ll_goods_promotion_mgt_staff)
    LinearLayout llGoodsPromotionMgtStaff;
    @BindView(R.id.ll_notice_staff)
    LinearLayout llNoticeStaff;
    @BindView(R.id.ll_after_sale_processing_staff)
    LinearLayout llAfterSaleProcessingStaff;
    @BindView(R.id.ll_menu_staff_row_2)
    LinearLayout llMenuStaffRow2;
    /**
     * Clerk section container, hidden only when both clerk rows are GONE.
     */
    @BindView(R.id.ll_menu_staff)
    LinearLayout llMenuStaff;

    /**
     * One handler serves the back button and all tiles. Every id listed here has a case below, and
     * there is no default, so an id added to the annotation without a case does nothing.
     */
    @OnClick({R.id.btn_back,
            R.id.ll_add_goods,
            R.id.ll_goods_list,
            R.id.ll_order_mgt,
            R.id.ll_notice,
            R.id.ll_clerks_mgt,
            R.id.ll_wanshifu,
            R.id.ll_deppon,
            R.id.ll_sales_income,
            R.id.ll_goods_promotion_mgt,
            R.id.ll_daihuo,
            R.id.ll_store_show_mgt,
            R.id.ll_share_goods_list,
            R.id.ll_after_sale_processing_staff,
            R.id.ll_notice_staff,
            R.id.ll_add_goods_staff,
            R.id.ll_goods_list_staff,
            R.id.ll_order_mgt_staff,
            R.id.ll_goods_promotion_mgt_staff
    })
    public void onClick(View v) {
        // Returns before any navigation when ToolUtils.isInvalidClick reports the tap is to be
        // ignored.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // The owner's add-goods tile passes the user's own SPU commission rate and no forBoss
            // extra, unlike the clerk variant further down.
            case R.id.ll_add_goods:
                startActivity(new Intent(this, WxAddGoodsActivity.class)
                        .putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getSpuCommissionRate())
                );
                break;
            case R.id.ll_goods_list:
                startActivity(new Intent(this, WxGoodsListActivity.class));
                break;
            case R.id.ll_order_mgt:
                startActivity(new Intent(this, WxGoodsOrdersMgtActivity.class));
                break;
            // The owner and clerk notice tiles share one destination. subCategoryId is put as the
            // long 3L, so the receiver must read it as a long.
            case R.id.ll_notice:
            case R.id.ll_notice_staff:
                startActivity(new Intent(this, SpaceInstructionsCategoryActivity.class).
                        putExtra("subCategoryId", 3L).
                        putExtra("title", "商家须知"));
                break;
            case R.id.ll_clerks_mgt:
                startActivity(new Intent(this, ClerkMgtActivity.class));
                break;
            // Both third-party tiles open a mini program through ToolUtils.gotoMiniprogram by id,
            // passing an empty path.
            case R.id.ll_deppon:
                ToolUtils.gotoMiniprogram(this, "YOUR_DEPPON_MINIPROGRAM_ID", "");
                break;
            case R.id.ll_wanshifu:
                ToolUtils.gotoMiniprogram(this, "YOUR_WANSHIFU_MINIPROGRAM_ID", "");
                break;
            case R.id.ll_sales_income:
                startActivity(new Intent(this, IncomesActivity.class));
                break;
            case R.id.ll_goods_promotion_mgt:
                startActivity(new Intent(this, MyMerchandiseMgtActivity.class)
                        .putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getSpuCommissionRate())
                );
                break;
            case R.id.ll_daihuo:
                startActivity(new Intent(this, DaihuoActivity.class));
                break;
            case R.id.ll_store_show_mgt:
                startActivity(new Intent(this, WorksManagementActivity.class));
                break;
            case R.id.ll_share_goods_list:
                startActivity(new Intent(this, ShareGoodsListActivity.class));
                break;
            // Also opens a mini program, and it is the only case that passes a page path inside
            // it.
            case R.id.ll_after_sale_processing_staff:
                ToolUtils.gotoMiniprogram(this, "YOUR_AFTERSALE_MINIPROGRAM_ID", "pagesA/commodity/aftersale");
                break;
            // Clerk variants open the same screens as the owner tiles with forBoss set to true.
            // Add-goods and promotion also swap in getBossSpuCommissionRate, while the goods list
            // and order management pass only the flag.
            case R.id.ll_add_goods_staff:
                startActivity(new Intent(this, WxAddGoodsActivity.class)
                        .putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getBossSpuCommissionRate())
                        .putExtra("forBoss", true)
                );
                break;
            case R.id.ll_goods_list_staff:
                startActivity(new Intent(this, WxGoodsListActivity.class).putExtra("forBoss", true));
                break;
            case R.id.ll_order_mgt_staff:
                startActivity(new Intent(this, WxGoodsOrdersMgtActivity.class).putExtra("forBoss", true));
                break;
            case R.id.ll_goods_promotion_mgt_staff:
                startActivity(new Intent(this, MyMerchandiseMgtActivity.class)
                        .putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getBossSpuCommissionRate())
                        .putExtra("forBoss", true));
                break;
        }
    }

    /**
     * Layout inflated for this screen; it must contain every id bound above.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_wxmerchantmgt;
    }

    /**
     * No presenter is used; this screen only toggles visibility and starts other screens.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Order matters here. Each tile's visibility is set from the menu list first, then each row
     * reads its tiles through getVisibility, then each section reads its rows. A container read
     * before its tiles are set sees the layout's initial values instead. For example, if the menus
     * contain only MERCHANT_MGT.GOODS_LIST, then llGoodsList is VISIBLE and llAddGoods and
     * llOrderMgt are GONE, so base row 1 stays VISIBLE and the base section with it. Each contains
     * check fetches getMenus again, and a null list would throw.
     */
    @Override
    public void initFragment() {
        //商品发布
        llAddGoods.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.ADD_GOODS)
                        ? View.VISIBLE
                        : View.GONE
        );
        //商品列表
        llGoodsList.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.GOODS_LIST)
                        ? View.VISIBLE
                        : View.GONE
        );
        //订单管理
        llOrderMgt.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.ORDER_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第一行
        llMenuBaseRow1.setVisibility(
                (llAddGoods.getVisibility() == View.GONE
                        && llGoodsList.getVisibility() == View.GONE
                        && llOrderMgt.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //商家须知
        llNotice.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.MERCHANT_NOTICE)
                        ? View.VISIBLE
                        : View.GONE
        );
        //店员管理
        llClerksMgt.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第二行
        llMenuBaseRow2.setVisibility(
                (llSalesIncome.getVisibility() == View.GONE
                        && llNotice.getVisibility() == View.GONE
                        && llClerksMgt.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //第一部分
        llMenuBase.setVisibility(
                (llMenuBaseRow1.getVisibility() == View.GONE
                        && llMenuBaseRow2.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);

        //商品推广
        llGoodsPromotionMgt.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.PROMOTION_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //商品带货
        llDaihuo.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.SELL_GOODS_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第一行
        llMenuMarketingRow1.setVisibility(
                (llGoodsPromotionMgt.getVisibility() == View.GONE
                        && llStoreShowMgt.getVisibility() == View.GONE
                        && llDaihuo.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE
        );
        //分享商品库
        llShareGoodsList.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.SHARE_GOODS_LIST)
                        ? View.VISIBLE
                        : View.GONE
        );
        // This row checks a single tile, so it simply mirrors llShareGoodsList.
        llMenuMarketingRow2.setVisibility(llShareGoodsList.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        // The marketing section disappears only when both marketing rows are GONE, so one visible
        // share tile keeps the whole section on screen.
        llMenuMarketing.setVisibility(
                (llMenuMarketingRow1.getVisibility() == View.GONE
                        && llMenuMarketingRow2.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //店员发布商品
        llAddGoodsStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.ADD_GOODS)
                        ? View.VISIBLE
                        : View.GONE
        );
        //店员商品列表
        llGoodsListStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.GOODS_LIST)
                        ? View.VISIBLE
                        : View.GONE
        );
        //店员订单管理
        llOrderMgtStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.ORDER_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第一行
        llMenuStaffRow1.setVisibility(
                (llAddGoodsStaff.getVisibility() == View.GONE
                        && llGoodsListStaff.getVisibility() == View.GONE
                        && llOrderMgtStaff.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //店员商品推广
        llGoodsPromotionMgtStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.PROMOTION_MGT)
                        ? View.VISIBLE
                        : View.GONE
        );
        //店员售后处理
        llAfterSaleProcessingStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.AFTER_SALE_PROCCESSING)
                        ? View.VISIBLE
                        : View.GONE
        );
        //店员须知
        llNoticeStaff.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.CLERK_MENU.MERCHANT_NOTICE)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第二行
        llMenuStaffRow2.setVisibility(
                (llGoodsPromotionMgtStaff.getVisibility() == View.GONE
                        && llAfterSaleProcessingStaff.getVisibility() == View.GONE
                        && llNoticeStaff.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //店员
        llMenuStaff.setVisibility(
                (llMenuStaffRow1.getVisibility() == View.GONE
                        && llMenuStaffRow2.getVisibility() == View.GONE)
                        ? View.GONE
                        : View.VISIBLE);
        //德邦物流
        llDeppon.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.THIRD_PARTY_SERVICE.DEPPON)
                        ? View.VISIBLE
                        : View.GONE
        );
        //万师傅
        llWanshifu.setVisibility(
                NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.THIRD_PARTY_SERVICE.WANSHIFU)
                        ? View.VISIBLE
                        : View.GONE
        );
        //第三方应用
        llThirdPartyServices.setVisibility((llDeppon.getVisibility() == View.GONE && llWanshifu.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

    }

}
