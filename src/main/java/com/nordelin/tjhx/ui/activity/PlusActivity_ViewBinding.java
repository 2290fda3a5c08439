/*
 * Finds the activity's two annotated views in a root view, casts them and assigns them to its
 * fields, then nulls them again on unbind.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class PlusActivity_ViewBinding implements Unbinder {
    private PlusActivity target;

    @UiThread
    public PlusActivity_ViewBinding(PlusActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlusActivity_ViewBinding(PlusActivity target, View source) {
        this.target = target;

        // Binding fails with an error naming the field when the id is missing or the view has
        // another type.
        target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_bottom, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlusActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliderTabTop = null;
        target.viewPager = null;
    }
}
