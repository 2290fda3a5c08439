/*
 * Binds TujingkaActivity's four entry rows and their dividers from a root view, and sends clicks
 * on the rows and the back button to the activity's onClick. Each row is looked up once and cast
 * to LinearLayout for the activity field. The same view is also kept in a private field so unbind
 * can later remove its listener. Dividers are plain views with no listener. The constructor
 * expects the layout to be in place, and unbind clears every target field and listener and may run
 * only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TujingkaActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the already-cleared marker.
     */
    private TujingkaActivity target;

    private View view7f0a04d1;
    private View view7f0a0510;
    private View view7f0a0406;
    private View view7f0a04c8;
    private View view7f0a00ed;

    @UiThread
    public TujingkaActivity_ViewBinding(TujingkaActivity target) {
        // Searches the window's decor view, which holds the content set by the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TujingkaActivity_ViewBinding(final TujingkaActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.ll_orders, "field 'llOrders' and method 'onClick'");
        // castView fails with an exception naming the field if the view found is not a
        // LinearLayout.
        target.llOrders = Utils.castView(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
        // Kept for unbind, separately from the activity field, which unbind nulls first.
        view7f0a04d1 = view;
        // Debounced listener; each row passes the clicked view along so onClick can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Dividers are only stored here; the activity decides later whether they are visible.
        target.boundaryOrders = Utils.findRequiredView(source, R.id.boundary_orders, "field 'boundaryOrders'");
        view = Utils.findRequiredView(source, R.id.ll_renting, "field 'llRenting' and method 'onClick'");
        target.llRenting = Utils.castView(view, R.id.ll_renting, "field 'llRenting'", LinearLayout.class);
        view7f0a0510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryRenting = Utils.findRequiredView(source, R.id.boundary_renting, "field 'boundaryRenting'");
        view = Utils.findRequiredView(source, R.id.ll_buy_house, "field 'llBuyHouse' and method 'onClick'");
        target.llBuyHouse = Utils.castView(view, R.id.ll_buy_house, "field 'llBuyHouse'", LinearLayout.class);
        view7f0a0406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryBuyHouse = Utils.findRequiredView(source, R.id.boundary_buy_house, "field 'boundaryBuyHouse'");
        view = Utils.findRequiredView(source, R.id.ll_online_shopping, "field 'llOnlineShopping' and method 'onClick'");
        target.llOnlineShopping = Utils.castView(view, R.id.ll_online_shopping, "field 'llOnlineShopping'", LinearLayout.class);
        view7f0a04c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.boundaryOnlineShopping = Utils.findRequiredView(source, R.id.boundary_online_shopping, "field 'boundaryOnlineShopping'");
        // The back button has no field in the activity, so it is bound for the click only.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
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
        TujingkaActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-nulled listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target fields stops the activity from holding on to views after unbind.
        target.llOrders = null;
        target.boundaryOrders = null;
        target.llRenting = null;
        target.boundaryRenting = null;
        target.llBuyHouse = null;
        target.boundaryBuyHouse = null;
        target.llOnlineShopping = null;
        target.boundaryOnlineShopping = null;

        // Listeners are removed from the kept views because each anonymous listener captures the
        // activity.
        view7f0a04d1.setOnClickListener(null);
        view7f0a04d1 = null;
        view7f0a0510.setOnClickListener(null);
        view7f0a0510 = null;
        view7f0a0406.setOnClickListener(null);
        view7f0a0406 = null;
        view7f0a04c8.setOnClickListener(null);
        view7f0a04c8 = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
    }
}
