/*
 * Wires an AdCostRecordsActivity to its layout: the constructor finds the title, list, empty view,
 * wifi bar, boundary anchor and the time and position controls, assigns them to the activity, and
 * attaches debounced click listeners to tv_time, tv_position and btn_back that all forward to the
 * activity's single onClick. The clickable views are kept here so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdCostRecordsActivity_ViewBinding implements Unbinder {
  private AdCostRecordsActivity target;

  private View tvTimeView;

  private View tvPositionView;

  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  @UiThread
  public AdCostRecordsActivity_ViewBinding(AdCostRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCostRecordsActivity_ViewBinding(final AdCostRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mExpandableListView'", ExpandableListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // Bound as a plain View because the activity uses it only as the anchor for its drop-down
    // popups.
    target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");
    // tv_time is both a field and a click source, so the found view is cast for the field and also
    // kept for unbinding; tv_position below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    // btn_back only carries a click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    AdCostRecordsActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mExpandableListView = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.vBoundary = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvPosition = null;
    target.ivPosition = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
