/*
 * Binds the views of MyMerchandiseMgtActivity into its fields and routes clicks on fourteen views
 * to the activity's single onClick(View) method. The constructor looks up every id under a root
 * view, fills the activity's fields, and keeps its own reference to each clickable view. unbind()
 * later clears those fields, removes the listeners and drops the stored views. The activity must
 * hold this object from construction until unbind(), and unbind() may run only once.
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

public class MyMerchandiseMgtActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Null means the bindings are already cleared, and a
   * second unbind() checks for this.
   */
  private MyMerchandiseMgtActivity target;

  /**
   * Each clickable view is kept in a field like this so unbind() can detach its listener. Views
   * that only fill a field in the activity are not stored here.
   */
  private View tvPromotionTimeView;

  private View llAddPromotionTimeView;

  private View btnBackView;

  private View rlWorkView;

  private View rlAddGoodsView;

  private View tvEditTagView;

  private View tvAdPlaceOrderView;

  private View tvConfirmView;

  private View tvProtocolView;

  private View tvGoodsPromotionTutorialView;

  private View llStep1View;

  private View llStep2View;

  private View llStep3View;

  private View llStep4View;

  @UiThread
  public MyMerchandiseMgtActivity_ViewBinding(MyMerchandiseMgtActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMerchandiseMgtActivity_ViewBinding(final MyMerchandiseMgtActivity target, View source) {
    // Stored first so unbind() can reach the activity later.
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The description string names both the field and the method so a failed lookup reports
    // everything this id was needed for. The view is found once, cast into the field, stored for
    // unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_promotion_time, "field 'tvPromotionTime' and method 'onClick'");
    target.tvPromotionTime = Utils.castView(view, R.id.tv_promotion_time, "field 'tvPromotionTime'", TextView.class);
    tvPromotionTimeView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous debounced
    // click has been re-enabled on the main thread. This holds across all such listeners, so two
    // buttons tapped in the same frame trigger only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_promotion_time, "field 'llAddPromotionTime' and method 'onClick'");
    target.llAddPromotionTime = Utils.castView(view, R.id.ll_add_promotion_time, "field 'llAddPromotionTime'", LinearLayout.class);
    llAddPromotionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only bindings with no click handler, so no View reference is kept for them. A wrong
    // view type at any id fails the typed lookup.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llAddGoods = Utils.findRequiredViewAsType(source, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.cbStep1 = Utils.findRequiredViewAsType(source, R.id.cb_step_1, "field 'cbStep1'", CheckBox.class);
    target.cbStep2 = Utils.findRequiredViewAsType(source, R.id.cb_step_2, "field 'cbStep2'", CheckBox.class);
    target.cbStep3 = Utils.findRequiredViewAsType(source, R.id.cb_step_3, "field 'cbStep3'", CheckBox.class);
    target.cbStep4 = Utils.findRequiredViewAsType(source, R.id.cb_step_4, "field 'cbStep4'", CheckBox.class);
    // Method-only binding. The activity has no field for this id, so the view exists here only as
    // btnBackView. The activity tells the source apart with view.getId().
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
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
    // The four step rows share the activity's onClick like every other clickable view here. Only
    // the id tells them apart from the step checkboxes bound above.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything. A repeated call
    // then throws at once instead of writing nulls again.
    MyMerchandiseMgtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views so its fields no longer point at this layout
    // after unbind.
    target.ivCover = null;
    target.tvPromotionTime = null;
    target.llAddPromotionTime = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.llAddGoods = null;
    target.llGoodsInfo = null;
    target.tvProfile = null;
    target.llPrice = null;
    target.tvSalePrice = null;
    target.tvMarketPrice = null;
    target.tvProjectName = null;
    target.llProtocol = null;
    target.cbAgreement = null;
    target.cbStep1 = null;
    target.cbStep2 = null;
    target.cbStep3 = null;
    target.cbStep4 = null;

    // Each stored view has its listener set to null before the reference is dropped, so the view
    // stops calling back into the activity. These calls assume the constructor finished, since
    // every stored view is used without a null check.
    tvPromotionTimeView.setOnClickListener(null);
    tvPromotionTimeView = null;
    llAddPromotionTimeView.setOnClickListener(null);
    llAddPromotionTimeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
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
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvGoodsPromotionTutorialView.setOnClickListener(null);
    tvGoodsPromotionTutorialView = null;
    llStep1View.setOnClickListener(null);
    llStep1View = null;
    llStep2View.setOnClickListener(null);
    llStep2View = null;
    llStep3View.setOnClickListener(null);
    llStep3View = null;
    llStep4View.setOnClickListener(null);
    llStep4View = null;
  }
}
