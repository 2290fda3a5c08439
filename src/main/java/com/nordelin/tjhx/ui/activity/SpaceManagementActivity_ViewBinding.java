/*
 * Looks up the space management screen's views in an inflated hierarchy, stores them in the
 * activity's fields, and routes clicks on 37 of them to the activity's single onClick method;
 * unbind later undoes all of it. The constructor runs once and walks a fixed sequence of blocks.
 * Most blocks fetch a boundary view as a plain View, then fetch a row, cast it to LinearLayout,
 * keep a private copy of it and attach a debounced click listener. The activity's fields and the
 * private view copies are the shared state. unbind may be called at most once, after the
 * constructor has returned, and clears both.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

/**
 * 空间管理页面 ui 注解绑定类。
 *
 * @see com.nordelin.tjhx.ui.activity.SpaceManagementActivity
 */
public class SpaceManagementActivity_ViewBinding implements Unbinder {
    /**
     * ui 绑定的目标空间管理页面。
     *
     * @see com.nordelin.tjhx.ui.activity.SpaceManagementActivity
     */
    private SpaceManagementActivity target;

    /**
     * Private copies of every view that received a click listener, kept so unbind can detach those
     * listeners. Two listened views (the back button and the logout text) have no activity field
     * at all, and unbind clears the activity fields before it reaches the listeners, so these
     * copies are the handles it uses.
     */
    private View houseShootingView;

    private View worksMgtView;

    private View pointCloudMgtView;

    private View musicMgtView;

    private View myMapMgtView;

    private View walletView;

    private View receivingView;

    private View daihuoView;

    private View incomeView;

    private View quotationMgtView;

    private View quotationListView;

    private View sentContractsView;

    private View receivedContractsView;

    private View decorationMarketView;

    private View designQuotationMgtView;

    private View customerView;

    private View discountsView;

    private View shootingView;

    private View ordersView;

    private View businessPayView;

    private View adMgtView;

    private View adWalletView;

    private View adOrderPlaceView;

    private View dataPlanView;

    private View customerPromotionView;

    private View commissionPlanView;

    private View commissionPlanInvolvedView;

    private View instructionsView;

    private View promotionView;

    private View imageView;

    private View tujingkaView;

    private View merchantView;

    private View merchandiseReleaseMgtView;

    private View promotionTaskView;

    private View taskHallView;

    /**
     * Back button, bound only for its click. The activity gets no field for it, so this reference
     * is the only handle the binding keeps for detaching its listener.
     */
    private View btnBackView;

    /**
     * Same role as btnBackView, for the logout text view.
     */
    private View tvLogoutView;

    /**
     * Binds an activity to its own window. Passing the decor view makes every lookup search the
     * whole window, so the activity's content must already be set. Otherwise the first required
     * lookup finds nothing and throws.
     */
    @UiThread
    public SpaceManagementActivity_ViewBinding(SpaceManagementActivity target) {
        // Delegates to the two-argument constructor, so both entry points share one binding
        // sequence.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds all views under source in one pass and must run on the main thread. A missing id, or a
     * row that is not a LinearLayout, throws IllegalStateException, so a half-built binding object
     * never reaches the caller, though activity fields assigned before the failure stay assigned.
     * The string after each id only feeds that exception's message. For example, if the layout
     * lacks the wallet row, the call throws with a message naming field 'llWallet' and method
     * 'onClick'.
     */
    @UiThread
    public SpaceManagementActivity_ViewBinding(final SpaceManagementActivity target, View source) {
        // Kept so unbind can reach the activity again and can detect a second call.
        this.target = target;

        // Reused scratch variable that each clickable block reassigns. The anonymous listeners
        // capture target, not this variable, so overwriting it in the next block does not change
        // earlier listeners.
        View view;
        // Boundary views are stored as plain View, with no cast and no listener, so any view type
        // carrying this id is accepted.
        target.boundaryHouseShooting = Utils.findRequiredView(source, R.id.boundary_house_shooting, "field 'boundaryHouseShooting'");
        // Fetched as a plain View first because the same object has three uses: the cast activity
        // field, the private copy for unbind, and the listener.
        view = Utils.findRequiredView(source, R.id.ll_house_shooting, "field 'llHouseShooting' and method 'onClick'");
        // castView checks the view's type against LinearLayout. The id and the field description
        // are passed again only to build the error message if the cast fails.
        target.llHouseShooting = Utils.castView(view, R.id.ll_house_shooting, "field 'llHouseShooting'", LinearLayout.class);
        // Saved so unbind can later call setOnClickListener(null) on this exact view.
        houseShootingView = view;
        // DebouncingOnClickListener runs doClick only while clicks are enabled, then disables them
        // until a re-enable posted to the main thread runs. That flag is shared by every such
        // listener. So two taps landing before the post runs, even on two different rows, produce
        // a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row forwards to the same activity method with the tapped view, so which
                // row was pressed is known only from the view passed in.
                target.onClick(p0);
            }
        });
        // Same pattern as the block above: boundary first, then the row, its saved copy and its
        // listener. The blocks below differ only in ids and field names.
        target.boundaryWorksMgt = Utils.findRequiredView(source, R.id.boundary_works_mgt, "field 'boundaryWorksMgt'");
        view = Utils.findRequiredView(source, R.id.ll_works_mgt, "field 'llWorksMgt' and method 'onClick'");
        target.llWorksMgt = Utils.castView(view, R.id.ll_works_mgt, "field 'llWorksMgt'", LinearLayout.class);
        worksMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryPointCloudMgt = Utils.findRequiredView(source, R.id.boundary_point_cloud_mgt, "field 'boundaryPointCloudMgt'");
        view = Utils.findRequiredView(source, R.id.ll_point_cloud_mgt, "field 'llPointCloudMgt' and method 'onClick'");
        target.llPointCloudMgt = Utils.castView(view, R.id.ll_point_cloud_mgt, "field 'llPointCloudMgt'", LinearLayout.class);
        pointCloudMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryMusicMgt = Utils.findRequiredView(source, R.id.boundary_music_mgt, "field 'boundaryMusicMgt'");
        view = Utils.findRequiredView(source, R.id.ll_music_mgt, "field 'llMusicMgt' and method 'onClick'");
        target.llMusicMgt = Utils.castView(view, R.id.ll_music_mgt, "field 'llMusicMgt'", LinearLayout.class);
        musicMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryMyMapMgt = Utils.findRequiredView(source, R.id.boundary_my_map_mgt, "field 'boundaryMyMapMgt'");
        view = Utils.findRequiredView(source, R.id.ll_my_map_mgt, "field 'llMyMapMgt' and method 'onClick'");
        target.llMyMapMgt = Utils.castView(view, R.id.ll_my_map_mgt, "field 'llMyMapMgt'", LinearLayout.class);
        myMapMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryWallet = Utils.findRequiredView(source, R.id.boundary_wallet, "field 'boundaryWallet'");
        view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
        target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryReceiving = Utils.findRequiredView(source, R.id.boundary_receiving, "field 'boundaryReceiving'");
        view = Utils.findRequiredView(source, R.id.ll_receiving, "field 'llReceiving' and method 'onClick'");
        target.llReceiving = Utils.castView(view, R.id.ll_receiving, "field 'llReceiving'", LinearLayout.class);
        receivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryDaihuo = Utils.findRequiredView(source, R.id.boundary_daihuo, "field 'boundaryDaihuo'");
        view = Utils.findRequiredView(source, R.id.ll_daihuo, "field 'llDaihuo' and method 'onClick'");
        target.llDaihuo = Utils.castView(view, R.id.ll_daihuo, "field 'llDaihuo'", LinearLayout.class);
        daihuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryIncome = Utils.findRequiredView(source, R.id.boundary_income, "field 'boundaryIncome'");
        view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onClick'");
        target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
        incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryQuotationMgt = Utils.findRequiredView(source, R.id.boundary_quotation_mgt, "field 'boundaryQuotationMgt'");
        view = Utils.findRequiredView(source, R.id.ll_quotation_mgt, "field 'llQuotationMgt' and method 'onClick'");
        target.llQuotationMgt = Utils.castView(view, R.id.ll_quotation_mgt, "field 'llQuotationMgt'", LinearLayout.class);
        quotationMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryQuotationList = Utils.findRequiredView(source, R.id.boundary_quotation_list, "field 'boundaryQuotationList'");
        view = Utils.findRequiredView(source, R.id.ll_quotation_list, "field 'llQuotationList' and method 'onClick'");
        target.llQuotationList = Utils.castView(view, R.id.ll_quotation_list, "field 'llQuotationList'", LinearLayout.class);
        quotationListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundarySentContracts = Utils.findRequiredView(source, R.id.boundary_sent_contracts, "field 'boundarySentContracts'");
        view = Utils.findRequiredView(source, R.id.ll_sent_contracts, "field 'llSentContracts' and method 'onClick'");
        target.llSentContracts = Utils.castView(view, R.id.ll_sent_contracts, "field 'llSentContracts'", LinearLayout.class);
        sentContractsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryReceivedContracts = Utils.findRequiredView(source, R.id.boundary_received_contracts, "field 'boundaryReceivedContracts'");
        view = Utils.findRequiredView(source, R.id.ll_received_contracts, "field 'llReceivedContracts' and method 'onClick'");
        target.llReceivedContracts = Utils.castView(view, R.id.ll_received_contracts, "field 'llReceivedContracts'", LinearLayout.class);
        receivedContractsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryDecorationMarket = Utils.findRequiredView(source, R.id.boundary_decoration_market, "field 'boundaryDecorationMarket'");
        view = Utils.findRequiredView(source, R.id.ll_decoration_market, "field 'llDecorationMarket' and method 'onClick'");
        target.llDecorationMarket = Utils.castView(view, R.id.ll_decoration_market, "field 'llDecorationMarket'", LinearLayout.class);
        decorationMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryDesignQuotationMgt = Utils.findRequiredView(source, R.id.boundary_design_quotation_mgt, "field 'boundaryDesignQuotationMgt'");
        view = Utils.findRequiredView(source, R.id.ll_design_quotation_mgt, "field 'llDesignQuotationMgt' and method 'onClick'");
        target.llDesignQuotationMgt = Utils.castView(view, R.id.ll_design_quotation_mgt, "field 'llDesignQuotationMgt'", LinearLayout.class);
        designQuotationMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryCustomer = Utils.findRequiredView(source, R.id.boundary_customer, "field 'boundaryCustomer'");
        view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onClick'");
        target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryDiscounts = Utils.findRequiredView(source, R.id.boundary_discounts, "field 'boundaryDiscounts'");
        view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onClick'");
        target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
        discountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryShooting = Utils.findRequiredView(source, R.id.boundary_shooting, "field 'boundaryShooting'");
        view = Utils.findRequiredView(source, R.id.ll_shooting, "field 'llShooting' and method 'onClick'");
        target.llShooting = Utils.castView(view, R.id.ll_shooting, "field 'llShooting'", LinearLayout.class);
        shootingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From this block on, the boundary fetched in a block does not share the row's name
        // (boundaryImage beside llOrders, boundaryOrders beside llBusinessPay). Each lookup is
        // independent, so this grouping only sets the lookup order; each field still receives the
        // view with its own id.
        target.boundaryImage = Utils.findRequiredView(source, R.id.boundary_image, "field 'boundaryImage'");
        view = Utils.findRequiredView(source, R.id.ll_orders, "field 'llOrders' and method 'onClick'");
        target.llOrders = Utils.castView(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
        ordersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // boundaryOrders is fetched here, one block after the orders row itself. unbind clears the
        // fields in this same interleaved order.
        target.boundaryOrders = Utils.findRequiredView(source, R.id.boundary_orders, "field 'boundaryOrders'");
        view = Utils.findRequiredView(source, R.id.ll_business_pay, "field 'llBusinessPay' and method 'onClick'");
        target.llBusinessPay = Utils.castView(view, R.id.ll_business_pay, "field 'llBusinessPay'", LinearLayout.class);
        businessPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryBusinessPay = Utils.findRequiredView(source, R.id.boundary_business_pay, "field 'boundaryBusinessPay'");
        view = Utils.findRequiredView(source, R.id.ll_ad_mgt, "field 'llAdMgt' and method 'onClick'");
        target.llAdMgt = Utils.castView(view, R.id.ll_ad_mgt, "field 'llAdMgt'", LinearLayout.class);
        adMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryAdMgt = Utils.findRequiredView(source, R.id.boundary_ad_mgt, "field 'boundaryAdMgt'");
        view = Utils.findRequiredView(source, R.id.ll_ad_wallet, "field 'llAdWallet' and method 'onClick'");
        target.llAdWallet = Utils.castView(view, R.id.ll_ad_wallet, "field 'llAdWallet'", LinearLayout.class);
        adWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryAdWallet = Utils.findRequiredView(source, R.id.boundary_ad_wallet, "field 'boundaryAdWallet'");
        view = Utils.findRequiredView(source, R.id.ll_ad_order_place, "field 'llAdOrderPlace' and method 'onClick'");
        target.llAdOrderPlace = Utils.castView(view, R.id.ll_ad_order_place, "field 'llAdOrderPlace'", LinearLayout.class);
        adOrderPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryAdOrderPlace = Utils.findRequiredView(source, R.id.boundary_ad_order_place, "field 'boundaryAdOrderPlace'");
        view = Utils.findRequiredView(source, R.id.ll_data_plan, "field 'llDataPlan' and method 'onClick'");
        target.llDataPlan = Utils.castView(view, R.id.ll_data_plan, "field 'llDataPlan'", LinearLayout.class);
        dataPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryDataPlan = Utils.findRequiredView(source, R.id.boundary_data_plan, "field 'boundaryDataPlan'");
        view = Utils.findRequiredView(source, R.id.ll_customer_promotion, "field 'llCustomerPromotion' and method 'onClick'");
        target.llCustomerPromotion = Utils.castView(view, R.id.ll_customer_promotion, "field 'llCustomerPromotion'", LinearLayout.class);
        customerPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryCustomerPromotion = Utils.findRequiredView(source, R.id.boundary_customer_promotion, "field 'boundaryCustomerPromotion'");
        view = Utils.findRequiredView(source, R.id.ll_commission_plan, "field 'llCommissionPlan' and method 'onClick'");
        target.llCommissionPlan = Utils.castView(view, R.id.ll_commission_plan, "field 'llCommissionPlan'", LinearLayout.class);
        commissionPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No boundary is fetched for the commission-plan-involved row. The boundary in this block
        // is boundaryCommissionPlan, and the next block moves on to instructions.
        target.boundaryCommissionPlan = Utils.findRequiredView(source, R.id.boundary_commission_plan, "field 'boundaryCommissionPlan'");
        view = Utils.findRequiredView(source, R.id.ll_commission_plan_involved, "field 'llCommissionPlanInvolved' and method 'onClick'");
        target.llCommissionPlanInvolved = Utils.castView(view, R.id.ll_commission_plan_involved, "field 'llCommissionPlanInvolved'", LinearLayout.class);
        commissionPlanInvolvedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryInstructions = Utils.findRequiredView(source, R.id.boundary_instructions, "field 'boundaryInstructions'");
        view = Utils.findRequiredView(source, R.id.ll_instructions, "field 'llInstructions' and method 'onClick'");
        target.llInstructions = Utils.castView(view, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
        instructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryPromotion = Utils.findRequiredView(source, R.id.boundary_promotion, "field 'boundaryPromotion'");
        view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onClick'");
        target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        promotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No boundary is fetched in this block or the next, so these two rows are bound on their
        // own.
        view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onClick'");
        target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tujingka, "field 'llTujingka' and method 'onClick'");
        // The tujingka row follows the same cast, save and listener steps as every other row.
        target.llTujingka = Utils.castView(view, R.id.ll_tujingka, "field 'llTujingka'", LinearLayout.class);
        tujingkaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryMerchant = Utils.findRequiredView(source, R.id.boundary_merchant, "field 'boundaryMerchant'");
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        merchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryMerchandiseReleaseMgt = Utils.findRequiredView(source, R.id.boundary_merchandise_release_mgt, "field 'boundaryMerchandiseReleaseMgt'");
        view = Utils.findRequiredView(source, R.id.ll_merchandise_release_mgt, "field 'llMerchandiseReleaseMgt' and method 'onClick'");
        target.llMerchandiseReleaseMgt = Utils.castView(view, R.id.ll_merchandise_release_mgt, "field 'llMerchandiseReleaseMgt'", LinearLayout.class);
        merchandiseReleaseMgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the LinearLayout cast in one call. llTask
        // gets no listener, so no plain View copy is needed for unbind.
        target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
        // The promotion task row is the clickable one, bound right after its non-clickable llTask
        // neighbour.
        view = Utils.findRequiredView(source, R.id.ll_promotion_task, "field 'llPromotionTask' and method 'onClick'");
        target.llPromotionTask = Utils.castView(view, R.id.ll_promotion_task, "field 'llPromotionTask'", LinearLayout.class);
        promotionTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryTaskHall = Utils.findRequiredView(source, R.id.boundary_task_hall, "field 'boundaryTaskHall'");
        view = Utils.findRequiredView(source, R.id.ll_task_hall, "field 'llTaskHall' and method 'onClick'");
        // The last row stored on the activity. Only the two listener-only views follow.
        target.llTaskHall = Utils.castView(view, R.id.ll_task_hall, "field 'llTaskHall'", LinearLayout.class);
        taskHallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only. The description names just the method because no activity
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The final lookup. Like the back button, this view feeds the shared onClick but is not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of the method can still write
        // to the activity.
        SpaceManagementActivity target = this.target;
        if (target == null) {
            // Guards against a second call. For example, unbind() followed by unbind() fails on
            // the second call with "Bindings already cleared.", because the first call left target
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the binding object no longer references the activity, whatever happens in
        // the writes below.
        this.target = null;

        // Nulls every activity field the constructor assigned, in the same order, so the activity
        // no longer holds these views. The back button and logout text are absent because they
        // were never stored on the activity.
        target.boundaryHouseShooting = null;
        target.llHouseShooting = null;
        target.boundaryWorksMgt = null;
        target.llWorksMgt = null;
        target.boundaryPointCloudMgt = null;
        target.llPointCloudMgt = null;
        target.boundaryMusicMgt = null;
        target.llMusicMgt = null;
        target.boundaryMyMapMgt = null;
        target.llMyMapMgt = null;
        target.boundaryWallet = null;
        target.llWallet = null;
        target.boundaryReceiving = null;
        target.llReceiving = null;
        target.boundaryDaihuo = null;
        target.llDaihuo = null;
        target.boundaryIncome = null;
        target.llIncome = null;
        target.boundaryQuotationMgt = null;
        target.llQuotationMgt = null;
        target.boundaryQuotationList = null;
        target.llQuotationList = null;
        target.boundarySentContracts = null;
        target.llSentContracts = null;
        target.boundaryReceivedContracts = null;
        target.llReceivedContracts = null;
        target.boundaryDecorationMarket = null;
        target.llDecorationMarket = null;
        target.boundaryDesignQuotationMgt = null;
        target.llDesignQuotationMgt = null;
        target.boundaryCustomer = null;
        target.llCustomer = null;
        target.boundaryDiscounts = null;
        target.llDiscounts = null;
        target.boundaryShooting = null;
        target.llShooting = null;
        // This clears the boundary fetched in the orders block. The line after it clears the
        // orders row.
        target.boundaryImage = null;
        target.llOrders = null;
        target.boundaryOrders = null;
        target.llBusinessPay = null;
        target.boundaryBusinessPay = null;
        target.llAdMgt = null;
        target.boundaryAdMgt = null;
        target.llAdWallet = null;
        target.boundaryAdWallet = null;
        target.llAdOrderPlace = null;
        target.boundaryAdOrderPlace = null;
        target.llDataPlan = null;
        target.boundaryDataPlan = null;
        target.llCustomerPromotion = null;
        target.boundaryCustomerPromotion = null;
        target.llCommissionPlan = null;
        target.boundaryCommissionPlan = null;
        target.llCommissionPlanInvolved = null;
        target.boundaryInstructions = null;
        target.llInstructions = null;
        target.boundaryPromotion = null;
        target.llPromotion = null;
        // llImage and llTujingka are cleared here, matching their position in the binding order.
        // Neither has a boundary field to clear.
        target.llImage = null;
        target.llTujingka = null;
        target.boundaryMerchant = null;
        target.llMerchant = null;
        target.boundaryMerchandiseReleaseMgt = null;
        target.llMerchandiseReleaseMgt = null;
        // llTask is cleared like the other fields, though it has no listener to detach below.
        target.llTask = null;
        target.llPromotionTask = null;
        target.boundaryTaskHall = null;
        target.llTaskHall = null;

        // Detaching each listener drops the anonymous listener, which holds the activity through
        // its captured target. Nulling the copy then drops the view. All 37 copies are non-null
        // here, because the constructor either assigns every one or throws before this object
        // exists.
        houseShootingView.setOnClickListener(null);
        houseShootingView = null;
        worksMgtView.setOnClickListener(null);
        worksMgtView = null;
        pointCloudMgtView.setOnClickListener(null);
        pointCloudMgtView = null;
        musicMgtView.setOnClickListener(null);
        musicMgtView = null;
        myMapMgtView.setOnClickListener(null);
        myMapMgtView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        receivingView.setOnClickListener(null);
        receivingView = null;
        daihuoView.setOnClickListener(null);
        daihuoView = null;
        incomeView.setOnClickListener(null);
        incomeView = null;
        quotationMgtView.setOnClickListener(null);
        quotationMgtView = null;
        quotationListView.setOnClickListener(null);
        quotationListView = null;
        sentContractsView.setOnClickListener(null);
        sentContractsView = null;
        receivedContractsView.setOnClickListener(null);
        receivedContractsView = null;
        decorationMarketView.setOnClickListener(null);
        decorationMarketView = null;
        designQuotationMgtView.setOnClickListener(null);
        designQuotationMgtView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        discountsView.setOnClickListener(null);
        discountsView = null;
        shootingView.setOnClickListener(null);
        shootingView = null;
        ordersView.setOnClickListener(null);
        ordersView = null;
        businessPayView.setOnClickListener(null);
        businessPayView = null;
        adMgtView.setOnClickListener(null);
        adMgtView = null;
        adWalletView.setOnClickListener(null);
        adWalletView = null;
        adOrderPlaceView.setOnClickListener(null);
        adOrderPlaceView = null;
        dataPlanView.setOnClickListener(null);
        dataPlanView = null;
        customerPromotionView.setOnClickListener(null);
        customerPromotionView = null;
        commissionPlanView.setOnClickListener(null);
        commissionPlanView = null;
        commissionPlanInvolvedView.setOnClickListener(null);
        commissionPlanInvolvedView = null;
        instructionsView.setOnClickListener(null);
        instructionsView = null;
        promotionView.setOnClickListener(null);
        promotionView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        tujingkaView.setOnClickListener(null);
        tujingkaView = null;
        merchantView.setOnClickListener(null);
        merchantView = null;
        merchandiseReleaseMgtView.setOnClickListener(null);
        merchandiseReleaseMgtView = null;
        promotionTaskView.setOnClickListener(null);
        promotionTaskView = null;
        taskHallView.setOnClickListener(null);
        taskHallView = null;
        // The two listener-only views are detached last, through their private copies, which are
        // the binding's only references to them.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        // The last cleanup step. After it, the binding holds no views, listeners or activity, and
        // any further unbind call throws.
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
