/*
 * Connects TagDetailFragment's annotated fields and click handler to views in an inflated layout,
 * and later disconnects them. The constructor looks up each required view under the source view,
 * casts it and stores it on the target's field. Six views get a DebouncingOnClickListener that
 * forwards to target.onClick, which tells them apart by view id. Those six views are also kept in
 * this object's fields so that unbind can detach their listeners. unbind then clears every field
 * on the target, and may be called once per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class TagDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TagDetailFragment target;

    /**
     * Each field keeps a clickable view so its listener can be removed in unbind, including views
     * with no matching field on the target.
     */
    private View view2131296352;
    private View view2131296989;
    private View view2131297190;
    private View view2131296351;
    private View view2131297381;
    private View view2131297192;

    @UiThread
    public TagDetailFragment_ViewBinding(final TagDetailFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type raises an error, and the quoted text names
        // the field in that error message.
        target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_collapsed, "field 'rlToolbar'", RelativeLayout.class);
        // The expanded back button is bound both as a field and as a click source, so the view is
        // found first and cast separately.
        view = Utils.findRequiredView(source, R.id.btn_back_expanded, "field 'btnBackExpanded' and method 'onClick'");
        target.btnBackExpanded = Utils.castView(view, R.id.btn_back_expanded, "field 'btnBackExpanded'", ImageButton.class);
        view2131296352 = view;
        // The debouncing listener filters out rapid repeat clicks before target.onClick switches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleCollapsed = Utils.findRequiredViewAsType(source, R.id.tv_title_collapsed, "field 'tvTitleCollapsed'", TextView.class);
        target.tvTitleExpanded = Utils.findRequiredViewAsType(source, R.id.tv_title_expanded, "field 'tvTitleExpanded'", TextView.class);
        target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
        // The drawer itself is also a click source. Its case in onClick does nothing, so taps on
        // the drawer background have no effect.
        view = Utils.findRequiredView(source, R.id.rl_navigation_end, "field 'rlNavigationEnd' and method 'onClick'");
        target.rlNavigationEnd = Utils.castView(view, R.id.rl_navigation_end, "field 'rlNavigationEnd'", NavigationView.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
        target.rlToolbarExpanded = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_expanded, "field 'rlToolbarExpanded'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        // The collapsed back button, tv_reset and tv_finish are bound only for clicks and have no
        // field on the target.
        view = Utils.findRequiredView(source, R.id.btn_back_collapsed, "method 'onClick'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view2131297381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TagDetailFragment target = this.target;
        // A second unbind call throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the target's references to the views once the layout is
        // gone.
        target.sliderTabTop = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.rlToolbar = null;
        target.btnBackExpanded = null;
        target.tvTitleCollapsed = null;
        target.tvTitleExpanded = null;
        target.dlMain = null;
        target.rlNavigationEnd = null;
        target.mTagsRecyclerView = null;
        target.rlToolbarExpanded = null;
        target.tvFilter = null;
        target.etSearch = null;
        target.btnSearchDelete = null;

        // Detaching each listener removes the views' references to the target through the
        // anonymous listener classes.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297381.setOnClickListener(null);
        view2131297381 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
    }
}
