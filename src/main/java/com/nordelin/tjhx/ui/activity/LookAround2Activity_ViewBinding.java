/*
 * Binds the views of a LookAround2Activity to its fields and routes clicks on nine views to the
 * activity's single onClick(View), which must tell them apart by view id. The constructor looks up
 * each view by resource id under a root view, casts it when a field needs a typed widget, and
 * keeps every clickable view in a private field. unbind must follow the constructor once: it nulls
 * the activity's fields, removes the listeners from the kept views, and throws if called again.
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

public class LookAround2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private LookAround2Activity target;

  /**
   * Each viewXXXX field holds one clickable view only so unbind can remove its listener; they are
   * assigned in the constructor in the same order unbind clears them.
   */
  private View view7f0a00ed;

  private View view7f0a0a83;

  private View view7f0a08c7;

  private View view7f0a031d;

  private View view7f0a08ae;

  private View view7f0a08c8;

  private View view7f0a048d;

  private View view7f0a0117;

  private View view7f0a0354;

  @UiThread
  public LookAround2Activity_ViewBinding(LookAround2Activity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAround2Activity_ViewBinding(final LookAround2Activity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click listener.
    View view;
    // The findRequired helpers throw if the id is absent or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    // A clickable view is found as a plain View first, so the same reference can be cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view7f0a00ed = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a0a83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f0a08c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    // The two boundary views are stored as plain View with no cast.
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClick'");
    target.ivAds = Utils.castView(view, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    view7f0a031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view7f0a08ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryFilter2 = Utils.findRequiredView(source, R.id.boundary_filter2, "field 'boundaryFilter2'");
    // From here on the views get a listener but no activity field; the kept references are the
    // only way back to them.
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    view7f0a08c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    view7f0a048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onClick'");
    view7f0a0354 = view;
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
    // Copying target into a local and nulling the field first makes any later call fail at the
    // check instead of touching the activity again.
    LookAround2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.boundaryFilter = null;
    target.ivAds = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.boundaryFilter2 = null;

    // Each anonymous listener holds the activity as target, so clearing the listeners breaks the
    // link from the view tree back to the activity.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0a83.setOnClickListener(null);
    view7f0a0a83 = null;
    view7f0a08c7.setOnClickListener(null);
    view7f0a08c7 = null;
    view7f0a031d.setOnClickListener(null);
    view7f0a031d = null;
    view7f0a08ae.setOnClickListener(null);
    view7f0a08ae = null;
    view7f0a08c8.setOnClickListener(null);
    view7f0a08c8 = null;
    view7f0a048d.setOnClickListener(null);
    view7f0a048d = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
  }
}
