/*
 * Binds the ten views of SealTb99Fragment's layout to its matching fields by looking each one up
 * in source, and clears those fields again in unbind. No listeners are attached here, because
 * SealTb99Fragment sets up its own click handling in initDate.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class SealTb99Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call detects that null and throws.
   */
  private SealTb99Fragment target;

  /**
   * source must contain every id listed here. A missing view makes the lookup throw, and the
   * quoted string names the field in that error.
   */
  @UiThread
  public SealTb99Fragment_ViewBinding(SealTb99Fragment target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pbf_seals_kind, "field 'indicator'", PagerSlidingTabStrip.class);
    target.llSealsAllkinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_allkinds, "field 'llSealsAllkinds'", LinearLayout.class);
    target.llSealsKinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_kinds, "field 'llSealsKinds'", LinearLayout.class);
    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.vpSeals = Utils.findRequiredViewAsType(source, R.id.vp_seals, "field 'vpSeals'", ViewPager.class);
    target.gvShowType = Utils.findRequiredViewAsType(source, R.id.gv_show_type, "field 'gvShowType'", GridViewForScrollView.class);
    // viewShowType is declared as a plain View, so it is looked up without a type cast.
    target.viewShowType = Utils.findRequiredView(source, R.id.view_show_type, "field 'viewShowType'");
    target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated call fails the null check. After
    // this the fragment holds none of the bound views.
    SealTb99Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.indicator = null;
    target.llSealsAllkinds = null;
    target.llSealsKinds = null;
    target.llSealsSearch = null;
    target.vpSeals = null;
    target.gvShowType = null;
    target.viewShowType = null;
    target.llShowType = null;
  }
}
