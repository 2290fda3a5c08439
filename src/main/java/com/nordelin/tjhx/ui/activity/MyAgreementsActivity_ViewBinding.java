/*
 * Looks up the back button and the two rows of MyAgreementsActivity, and gives each a click
 * listener that forwards to the activity's onClick. The view references are kept so that unbind
 * can detach the listeners and drop the views. Binding and unbinding are UI-thread calls, and each
 * happens once per instance.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MyAgreementsActivity_ViewBinding implements Unbinder {
    private MyAgreementsActivity target;
    private View btnBack;
    private View llIncome1;
    private View llIncome2;

    @UiThread
    public MyAgreementsActivity_ViewBinding(MyAgreementsActivity activity) {
        // The window's decor view is the search root, so every id must be found somewhere in the
        // activity's inflated content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyAgreementsActivity_ViewBinding(final MyAgreementsActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, and the error names 'method
        // onClick', rather than handing back null.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        this.btnBack = view;
        // DebouncingOnClickListener drops a quick repeat click before doClick runs, so a fast
        // double tap does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income1, "method 'onClick'");
        this.llIncome1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income2, "method 'onClick'");
        this.llIncome2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call finds target already null and throws. Listeners
        // are cleared before the view fields are dropped, so the views keep no reference back to
        // the activity.
        MyAgreementsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.btnBack.setOnClickListener(null);
            this.btnBack = null;
            this.llIncome1.setOnClickListener(null);
            this.llIncome1 = null;
            this.llIncome2.setOnClickListener(null);
            this.llIncome2 = null;
        }
    }
}
