/*
 * Binds an AdOrderPlaceMarketActivity. It looks up the recycler, refresh layout, empty and offline
 * panels, search box, delete icon, back button, distance label and location label into the
 * target's fields. Clicks on the back button and distance label go to the target's onClick(View)
 * through DebouncingOnClickListener. Only those two clickable views are kept in fields, so
 * unbind() can remove their listeners before nulling every bound field.
 */
package com.nordelin.tjhx.ui.activity;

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

public class AdOrderPlaceMarketActivity_ViewBinding implements Unbinder {
    private AdOrderPlaceMarketActivity target;

    private View view2131362029;

    private View view2131364014;

    @UiThread
    public AdOrderPlaceMarketActivity_ViewBinding(AdOrderPlaceMarketActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set; each required view that is missing or of another type makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdOrderPlaceMarketActivity_ViewBinding(final AdOrderPlaceMarketActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        // The back button is both a field and a click source, so the single looked-up view is cast
        // into the field before its listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131362029 = view;
        // The debouncing listener forwards a tap to onClick through doClick and drops a second tap
        // that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The distance label is bound the same way; its click opens the distance sheet in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
        target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view2131364014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdOrderPlaceMarketActivity target = this.target;
        // unbind works only once: the first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.etSearch = null;
        target.btnSearchDelete = null;
        target.btnBack = null;
        target.tvDistance = null;
        target.tvCurrentLocation = null;

        // Listeners are removed as well as fields nulled, because the anonymous listeners capture
        // the final target.
        view2131362029.setOnClickListener(null);
        view2131362029 = null;
        view2131364014.setOnClickListener(null);
        view2131364014 = null;
    }
}
