/*
 * Finds the nine views that SealJDFragment declares with @BindView and assigns them to its fields,
 * then sets those fields back to null in unbind. The constructor must run on the UI thread against
 * an inflated layout that holds every listed id.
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

public class SealJDFragment_ViewBinding implements Unbinder {
  private SealJDFragment target;

  @UiThread
  public SealJDFragment_ViewBinding(SealJDFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view is of
    // another type, so the layout and the fragment's fields must match.
    target.tvSealsSearch = Utils.findRequiredViewAsType(source, R.id.tv_seals_search, "field 'tvSealsSearch'", TextView.class);
    // The field is named indicator while its id is pbf_seals_kind; binding goes by id, not by
    // name.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pbf_seals_kind, "field 'indicator'", PagerSlidingTabStrip.class);
    target.llSealsAllkinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_allkinds, "field 'llSealsAllkinds'", LinearLayout.class);
    target.llSealsKinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_kinds, "field 'llSealsKinds'", LinearLayout.class);
    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.vpSeals = Utils.findRequiredViewAsType(source, R.id.vp_seals, "field 'vpSeals'", ViewPager.class);
    target.gvShowType = Utils.findRequiredViewAsType(source, R.id.gv_show_type, "field 'gvShowType'", GridViewForScrollView.class);
    // Bound as a plain View with no type check, because the field itself is declared as View.
    target.viewShowType = Utils.findRequiredView(source, R.id.view_show_type, "field 'viewShowType'");
    target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealJDFragment target = this.target;
    // A second unbind call throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the fragment no longer holds views from a destroyed layout.
    target.tvSealsSearch = null;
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
