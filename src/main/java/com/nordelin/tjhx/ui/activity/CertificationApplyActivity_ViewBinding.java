/*
 * Connects CertificationApplyActivity to its layout. The three entry rows are both activity fields
 * and click targets: each is found by id, cast to LinearLayout and given a listener. The back
 * button only gets a listener. Every listener forwards to the activity's onClick, and each clicked
 * view is also kept in a field of this class so unbind can detach it.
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

public class CertificationApplyActivity_ViewBinding implements Unbinder {
    private CertificationApplyActivity target;

    /**
     * These four fields keep the clickable views so unbind can clear their listeners. Three of
     * them are the same views stored in the activity's row fields.
     */
    private View view7f0a03ed;
    private View view7f0a049f;
    private View view7f0a04d3;
    private View view7f0a00ed;

    @UiThread
    public CertificationApplyActivity_ViewBinding(CertificationApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationApplyActivity_ViewBinding(final CertificationApplyActivity target, View source) {
        this.target = target;

        View view;
        // The row is found once and then cast. The same view object serves as the activity field
        // and as the click target, so the lookup is not repeated.
        view = Utils.findRequiredView(source, R.id.ll_agency, "field 'llAgency' and method 'onClick'");
        target.llAgency = Utils.castView(view, R.id.ll_agency, "field 'llAgency'", LinearLayout.class);
        view7f0a03ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        view7f0a049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onClick'");
        target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        view7f0a04d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound for clicks only, because the activity has no field for it.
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
        CertificationApplyActivity target = this.target;
        // A second unbind throws because target is already null. The first call clears the row
        // fields and then removes all four listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAgency = null;
        target.llMerchant = null;
        target.llOther = null;

        // Removing each listener stops the view from holding a reference back to the activity
        // after unbinding.
        view7f0a03ed.setOnClickListener(null);
        view7f0a03ed = null;
        view7f0a049f.setOnClickListener(null);
        view7f0a049f = null;
        view7f0a04d3.setOnClickListener(null);
        view7f0a04d3 = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
    }
}
