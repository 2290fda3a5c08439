/*
 * Binds the tab strip, pager and back button of AdTaskHallActivity by id, with no click wiring.
 * unbind clears all three fields and throws IllegalStateException if it is called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class AdTaskHallActivity_ViewBinding implements Unbinder {
  private AdTaskHallActivity target;

  @UiThread
  public AdTaskHallActivity_ViewBinding(AdTaskHallActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdTaskHallActivity_ViewBinding(AdTaskHallActivity target, View source) {
    this.target = target;

    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskHallActivity target = this.target;
    // The target is null once unbind has run, so this check blocks a second clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
  }
}
