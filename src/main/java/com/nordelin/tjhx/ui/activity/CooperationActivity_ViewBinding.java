/*
 * Connects the clickable views of the cooperation layout to CooperationActivity.onClick and later
 * disconnects them. Construction, with the activity alone or with an explicit root view, looks up
 * each view by id and fails fast if one is absent. It then attaches a DebouncingOnClickListener
 * that forwards the tapped view to the activity. The found views are kept in fields only so that
 * unbind can detach those listeners and drop the references. One bind-unbind cycle is supported: a
 * second unbind throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

/**
 * Implements Unbinder so its owner can release the bindings through that interface without knowing
 * the concrete class.
 */
public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released,
   * which is what the guard in unbind checks.
   */
  private CooperationActivity target;
  /**
   * Each of these view fields is assigned once in the constructor and nulled in unbind, and no
   * other method here reads them, so their declaration order has no effect.
   */
  private View llDecorationMerchant;

  private View llAdAgency;

  private View llAdPromotion;

  private View llPointCloudPromotion;

  private View llPointCloudUser;

  private View llPromotionAgency;

  private View llShootAgency;

  private View llMallAgency;

  private View llIotPromotion;

  private View llIotUser;

  private View llShopManager;

  private View llTravelHomestay;

  private View llFactoryManager;

  private View llDesignDecoration;

  private View llEngineeringUser;

  private View llGoodStaffCertification;

  private View llPanoramaCreation;

  private View llPanoramaOperation;

  private View llWeimeiClerk;

  private View llAgencyMerchant;

  private View llAgency;

  private View llDecorationUser;

  private View llDesigner;

  private View llCameraman;

  private View llClerk;

  private View llPromotionRecruit;

  private View llAgentJoining;

  private View llMerchantSettle;

  private View llDecorationLeague;

  private View btnBack;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; the layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    // The field is stored for unbind, but the listeners below capture the constructor parameter
    // instead, so clearing this field alone does not stop clicks reaching the activity.
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the id and the description "method
    // 'onClick'", when the view is missing, so a layout that lacks any of these ids fails here
    // rather than at tap time.
    btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, and
    // it shares that state across its instances, so two entries tapped almost together start at
    // most one screen; the activity then applies its ToolUtils check as a second filter.
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which tells the entries apart by v.getId();
        // the listener itself holds no per-view logic.
        target.onClick(v);
      }
    });
    llMerchantSettle = Utils.findRequiredView(source, R.id.ll_merchant_settle, "method 'onClick'");
    llMerchantSettle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llAgentJoining = Utils.findRequiredView(source, R.id.ll_agent_joining, "method 'onClick'");
    llAgentJoining.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPromotionRecruit = Utils.findRequiredView(source, R.id.ll_promotion_recruit, "method 'onClick'");
    llPromotionRecruit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDecorationMerchant = Utils.findRequiredView(source, R.id.ll_decoration_merchant, "method 'onClick'");
    llDecorationMerchant.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views are looked up in a different order from the annotation list; the order has no effect,
    // since each lookup and listener is independent of the others.
    llDesigner = Utils.findRequiredView(source, R.id.ll_designer, "method 'onClick'");
    llDesigner.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llCameraman = Utils.findRequiredView(source, R.id.ll_cameraman, "method 'onClick'");
    llCameraman.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llClerk = Utils.findRequiredView(source, R.id.ll_clerk, "method 'onClick'");
    llClerk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llAgencyMerchant = Utils.findRequiredView(source, R.id.ll_agency_merchant, "method 'onClick'");
    llAgencyMerchant.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llAgency = Utils.findRequiredView(source, R.id.ll_agency, "method 'onClick'");
    llAgency.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDecorationUser = Utils.findRequiredView(source, R.id.ll_decoration_user, "method 'onClick'");
    llDecorationUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDecorationLeague = Utils.findRequiredView(source, R.id.ll_decoration_league, "method 'onClick'");
    llDecorationLeague.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llWeimeiClerk = Utils.findRequiredView(source, R.id.ll_weimei_clerk, "method 'onClick'");
    llWeimeiClerk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llAdAgency = Utils.findRequiredView(source, R.id.ll_ad_agency, "method 'onClick'");
    llAdAgency.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llAdPromotion = Utils.findRequiredView(source, R.id.ll_ad_promotion, "method 'onClick'");
    llAdPromotion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPointCloudPromotion = Utils.findRequiredView(source, R.id.ll_point_cloud_promotion, "method 'onClick'");
    llPointCloudPromotion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPointCloudUser = Utils.findRequiredView(source, R.id.ll_point_cloud_user, "method 'onClick'");
    llPointCloudUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPromotionAgency = Utils.findRequiredView(source, R.id.ll_promotion_agency, "method 'onClick'");
    llPromotionAgency.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llShootAgency = Utils.findRequiredView(source, R.id.ll_shoot_agency, "method 'onClick'");
    llShootAgency.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llMallAgency = Utils.findRequiredView(source, R.id.ll_mall_agency, "method 'onClick'");
    llMallAgency.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llIotPromotion = Utils.findRequiredView(source, R.id.ll_iot_promotion, "method 'onClick'");
    llIotPromotion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llIotUser = Utils.findRequiredView(source, R.id.ll_iot_user, "method 'onClick'");
    llIotUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llShopManager = Utils.findRequiredView(source, R.id.ll_shop_manager, "method 'onClick'");
    llShopManager.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llFactoryManager = Utils.findRequiredView(source, R.id.ll_factory_manager, "method 'onClick'");
    llFactoryManager.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llTravelHomestay = Utils.findRequiredView(source, R.id.ll_travel_homestay, "method 'onClick'");
    llTravelHomestay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDesignDecoration = Utils.findRequiredView(source, R.id.ll_design_decoration, "method 'onClick'");
    llDesignDecoration.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llEngineeringUser = Utils.findRequiredView(source, R.id.ll_engineering_user, "method 'onClick'");
    llEngineeringUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llGoodStaffCertification = Utils.findRequiredView(source, R.id.ll_good_staff_certification, "method 'onClick'");
    llGoodStaffCertification.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPanoramaCreation = Utils.findRequiredView(source, R.id.ll_panorama_creation, "method 'onClick'");
    llPanoramaCreation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPanoramaOperation = Utils.findRequiredView(source, R.id.ll_panorama_operation, "method 'onClick'");
    llPanoramaOperation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // After this last binding, every id in the activity's @OnClick list has a listener; an id
        // added there needs a matching lookup and listener here and a matching release in unbind.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind: target is null only after a previous call, so calling twice
    // throws instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the bindings count as released even if a later step in this method throws.
    target = null;

    // Removing the listener matters more than nulling the field, because the listener still holds
    // the activity through its captured parameter; a view that outlived this binding would
    // otherwise keep the activity reachable and could still deliver clicks to it.
    btnBack.setOnClickListener(null);
    btnBack = null;
    llMerchantSettle.setOnClickListener(null);
    llMerchantSettle = null;
    llAgentJoining.setOnClickListener(null);
    llAgentJoining = null;
    llPromotionRecruit.setOnClickListener(null);
    llPromotionRecruit = null;
    llDecorationMerchant.setOnClickListener(null);
    llDecorationMerchant = null;
    llDesigner.setOnClickListener(null);
    llDesigner = null;
    llCameraman.setOnClickListener(null);
    llCameraman = null;
    llClerk.setOnClickListener(null);
    llClerk = null;
    llAgencyMerchant.setOnClickListener(null);
    llAgencyMerchant = null;
    llAgency.setOnClickListener(null);
    llAgency = null;
    llDecorationUser.setOnClickListener(null);
    llDecorationUser = null;
    llDecorationLeague.setOnClickListener(null);
    llDecorationLeague = null;
    llWeimeiClerk.setOnClickListener(null);
    llWeimeiClerk = null;
    llAdAgency.setOnClickListener(null);
    llAdAgency = null;
    llAdPromotion.setOnClickListener(null);
    llAdPromotion = null;
    llPointCloudPromotion.setOnClickListener(null);
    llPointCloudPromotion = null;
    llPointCloudUser.setOnClickListener(null);
    llPointCloudUser = null;
    llPromotionAgency.setOnClickListener(null);
    llPromotionAgency = null;
    llShootAgency.setOnClickListener(null);
    llShootAgency = null;
    llMallAgency.setOnClickListener(null);
    llMallAgency = null;
    llIotPromotion.setOnClickListener(null);
    llIotPromotion = null;
    llIotUser.setOnClickListener(null);
    llIotUser = null;
    llShopManager.setOnClickListener(null);
    llShopManager = null;
    llFactoryManager.setOnClickListener(null);
    llFactoryManager = null;
    llTravelHomestay.setOnClickListener(null);
    llTravelHomestay = null;
    llDesignDecoration.setOnClickListener(null);
    llDesignDecoration = null;
    llEngineeringUser.setOnClickListener(null);
    llEngineeringUser = null;
    llGoodStaffCertification.setOnClickListener(null);
    llGoodStaffCertification = null;
    llPanoramaCreation.setOnClickListener(null);
    llPanoramaCreation = null;
    llPanoramaOperation.setOnClickListener(null);
    // The release steps mirror the constructor one for one; a view bound there but not released
    // here would keep its listener, and one released here but never bound would throw
    // NullPointerException.
    llPanoramaOperation = null;
  }
}
