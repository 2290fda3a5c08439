/*
 * Wires DecorationMgtActivity's fields to views found under a root view and sends taps on six
 * views to its onClick through debouncing listeners. Each clickable view is also kept in a field
 * here, so that unbind can later detach its listener. unbind nulls the activity's view fields and
 * these references, and a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class DecorationMgtActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private DecorationMgtActivity target;

  private View view2131362029;

  private View view2131364039;

  private View view2131364040;

  private View view2131362957;

  private View view2131364014;

  private View view2131362644;

  @UiThread
  public DecorationMgtActivity_ViewBinding(DecorationMgtActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationMgtActivity_ViewBinding(final DecorationMgtActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // another type.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    // Views that are both fields and click targets are found once, cast, kept for unbind, then
    // given their listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view2131362029 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, on top of the
    // activity's own isInvalidClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131364039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2131364014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryFilter2 = Utils.findRequiredView(source, R.id.boundary_filter2, "field 'boundaryFilter2'");
    // tv_filter2, ll_location_switch and iv_map_search only carry the click handler; the activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    view2131364040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    view2131362957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onClick'");
    view2131362644 = view;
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
    DecorationMgtActivity target = this.target;
    // A second call fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.boundaryFilter = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.boundaryFilter2 = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131364039.setOnClickListener(null);
    view2131364039 = null;
    view2131364014.setOnClickListener(null);
    view2131364014 = null;
    view2131364040.setOnClickListener(null);
    view2131364040 = null;
    view2131362957.setOnClickListener(null);
    view2131362957 = null;
    view2131362644.setOnClickListener(null);
    view2131362644 = null;
  }
}
