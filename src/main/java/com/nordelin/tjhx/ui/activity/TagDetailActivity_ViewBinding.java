/*
 * Connects TagDetailActivity to its layout. Twelve views are stored in activity fields, among them
 * a PagerSlidingTabStrip and a ViewPager. Eight views send their clicks to the activity's single
 * onClick, which must branch on the clicked view's id. Four clickable views (ads image, back
 * button, distance and filter texts) are also fields, so each is found once and then cast; the
 * other four are found only for their listener. All eight listener views are kept here so unbind
 * can detach them after the fields are cleared.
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

public class TagDetailActivity_ViewBinding implements Unbinder {
  private TagDetailActivity target;

  /**
   * Same view as target.ivAds; this copy survives the nulling of the activity field so its
   * listener can still be removed.
   */
  private View ivAdsView;

  private View btnBackView;

  private View tvDistanceView;

  private View tvFilterView;

  /**
   * The location switch, look-around, second filter and share views are not assigned to any
   * activity field here; these private fields are the only references kept for them.
   */
  private View llLocationSwitchView;

  private View tvLookAroundView;

  private View tvFilter2View;

  private View btnShareView;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture this parameter; they call the activity
   * directly rather than through this binding's target field.
   */
  @UiThread
  public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClick'");
    target.ivAds = Utils.castView(view, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    ivAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // btn_back must be an ImageButton; a layout with another view type there fails at castView
    // with IllegalStateException.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSearch and btnSearchDelete are bound as fields only; this class routes no clicks from them
    // to onClick.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    // Field viewPager takes the view with id vp_projects_fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    // The two boundary views are kept as plain View, so any View subclass in the layout satisfies
    // the lookup.
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.boundaryFilter2 = Utils.findRequiredView(source, R.id.boundary_filter2, "field 'boundaryFilter2'");
    // Found for its listener only, with no cast, so the layout may use any view type for
    // ll_location_switch.
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    llLocationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_around, "method 'onClick'");
    tvLookAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    tvFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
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
    // Reads target into a local so this.target can be cleared at once while the local is still
    // used to null the activity's fields.
    TagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAds = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.sliderTabTop = null;
    target.viewPager = null;
    target.boundaryFilter = null;
    target.boundaryFilter2 = null;

    // The removed listeners had captured the activity, so leaving them attached would keep it
    // reachable from these views.
    ivAdsView.setOnClickListener(null);
    ivAdsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
    tvLookAroundView.setOnClickListener(null);
    tvLookAroundView = null;
    tvFilter2View.setOnClickListener(null);
    tvFilter2View = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
