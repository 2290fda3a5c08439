/*
 * Connects ProjectSendToMarketActivity's view fields and its onClick handler to the layout's views
 * by id, and disconnects them in unbind. Confirm, back and the price row get listeners that
 * forward the clicked view to onClick. Those three views are kept here so unbind can remove the
 * listeners. When only the activity is given, its window's decor view is the search root.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectSendToMarketActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which makes a second unbind throw.
     */
    private ProjectSendToMarketActivity target;

    /**
     * Each keeps one of the three click targets only so unbind can detach its listener.
     */
    private View view7f0a00ed;
    private View view7f0a04e6;
    private View view7f0a0866;

    @UiThread
    public ProjectSendToMarketActivity_ViewBinding(ProjectSendToMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSendToMarketActivity_ViewBinding(final ProjectSendToMarketActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws with the quoted field name, at bind time.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CheckedTextView.class);
        // Confirm is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0a0866 = view;
        // ButterKnife's debouncing listener drops repeat clicks until the main thread re-enables
        // them, so a double tap on confirm calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back and the price row have no fields in the activity; they only forward clicks to
        // onClick.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price_edit, "method 'onClick'");
        view7f0a04e6 = view;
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
        ProjectSendToMarketActivity target = this.target;
        // The first unbind nulls target, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvPrice = null;
        target.tvConfirm = null;

        // Detaching the listeners releases the anonymous listeners, which reference the activity.
        view7f0a0866.setOnClickListener(null);
        view7f0a0866 = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a04e6.setOnClickListener(null);
        view7f0a04e6 = null;
    }
}
