/*
 * Personal-space menu screen. It reveals one menu row per feature, plus its divider, whenever the
 * logged-in user's menu permission list contains the matching UIPermissions code, and routes each
 * row tap to another screen or dialog. The business-pay dialog and the logout dialog hand their
 * work to the presenter, which reports back through sellProjectRet and setLoginout. setLoginout
 * clears every session store and finishes with a result. initFragment must run before setLoginout,
 * because it creates the preference helper that logout clears. onActivityResult passes the
 * image-management screen's result code on to this screen's caller.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.event.LogoutEvent;
import com.nordelin.tjhx.mvp.contract.SpaceManagementContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.SpaceManagementPresenter;
import com.nordelin.tjhx.receive.NordelinPushMessageHelper;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功        能: 个人空间activity
 */
public class SpaceManagementActivity extends BaseActivity<SpaceManagementContract.Presenter> implements SpaceManagementContract.View {
    /**
     * Request code used only for the image-management screen. onActivityResult matches on it to
     * decide whether to pass the child's result code upward.
     */
    public static final int SPACE_MANAGEMENT_REQUEST_CODE = 1991;
    /**
     * Read from the "invitedCode" intent extra in initFragment, and replaced with a fixed default
     * when that extra is absent or empty.
     */
    private String mInvitedCode;
    /**
     * Preference helper over the "Login" store, created in initFragment. setLoginout calls clear()
     * on it, so it is null if logout were reached before initFragment.
     */
    private SPUtil spUtil;
    /**
     * Fixed account id sent as the first argument of every presenter.sellProject call made from
     * the business-pay dialog.
     */
    private static final long BUSINESS_ACCOUNT = 160380012761001L;
    /**
     * Divider views paired with the menu rows below. initView only ever sets them to VISIBLE and
     * never hides them, so their starting visibility comes from the layout.
     */
    @BindView(R.id.boundary_image) View boundaryImage;
    @BindView(R.id.boundary_house_shooting) View boundaryHouseShooting;
    @BindView(R.id.boundary_works_mgt) View boundaryWorksMgt;
    @BindView(R.id.boundary_point_cloud_mgt) View boundaryPointCloudMgt;
    @BindView(R.id.boundary_music_mgt) View boundaryMusicMgt;
    @BindView(R.id.boundary_my_map_mgt) View boundaryMyMapMgt;
    @BindView(R.id.boundary_wallet) View boundaryWallet;
    @BindView(R.id.boundary_receiving) View boundaryReceiving;
    @BindView(R.id.boundary_daihuo) View boundaryDaihuo;
    @BindView(R.id.boundary_income) View boundaryIncome;
    @BindView(R.id.boundary_quotation_mgt) View boundaryQuotationMgt;
    @BindView(R.id.boundary_quotation_list) View boundaryQuotationList;
    @BindView(R.id.boundary_sent_contracts) View boundarySentContracts;
    @BindView(R.id.boundary_received_contracts) View boundaryReceivedContracts;
    @BindView(R.id.boundary_decoration_market) View boundaryDecorationMarket;
    @BindView(R.id.boundary_design_quotation_mgt) View boundaryDesignQuotationMgt;
    @BindView(R.id.boundary_customer) View boundaryCustomer;
    @BindView(R.id.boundary_discounts) View boundaryDiscounts;
    @BindView(R.id.boundary_shooting) View boundaryShooting;
    @BindView(R.id.boundary_orders) View boundaryOrders;
    @BindView(R.id.boundary_business_pay) View boundaryBusinessPay;
    @BindView(R.id.boundary_ad_mgt) View boundaryAdMgt;
    @BindView(R.id.boundary_ad_order_place) View boundaryAdOrderPlace;
    @BindView(R.id.boundary_ad_wallet) View boundaryAdWallet;
    @BindView(R.id.boundary_data_plan) View boundaryDataPlan;
    @BindView(R.id.boundary_customer_promotion) View boundaryCustomerPromotion;
    @BindView(R.id.boundary_commission_plan) View boundaryCommissionPlan;
    @BindView(R.id.boundary_instructions) View boundaryInstructions;
    @BindView(R.id.boundary_promotion) View boundaryPromotion;
    @BindView(R.id.boundary_task_hall) View boundaryTaskHall;
    @BindView(R.id.boundary_merchant) View boundaryMerchant;
    @BindView(R.id.boundary_merchandise_release_mgt) View boundaryMerchandiseReleaseMgt;
    @BindView(R.id.ll_image) LinearLayout llImage;
    @BindView(R.id.ll_house_shooting) LinearLayout llHouseShooting;
    @BindView(R.id.ll_works_mgt) LinearLayout llWorksMgt;
    @BindView(R.id.ll_point_cloud_mgt) LinearLayout llPointCloudMgt;
    @BindView(R.id.ll_music_mgt) LinearLayout llMusicMgt;
    @BindView(R.id.ll_my_map_mgt) LinearLayout llMyMapMgt;
    @BindView(R.id.ll_wallet) LinearLayout llWallet;
    @BindView(R.id.ll_receiving) LinearLayout llReceiving;
    @BindView(R.id.ll_daihuo) LinearLayout llDaihuo;
    @BindView(R.id.ll_income) LinearLayout llIncome;
    @BindView(R.id.ll_quotation_mgt) LinearLayout llQuotationMgt;
    @BindView(R.id.ll_quotation_list) LinearLayout llQuotationList;
    @BindView(R.id.ll_sent_contracts) LinearLayout llSentContracts;
    @BindView(R.id.ll_received_contracts) LinearLayout llReceivedContracts;
    @BindView(R.id.ll_decoration_market) LinearLayout llDecorationMarket;
    @BindView(R.id.ll_design_quotation_mgt) LinearLayout llDesignQuotationMgt;
    @BindView(R.id.ll_customer) LinearLayout llCustomer;
    @BindView(R.id.ll_discounts) LinearLayout llDiscounts;
    @BindView(R.id.ll_shooting) LinearLayout llShooting;
    @BindView(R.id.ll_orders) LinearLayout llOrders;
    @BindView(R.id.ll_business_pay) LinearLayout llBusinessPay;
    @BindView(R.id.ll_ad_mgt) LinearLayout llAdMgt;
    @BindView(R.id.ll_ad_order_place) LinearLayout llAdOrderPlace;
    @BindView(R.id.ll_ad_wallet) LinearLayout llAdWallet;
    @BindView(R.id.ll_data_plan) LinearLayout llDataPlan;
    @BindView(R.id.ll_customer_promotion) LinearLayout llCustomerPromotion;
    @BindView(R.id.ll_commission_plan) LinearLayout llCommissionPlan;
    @BindView(R.id.ll_instructions) LinearLayout llInstructions;
    @BindView(R.id.ll_promotion) LinearLayout llPromotion;
    @BindView(R.id.ll_tujingka) LinearLayout llTujingka;
    /**
     * Container for the task section. initView shows it when either the promotion-task row or the
     * task-hall row is granted, so the section never appears empty.
     */
    @BindView(R.id.ll_task) LinearLayout llTask;
    @BindView(R.id.ll_task_hall) LinearLayout llTaskHall;
    @BindView(R.id.ll_promotion_task) LinearLayout llPromotionTask;
    @BindView(R.id.ll_merchant) LinearLayout llMerchant;
    @BindView(R.id.ll_merchandise_release_mgt) LinearLayout llMerchandiseReleaseMgt;
    @BindView(R.id.ll_commission_plan_involved) LinearLayout llCommissionPlanInvolved;

    @Override
    public int gerResId() {
        return R.layout.activity_spacemanagement;
    }

    @Override
    public void initFragment() {
        // Runs in order: status-bar colour, the "Login" preference helper, the invited code, then
        // the permission-driven row visibility.
        ToolUtils.statusBarColor(this);
        spUtil = new SPUtil(this, "Login");
        mInvitedCode = getIntent().getStringExtra("invitedCode");
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // fall back to the default.
        if (TextUtils.isEmpty(mInvitedCode)) {
            mInvitedCode = "888888";
        }
        initView();
    }

    @Override
    public SpaceManagementContract.Presenter setPresenter() {
        // Creates the presenter bound to this view. The presenter field used by the dialogs below
        // holds what this returns.
        return new SpaceManagementPresenter(this);
    }

    private void initView() {
        // Takes the menu permission codes from the cached personal info. Each feature is tested on
        // its own with contains, so rows can appear in any combination. For example, a list
        // holding only the WALLET code shows just the wallet row and its divider. A null or empty
        // list skips every check, leaving the layout defaults.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus != null && menus.size() > 0) {
            if (menus.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.ALL)) {
                boundaryImage.setVisibility(View.VISIBLE);
                llImage.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.PLACE_HOUSE_SHOOTING_ORDER)) {
                boundaryHouseShooting.setVisibility(View.VISIBLE);
                llHouseShooting.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.WORKS_MGT.ALL)) {
                boundaryWorksMgt.setVisibility(View.VISIBLE);
                llWorksMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.POINT_CLOUD_MGT)) {
                boundaryPointCloudMgt.setVisibility(View.VISIBLE);
                llPointCloudMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.MY_MUSIC_MGT)) {
                boundaryMusicMgt.setVisibility(View.VISIBLE);
                llMusicMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.MY_MAP_MGT)) {
                boundaryMyMapMgt.setVisibility(View.VISIBLE);
                llMyMapMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.WALLET)) {
                boundaryWallet.setVisibility(View.VISIBLE);
                llWallet.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.UNRECEIPTED_PROJECTS)) {
                boundaryReceiving.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.VISIBLE);
            }
            // The daihuo row is gated by a MERCHANT_MGT sub-code rather than MERCHANT_MGT.ALL. It
            // can therefore show while the merchant row below stays hidden, and the reverse also
            // holds.
            if (menus.contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.SELL_GOODS_MGT)) {
                boundaryDaihuo.setVisibility(View.VISIBLE);
                llDaihuo.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.INCOMES.ALL)) {
                boundaryIncome.setVisibility(View.VISIBLE);
                llIncome.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.QUOTATION_MGT)) {
                boundaryQuotationMgt.setVisibility(View.VISIBLE);
                llQuotationMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.QUOTATION_LIST)) {
                boundaryQuotationList.setVisibility(View.VISIBLE);
                llQuotationList.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.SENT_CONTRACTS)) {
                boundarySentContracts.setVisibility(View.VISIBLE);
                llSentContracts.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.RECEIVED_CONTRACTS)) {
                boundaryReceivedContracts.setVisibility(View.VISIBLE);
                llReceivedContracts.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.DECORATION_SERVICE_MARKET)) {
                boundaryDecorationMarket.setVisibility(View.VISIBLE);
                llDecorationMarket.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.DESIGN_QUOTATION_MGT)) {
                boundaryDesignQuotationMgt.setVisibility(View.VISIBLE);
                llDesignQuotationMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.ALL)) {
                boundaryCustomer.setVisibility(View.VISIBLE);
                llCustomer.setVisibility(View.VISIBLE);
            }
            // Same pattern as the daihuo row: the discounts row depends on the PROMOTION_MGT
            // sub-code, not on the merchant-management group code.
            if (menus.contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.PROMOTION_MGT)) {
                boundaryDiscounts.setVisibility(View.VISIBLE);
                llDiscounts.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.RELEASED_SHOOTING_DEMAND)) {
                boundaryShooting.setVisibility(View.VISIBLE);
                llShooting.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.ALLOCATED_SHOOTING_ORDER)) {
                boundaryOrders.setVisibility(View.VISIBLE);
                llOrders.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.BUSINESS_PAY)) {
                boundaryBusinessPay.setVisibility(View.VISIBLE);
                llBusinessPay.setVisibility(View.VISIBLE);
            }
            //广告相关
            if (menus.contains(UIPermissions.SPACE_MGT.AD_MGT.ALL)) {
                boundaryAdMgt.setVisibility(View.VISIBLE);
                llAdMgt.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.AD_WALLET.ALL)) {
                boundaryAdWallet.setVisibility(View.VISIBLE);
                llAdWallet.setVisibility(View.VISIBLE);
            }
            // The row is set before its divider here, unlike the checks above. The order has no
            // effect, because both are simply made visible.
            if (menus.contains(UIPermissions.SPACE_MGT.AD_ORDER_PLACE.ALL)) {
                llAdOrderPlace.setVisibility(View.VISIBLE);
                boundaryAdOrderPlace.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.DATA_PLAN.ALL)) {
                llDataPlan.setVisibility(View.VISIBLE);
                boundaryDataPlan.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.CUSTOMER_PROMOTION)) {
                llCustomerPromotion.setVisibility(View.VISIBLE);
                boundaryCustomerPromotion.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.COMMISSION_PLAN)) {
                llCommissionPlan.setVisibility(View.VISIBLE);
                boundaryCommissionPlan.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.COMMISSION_PLAN_INVOLVED)) {
                // No divider is paired with this row, so it appears without a separator line.
                llCommissionPlanInvolved.setVisibility(View.VISIBLE);
            }
            //Tips相关
            if (menus.contains(UIPermissions.SPACE_MGT.SPACE_INSTRUCTIONS.ALL)) {
                boundaryInstructions.setVisibility(View.VISIBLE);
                llInstructions.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.PROMOTION_INSTRUCTIONS)) {
                boundaryPromotion.setVisibility(View.VISIBLE);
                llPromotion.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.ALL)) {
                // Gated by the TUJINGKA group code and shown without a divider.
                llTujingka.setVisibility(View.VISIBLE);
            }
            //商户
            if (menus.contains(UIPermissions.SPACE_MGT.MERCHANT_MGT.ALL)) {
                boundaryMerchant.setVisibility(View.VISIBLE);
                llMerchant.setVisibility(View.VISIBLE);
            }
            if (menus.contains(UIPermissions.SPACE_MGT.MERCHANDISE_RELEASE_MGT)) {
                boundaryMerchandiseReleaseMgt.setVisibility(View.VISIBLE);
                llMerchandiseReleaseMgt.setVisibility(View.VISIBLE);
            }
            // Both flags are computed once, so the container and its children stay consistent.
            // With only PROMOTION_TASK granted, llTask and llPromotionTask become visible while
            // the task-hall row and its divider keep their layout state. With only TASK_HALL
            // granted, the container, the hall row and its divider appear.
            boolean hasPromotionTaskMenu = menus.contains(UIPermissions.SPACE_MGT.PROMOTION_TASK);
            boolean hasTaskHallMenu = menus.contains(UIPermissions.SPACE_MGT.TASK_HALL);
            if (hasPromotionTaskMenu || hasTaskHallMenu) {
                llTask.setVisibility(View.VISIBLE);
                if (hasPromotionTaskMenu) {
                    llPromotionTask.setVisibility(View.VISIBLE);
                }
                if (hasTaskHallMenu) {
                    boundaryTaskHall.setVisibility(View.VISIBLE);
                    llTaskHall.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Single click handler for every row, the back button and the logout text. There is no
     * permission check here, so hiding a row in initView is the only thing that keeps its feature
     * from being opened.
     */
    @OnClick({R.id.btn_back, R.id.ll_image, R.id.ll_house_shooting, R.id.ll_works_mgt, R.id.ll_music_mgt, R.id.ll_point_cloud_mgt, R.id.ll_my_map_mgt, R.id.ll_wallet, R.id.ll_receiving,
            R.id.ll_daihuo, R.id.ll_income, R.id.ll_quotation_mgt, R.id.ll_quotation_list, R.id.ll_sent_contracts, R.id.ll_received_contracts, R.id.ll_decoration_market,
            R.id.ll_design_quotation_mgt, R.id.ll_customer, R.id.ll_discounts, R.id.ll_shooting, R.id.ll_orders, R.id.ll_business_pay, R.id.ll_ad_mgt, R.id.ll_ad_wallet,
            R.id.ll_ad_order_place, R.id.ll_data_plan, R.id.ll_customer_promotion, R.id.tv_logout, R.id.ll_instructions, R.id.ll_promotion, R.id.ll_merchant,
            R.id.ll_merchandise_release_mgt, R.id.ll_task_hall, R.id.ll_promotion_task, R.id.ll_tujingka, R.id.ll_commission_plan, R.id.ll_commission_plan_involved})
    public void onClick(View view) {
        // Drops the tap entirely when ToolUtils.isInvalidClick reports true, before any navigation
        // or dialog starts.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_image:
                // The only entry opened for a result, which is why onActivityResult filters on
                // SPACE_MANAGEMENT_REQUEST_CODE.
                startActivityForResult(new Intent(this, SpaceImageMgtActivity.class), SPACE_MANAGEMENT_REQUEST_CODE);
                break;
            case R.id.ll_house_shooting:
                startActivity(new Intent(this, PlusActivity.class));
                break;
            case R.id.ll_works_mgt:
                startActivity(new Intent(this, WorksManagementActivity.class));
                break;
            case R.id.ll_point_cloud_mgt://需要登录
                // Opens the generic web screen with a "url" extra built by appending the current
                // login token as a query parameter, plus a "title" extra. If the token is empty,
                // the page receives an empty token value.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.spaceapp.example/dist/#/work/list?token=" + NordelinLoginManager.getInstance().getToken()).putExtra("title", "我的点云管理"));
                break;
            case R.id.ll_music_mgt:
                startActivity(new Intent(this, MyMusicMgtActivity.class));
                break;
            case R.id.ll_my_map_mgt:
                startActivity(new Intent(this, MyMapActivity.class));
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.ll_receiving:
                startActivity(new Intent(this, ReceivingProjectsActivity.class));
                break;
            case R.id.ll_daihuo:
                startActivity(new Intent(this, DaihuoActivity.class));
                break;
            case R.id.ll_income:
                startActivity(new Intent(this, IncomesActivity.class));
                break;
            case R.id.ll_quotation_mgt:
                startActivity(new Intent(this, QuotationMgtActivity.class));
                break;
            case R.id.ll_quotation_list:
                startActivity(new Intent(this, QuotationListActivity.class));
                break;
            case R.id.ll_sent_contracts:
                startActivity(new Intent(this, SentContractsActivity.class));
                break;
            case R.id.ll_received_contracts:
                startActivity(new Intent(this, ReceivedContractsActivity.class));
                break;
            case R.id.ll_decoration_market:
                startActivity(new Intent(this, DecorationMarketActivity.class));
                break;
            case R.id.ll_design_quotation_mgt:
                startActivity(new Intent(this, QuotationMgtDesignActivity.class));
                break;
            case R.id.ll_customer:
                startActivity(new Intent(this, CustomerActivity.class));
                break;
            case R.id.ll_discounts:
                // Passes the user's spuCommissionRate from the cached personal info as an extra,
                // so the merchandise screen gets it without a separate fetch.
                startActivity(new Intent(this, MyMerchandiseMgtActivity.class).putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getSpuCommissionRate()));
                break;
            case R.id.ll_shooting:
                startActivity(new Intent(this, ShootingRequirementsActivity.class));
                break;
            case R.id.ll_orders:
                startActivity(new Intent(this, AssignedOrdersActivity.class));
                break;
            case R.id.ll_business_pay:
                // Business pay opens an in-place dialog instead of a new screen; the submission
                // goes through the presenter.
                showBusinessPayDialog();
                break;
            case R.id.ll_ad_mgt:
                startActivity(new Intent(this, AdCategoryMgtActivity.class));
                break;
            case R.id.ll_ad_wallet:
                startActivity(new Intent(this, AdWalletActivity.class));
                break;
            case R.id.ll_ad_order_place:
                startActivity(new Intent(this, AdOrderPlaceActivity.class));
                break;
            case R.id.ll_data_plan:
                startActivity(new Intent(this, DataPlanActivity.class));
                break;
            case R.id.ll_customer_promotion:
                startActivity(new Intent(this, CustomerPromotionActivity.class));
                break;
            case R.id.ll_commission_plan:
                startActivity(new Intent(this, CommissionPlansActivity.class));
                break;
            case R.id.ll_commission_plan_involved:
                startActivity(new Intent(this, CommissionPlansInvolvedActivity.class));
                break;
            case R.id.ll_instructions:
                startActivity(new Intent(this, SpaceInstructionsActivity.class));
                break;
            case R.id.ll_promotion:
                startActivity(new Intent(this, PromotionInstructionsActivity.class));
                break;
            case R.id.ll_merchant:
                startActivity(new Intent(this, WxMerchantMgtActivity.class));
                break;
            case R.id.ll_merchandise_release_mgt:
                startActivity(new Intent(this, MerchantMgtActivity.class));
                break;
            case R.id.tv_logout: //退出登陆
                // The logout dialog is offered only when ToolUtils.isOpenNetwork reports a
                // connection; otherwise a short toast is shown and nothing else happens.
                if (ToolUtils.isOpenNetwork(this))
                    showLogoutDialog();
                else ToastUtils.showShort("网络连接超时");
                break;
            case R.id.ll_task_hall:
                startActivity(new Intent(this, AdTaskHallActivity.class));
                break;
            case R.id.ll_promotion_task:
                startActivity(new Intent(this, AdPromotionTasksActivity.class));
                break;
            case R.id.ll_tujingka:
                startActivity(new Intent(this, TujingkaActivity.class));
                break;
            default:
                break;
        }
    }

    private void showBusinessPayDialog() {
        // Builds the business-pay form from its own layout. Back and outside taps can cancel it
        // because it is cancelable.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_business_pay, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();
        EditText priceEt = view.findViewById(R.id.et_price);
        EditText userEt = view.findViewById(R.id.et_user);
        EditText businessTypeEt = view.findViewById(R.id.et_business_type);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> {
            dialog.cancel();
        });
        // Validates in a fixed order: price, then target phone or code, then business type. The
        // first failure shows a message and returns, leaving the dialog open with the input
        // intact. All three inputs are trimmed first, so whitespace-only input counts as empty.
        confirmView.setOnClickListener(v -> {
            String price, mPhone, mBusinessType;
            double mPrice;
            price = priceEt.getText().toString().trim();
            mPhone = userEt.getText().toString().trim();
            mBusinessType = businessTypeEt.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                showMsg("价格不能为空");
                return;
            } else {
                try {
                    // Double.valueOf parses the trimmed text. For example, "12.5" gives 12.5 and
                    // "1e3" gives 1000.0, while "abc" throws NumberFormatException, which is
                    // caught here and reported as an invalid price.
                    mPrice = Double.valueOf(price);
                } catch (Exception e) {
                    showMsg("无效的价格");
                    return;
                }
            }
            if (TextUtils.isEmpty(mPhone)) {
                showMsg("目标手机号或认证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(mBusinessType)) {
                showMsg("业务类型不能为空");
                return;
            }
            // Reached only with all three fields valid. It hides the keyboard, shows a cancellable
            // loading indicator, sends the request with the fixed account id, and then closes the
            // dialog. The outcome arrives later in sellProjectRet.
            KeyboardUtils.hideSoftInput(this);
            ToolUtils.showLoadingCanCancel(this);
            presenter.sellProject(BUSINESS_ACCOUNT, mPhone, mPrice, mBusinessType);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * message: 退出登陆的dialog
     */
    private void showLogoutDialog() {
        // Confirmation dialog anchored to the bottom edge, full width and wrap-content height,
        // with the window padding removed so it spans edge to edge.
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_clear, null);
        TextView sureView = view.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView disView = view.findViewById(R.id.tv_set_clear_dis_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view);
        // Not cancelable, so back or outside taps cannot close it; only its two buttons can.
        dialog.setCancelable(false);
        sureView.setText("退出登录");
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before asking the presenter to log out. The server reply comes
                // back through setLoginout.
                dialog.cancel();
                presenter.Loginout();
            }
        });
        disView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 清空缓存，并退出登录
     **/
    @Override
    public void setLoginout(CommonBean commonBean) {
        // Cleanup runs only when the reply's retFlag equals "1". For any other flag, nothing is
        // cleared and the screen stays open.
        if (commonBean.getRetFlag().equals("1")) {
            // Alibc logout runs asynchronously. Only success produces a toast, and the local
            // cleanup below proceeds without waiting for it.
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    Toast.makeText(SpaceManagementActivity.this, "登出成功 ", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            // Resets the static session state in SealsApplication, clears the login manager and
            // push helper caches, removes the push alias, and wipes the "Login" preferences. After
            // that, the IM client session is logged out.
            SealsApplication.isLogin = false;
            SealsApplication.NORDELIN_TOKEN = "";
            NordelinLoginManager.getInstance().clear();
            NordelinPushMessageHelper.getInstance().clear();
            SealsApplication.TOKEN = "";
            SealsApplication.level = 0;
            SealsApplication.deleteAlias();
            spUtil.clear();
            JMessageClient.logout();
            // Posting LogoutEvent as sticky lets subscribers that register after this screen
            // finishes still receive it.
            EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
            EventBus.getDefault().postSticky(new LogoutEvent());
            // Removes the stored WeChat authorization through the share SDK. All four listener
            // callbacks are empty, so the outcome does not affect the rest of logout.
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
            // The result must be set before finish() for the caller to receive it. The caller gets
            // code 3009 with an empty Intent.
            setResult(3009, new Intent());
            this.finish();
        }
    }

    @Override
    public void sellProjectRet() {
        // Called by the presenter once a business-pay submission succeeds, and shows a
        // confirmation message.
        showMsg("提交成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the image-management screen's result is relayed. Its resultCode becomes this
        // activity's result, for example RESULT_OK from the child becomes RESULT_OK for the
        // caller, while the child's data Intent is not forwarded. The relayed code takes effect
        // when this screen later finishes, unless setLoginout overrides it with its own result
        // first.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPACE_MANAGEMENT_REQUEST_CODE) {
            setResult(resultCode);
        }
    }

}
