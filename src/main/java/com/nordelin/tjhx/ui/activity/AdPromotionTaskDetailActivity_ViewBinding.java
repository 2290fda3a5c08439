/*
 * Wires an AdPromotionTaskDetailActivity to its layout. It finds sixteen views and stores them in
 * the activity's fields. Clicks on the back button, the region row and the save button all go to
 * the activity's onClick, which tells them apart by view id. unbind clears every field and removes
 * the three listeners, and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdPromotionTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second call can be detected.
   */
  private AdPromotionTaskDetailActivity target;

  /**
   * None of the three click targets has a field in the activity, so these references are the only
   * way unbind can reach their listeners.
   */
  private View btnBackView;

  private View llRegionView;

  private View tvSaveView;

  @UiThread
  public AdPromotionTaskDetailActivity_ViewBinding(AdPromotionTaskDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPromotionTaskDetailActivity_ViewBinding(final AdPromotionTaskDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here with the quoted field
    // name, so the activity never receives a null view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvClickPrice = Utils.findRequiredViewAsType(source, R.id.tv_click_price, "field 'tvClickPrice'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBudgetSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_budget_surplus_num, "field 'tvBudgetSurplusNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // boundaryRange is declared as a plain View, so this lookup needs no cast.
    target.boundaryRange = Utils.findRequiredView(source, R.id.boundary_range, "field 'boundaryRange'");
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Clicks pass through a debouncing listener and then into the activity's onClick, which
    // ignores save and region taps until the task details have loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    AdPromotionTaskDetailActivity target = this.target;
    // A second unbind throws here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that a failure later in this method still counts as unbound.
    this.target = null;

    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvRegion = null;
    target.tvRange = null;
    target.tvClickPrice = null;
    target.tvIncome = null;
    target.tvBudgetSurplusNum = null;
    target.ivQrCode = null;
    target.llQrCode = null;
    target.tvEnd = null;
    target.boundaryRange = null;
    target.llRange = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
