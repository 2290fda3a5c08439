/*
 * Butter Knife view binding for ProjectSearchResultAllFragment: the constructor sets the tab strip
 * and the ViewPager from the inflated view, and unbind clears them once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class ProjectSearchResultAllFragment_ViewBinding implements Unbinder {
    private ProjectSearchResultAllFragment target;

    @UiThread
    public ProjectSearchResultAllFragment_ViewBinding(ProjectSearchResultAllFragment target,
                                                      View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is absent or the view is not the expected
        // type.
        target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSearchResultAllFragment target = this.target;
        // Calling unbind twice throws, since the first call has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliderTabTop = null;
        target.viewPager = null;
    }
}
