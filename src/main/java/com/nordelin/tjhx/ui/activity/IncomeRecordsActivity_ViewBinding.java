/*
 * Connects the activity's annotated fields to the views with matching ids in the layout and sends
 * clicks on tv_time and btn_back to the activity's onClick. Both click views are kept in fields so
 * unbind can remove their listeners. unbind clears every view field and may run only once per
 * binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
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

public class IncomeRecordsActivity_ViewBinding implements Unbinder {
    private IncomeRecordsActivity target;

    private View view2131364472;
    private View view2131362029;

    @UiThread
    public IncomeRecordsActivity_ViewBinding(IncomeRecordsActivity target) {
        // With only an activity given, its window's decor view is the root in which all ids are
        // looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeRecordsActivity_ViewBinding(final IncomeRecordsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");
        // tv_time is both a field and a click target, so it is looked up once as a plain View,
        // then cast, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131364472 = view;
        // The debouncing listener filters rapid repeated taps before calling onClick, which
        // toggles the date popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131362029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeRecordsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.vBoundary = null;
        target.tvTime = null;
        target.ivTime = null;

        // Listeners are removed so the views no longer hold a reference to this binding and,
        // through it, the activity.
        view2131364472.setOnClickListener(null);
        view2131364472 = null;
        view2131362029.setOnClickListener(null);
        view2131362029 = null;
    }
}
