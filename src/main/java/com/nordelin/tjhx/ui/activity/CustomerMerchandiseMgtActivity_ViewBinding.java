/*
 * Connects a CustomerMerchandiseMgtActivity to its inflated layout. The constructor looks up each
 * view by id under a root view, stores typed references into the activity's package-visible
 * fields, and routes taps on a set of views to the activity's single onClick(View) method. Views
 * that get a listener are also kept in this object's private fields so unbind() can detach them
 * later. Construction needs the layout to be in place already, and unbind() is meant to run once;
 * it clears both the activity's fields and the listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CustomerMerchandiseMgtActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind(); a null value is how a
   * second unbind() is detected.
   */
  private CustomerMerchandiseMgtActivity target;

  /**
   * Kept only so unbind() can remove its click listener; the other private View fields below serve
   * the same purpose for their ids.
   */
  private View llAddPromotionTimeView;

  private View tvPromotionTimeView;

  private View btnBackView;

  private View llStep1View;

  private View llStep2View;

  private View llStep3View;

  private View llStep4View;

  private View rlWorkView;

  private View rlAddGoodsView;

  private View tvEditTagView;

  private View tvAdPlaceOrderView;

  private View tvConfirmView;

  private View tvGoodsPromotionTutorialView;

  private View tvProtocolView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every required lookup below fails.
   */
  @UiThread
  public CustomerMerchandiseMgtActivity_ViewBinding(CustomerMerchandiseMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup eagerly, so a layout missing any listed id fails here with
   * IllegalStateException rather than later at first use.
   */
  @UiThread
  public CustomerMerchandiseMgtActivity_ViewBinding(final CustomerMerchandiseMgtActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view while it is cast, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not a CheckBox; the quoted text names the field in that error message.
    target.cbStep1 = Utils.findRequiredViewAsType(source, R.id.cb_step_1, "field 'cbStep1'", CheckBox.class);
    target.cbStep2 = Utils.findRequiredViewAsType(source, R.id.cb_step_2, "field 'cbStep2'", CheckBox.class);
    target.cbStep3 = Utils.findRequiredViewAsType(source, R.id.cb_step_3, "field 'cbStep3'", CheckBox.class);
    target.cbStep4 = Utils.findRequiredViewAsType(source, R.id.cb_step_4, "field 'cbStep4'", CheckBox.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llAddGoods = Utils.findRequiredViewAsType(source, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // Views that are both fields and click targets are fetched once with findRequiredView, then
    // cast with castView, so the same instance serves the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_add_promotion_time, "field 'llAddPromotionTime' and method 'onClick'");
    target.llAddPromotionTime = Utils.castView(view, R.id.ll_add_promotion_time, "field 'llAddPromotionTime'", LinearLayout.class);
    llAddPromotionTimeView = view;
    // ButterKnife's debouncing listener drops a further click on any debounced view that arrives
    // before its posted re-enable runs on the main thread, then forwards the tapped view so
    // onClick can tell the source by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_time, "field 'tvPromotionTime' and method 'onClick'");
    target.tvPromotionTime = Utils.castView(view, R.id.tv_promotion_time, "field 'tvPromotionTime'", TextView.class);
    tvPromotionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAvatar and tvUsername are plain fields with no listener attached here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // Click-only views are never assigned to an activity field; the private reference is the only
    // handle kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four step containers ll_step_1 to ll_step_4 receive listeners, while their check boxes
    // cb_step_1 to cb_step_4 were bound above as fields only.
    view = Utils.findRequiredView(source, R.id.ll_step_1, "method 'onClick'");
    llStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step_2, "method 'onClick'");
    llStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step_3, "method 'onClick'");
    llStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step_4, "method 'onClick'");
    llStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work, "method 'onClick'");
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_goods, "method 'onClick'");
    rlAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_tag, "method 'onClick'");
    tvEditTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_place_order, "method 'onClick'");
    tvAdPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_promotion_tutorial, "method 'onClick'");
    tvGoodsPromotionTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener calls the same onClick, so a new clickable id needs a lookup block here plus
    // handling for that id in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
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
    // Copying the field to a local and clearing it first makes a repeated call fail fast with the
    // exception below instead of touching views that were already released.
    CustomerMerchandiseMgtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; activity code that runs
    // after unbind and reads them will see null.
    target.cbStep1 = null;
    target.cbStep2 = null;
    target.cbStep3 = null;
    target.cbStep4 = null;
    target.cbAgreement = null;
    target.ivCover = null;
    target.tvProjectName = null;
    target.llAddGoods = null;
    target.llGoodsInfo = null;
    target.tvProfile = null;
    target.llPrice = null;
    target.tvSalePrice = null;
    target.tvMarketPrice = null;
    target.llAddPromotionTime = null;
    target.tvPromotionTime = null;
    target.ivAvatar = null;
    target.tvUsername = null;

    // Each listener is detached before its reference is dropped, because the listener captures the
    // activity and would otherwise keep it reachable through the view.
    llAddPromotionTimeView.setOnClickListener(null);
    llAddPromotionTimeView = null;
    tvPromotionTimeView.setOnClickListener(null);
    tvPromotionTimeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
    llStep2View.setOnClickListener(null);
    llStep2View = null;
    llStep3View.setOnClickListener(null);
    llStep3View = null;
    llStep4View.setOnClickListener(null);
    llStep4View = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlAddGoodsView.setOnClickListener(null);
    rlAddGoodsView = null;
    tvEditTagView.setOnClickListener(null);
    tvEditTagView = null;
    tvAdPlaceOrderView.setOnClickListener(null);
    tvAdPlaceOrderView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvGoodsPromotionTutorialView.setOnClickListener(null);
    tvGoodsPromotionTutorialView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
