/*
 * Binds the fragment's view fields and its onClick handler to views in the inflated layout, and
 * undoes this in unbind. The constructor looks up each view by id, and the library's lookup throws
 * if a view is missing or has the wrong type. Clicks on tv_filter_type and btn_close are routed to
 * target.onClick. The two clicked views are kept so that unbind can remove their listeners, and
 * unbind then nulls every bound field.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ProjectMarketFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, which uses null to detect a second call.
     */
    private ProjectMarketFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View tvFilterTypeView;//过滤类型btn
    private View btnCloseView;

    @UiThread
    public ProjectMarketFragment_ViewBinding(final ProjectMarketFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);

        // One lookup serves both the field and the click handler; the description names both for
        // the error message.
        View filterTypeView = Utils.findRequiredView(source, R.id.tv_filter_type, "field 'tvFilterType' and method 'onClick'");
        target.tvFilterType = Utils.castView(filterTypeView, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
        tvFilterTypeView = filterTypeView;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap reaches onClick only once.
        filterTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivFilterType = Utils.findRequiredViewAsType(source, R.id.iv_filter_type, "field 'ivFilterType'", ImageView.class);
        target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");

        // btn_close has no field on the fragment, only the click handler.
        View closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        btnCloseView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectMarketFragment target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of touching views that are already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call sees null and throws.
        this.target = null;

        target.etSearch = null;
        target.btnSearchDelete = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.classicheader = null;
        target.tvFilterType = null;
        target.ivFilterType = null;
        target.vBoundary = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous click handlers.
        tvFilterTypeView.setOnClickListener(null);
        tvFilterTypeView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
