/*
 * Fills the fragment's view fields with views looked up by id in the given source view, and sets
 * them back to null on unbind. Each required lookup throws if its id is missing or the view has
 * the wrong type, so a layout without one of these ids fails while binding. unbind clears target
 * before the fields, so a second call throws IllegalStateException.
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

public class GoodStaffFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null means the bindings were already cleared.
     */
    private GoodStaffFragment target;

    @UiThread
    public GoodStaffFragment_ViewBinding(GoodStaffFragment target, View source) {
        this.target = target;

        target.tvSealsSearch = Utils.findRequiredViewAsType(source, R.id.tv_seals_search, "field 'tvSealsSearch'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.pbf_seals_kind, "field 'indicator'", PagerSlidingTabStrip.class);
        target.llSealsAllkinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_allkinds, "field 'llSealsAllkinds'", LinearLayout.class);
        target.llSealsKinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_kinds, "field 'llSealsKinds'", LinearLayout.class);
        target.vpSeals = Utils.findRequiredViewAsType(source, R.id.vp_seals, "field 'vpSeals'", ViewPager.class);
        target.gvShowType = Utils.findRequiredViewAsType(source, R.id.gv_show_type, "field 'gvShowType'", GridViewForScrollView.class);
        // This field is a plain View, so it is looked up without a type check.
        target.viewShowType = Utils.findRequiredView(source, R.id.view_show_type, "field 'viewShowType'");
        target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
        target.tvMyOrders = Utils.findRequiredViewAsType(source, R.id.tv_my_orders, "field 'tvMyOrders'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodStaffFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a later unbind fail fast instead of nulling the
        // fields twice.
        this.target = null;

        target.tvSealsSearch = null;
        target.indicator = null;
        target.llSealsAllkinds = null;
        target.llSealsKinds = null;
        target.vpSeals = null;
        target.gvShowType = null;
        target.viewShowType = null;
        target.llShowType = null;
        target.tvMyOrders = null;
    }
}
