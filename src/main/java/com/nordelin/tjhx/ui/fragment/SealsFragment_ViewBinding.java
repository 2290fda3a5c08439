/*
 * Binds SealsFragment's annotated view fields to views found by id under the given root, and
 * clears them again in unbind. Each lookup goes through findRequiredViewAsType, which fails when
 * the id is absent or the view has another type, and the message names the field.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class SealsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and the first unbind; it is the guard against a second unbind.
   */
  private SealsFragment target;

  @UiThread
  public SealsFragment_ViewBinding(SealsFragment target, View source) {
    this.target = target;

    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.tvSealsSearch = Utils.findRequiredViewAsType(source, R.id.tv_seals_search, "field 'tvSealsSearch'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pbf_seals_kind, "field 'indicator'", PagerSlidingTabStrip.class);
    target.llSealsAllkinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_allkinds, "field 'llSealsAllkinds'", LinearLayout.class);
    target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_seals_kinds, "field 'll_mark'", LinearLayout.class);
    target.vpSeals = Utils.findRequiredViewAsType(source, R.id.vp_seals, "field 'vpSeals'", ViewPager.class);
    target.gvShowType = Utils.findRequiredViewAsType(source, R.id.gv_show_type, "field 'gvShowType'", GridViewForScrollView.class);
    // viewShowType is a plain View, so it is looked up without a type check.
    target.viewShowType = Utils.findRequiredView(source, R.id.view_show_type, "field 'viewShowType'");
    target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealsFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after its view is destroyed.
    target.llSealsSearch = null;
    target.tvSealsSearch = null;
    target.indicator = null;
    target.llSealsAllkinds = null;
    target.ll_mark = null;
    target.vpSeals = null;
    target.gvShowType = null;
    target.viewShowType = null;
    target.llShowType = null;
  }
}
