/*
 * Connects FindHouseActivity to its layout. The constructor looks up six views into the activity's
 * fields and attaches click forwarding to five more views, which it keeps in its own fields;
 * unbind reverses both steps. All clicks land in the single target.onClick, which must tell the
 * views apart by the view it receives. unbind may run only once, and after it the activity's view
 * fields are null.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class FindHouseActivity_ViewBinding implements Unbinder {
  private FindHouseActivity target;

  private View view7f0901c7;

  private View view7f09029b;

  private View view7f09029d;

  private View view7f0902a7;

  private View view7f090329;

  @UiThread
  public FindHouseActivity_ViewBinding(FindHouseActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseActivity_ViewBinding(final FindHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has a different type, and
    // the quoted text names the field in that message.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    // The back button, the three list rows and the switch text share one handler. Each listener is
    // a DebouncingOnClickListener, which drops extra clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept so that unbind can remove this listener later.
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_renting, "method 'onClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_second_hand, "method 'onClick'");
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_landlords_renting, "method 'onClick'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    view7f090329 = view;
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
    FindHouseActivity target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvCurrentLocation = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
