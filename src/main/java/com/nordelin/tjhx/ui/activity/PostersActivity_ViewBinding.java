/*
 * Binds PostersActivity's tab strip, view pager, back button and title fields to views looked up
 * by resource id, and sets them back to null on unbind. Each lookup throws if the view is missing
 * or has another type, and the message names the field.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

/**
 * 海报页面
 */

public class PostersActivity_ViewBinding implements Unbinder {
    private PostersActivity target;

    @UiThread
    public PostersActivity_ViewBinding(PostersActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostersActivity_ViewBinding(PostersActivity target, View source) {
        this.target = target;

        target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostersActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliderTabTop = null;
        target.viewPager = null;
        target.btnBack = null;
        target.tvTitle = null;

    }
}
