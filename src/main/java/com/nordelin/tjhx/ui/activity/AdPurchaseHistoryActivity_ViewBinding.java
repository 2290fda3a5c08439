/*
 * Fills AdPurchaseHistoryActivity's six view fields (back button, tab strip, pager and three cost
 * texts) by id from a root view, and releases them again. The one-argument constructor takes the
 * window's decor view as the root. Each required lookup passes the field's name so a failure can
 * say which view is missing. unbind nulls target first and then each field, so it works only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.nordelin.tjhx.view.ViewPagerForScrollView;

public class AdPurchaseHistoryActivity_ViewBinding implements Unbinder {
  private AdPurchaseHistoryActivity target;

  @UiThread
  public AdPurchaseHistoryActivity_ViewBinding(AdPurchaseHistoryActivity target) {
    // The activity's content view must already be set, or these required lookups will not find
    // their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPurchaseHistoryActivity_ViewBinding(AdPurchaseHistoryActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_costs, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    target.tvCostLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_cost_last_month, "field 'tvCostLastMonth'", TextView.class);
    target.tvCostCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_cost_current_month, "field 'tvCostCurrentMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPurchaseHistoryActivity target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvCostTotal = null;
    target.tvCostLastMonth = null;
    target.tvCostCurrentMonth = null;
  }
}
