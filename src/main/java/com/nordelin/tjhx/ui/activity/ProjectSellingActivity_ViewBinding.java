/*
 * Connects ProjectSellingActivity's annotated view fields and its onClick handler to the views of
 * its layout, and later undoes that. The constructor looks up each view by id under the given
 * source view, which is the window's decor view when only the activity is passed. It assigns each
 * view to the activity's field. For the five clickable ids, it installs a listener that forwards
 * the clicked view to onClick. Those five views are kept here so unbind can detach their
 * listeners. unbind may run once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectSellingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private ProjectSellingActivity target;

    /**
     * Each holds one of the five click targets only so unbind can remove its listener.
     */
    private View view7f0a00ed;
    private View view7f0a04c3;
    private View view7f0a056e;
    private View view7f0a04e6;
    private View view7f0a0866;

    @UiThread
    public ProjectSellingActivity_ViewBinding(ProjectSellingActivity target) {
        // The decor view is the search root, so every bound id must exist within the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSellingActivity_ViewBinding(final ProjectSellingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name when the id is absent or the view has
        // another type, so a layout mismatch fails at bind time instead of as a later null.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CheckedTextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvAccount'", CheckedTextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", CheckedTextView.class);
        // tv_confirm is both a bound field and a click target, so it is found once as a plain
        // view, cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0a0866 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // them, so a fast double tap on confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back and the three edit rows have no field in the activity; they only forward to the
        // same onClick, which switches on the view id.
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
        view = Utils.findRequiredView(source, R.id.ll_user_edit, "method 'onClick'");
        view7f0a056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_note_edit, "method 'onClick'");
        view7f0a04c3 = view;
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
        ProjectSellingActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity's view fields are null, so its code that reads them must not run
        // again.
        target.ivCover = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tagsRecyclerview = null;
        target.tvPrice = null;
        target.tvAccount = null;
        target.tvNote = null;
        target.tvConfirm = null;

        // Clearing the listeners drops the anonymous listeners, which capture the activity.
        view7f0a0866.setOnClickListener(null);
        view7f0a0866 = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a04e6.setOnClickListener(null);
        view7f0a04e6 = null;
        view7f0a056e.setOnClickListener(null);
        view7f0a056e = null;
        view7f0a04c3.setOnClickListener(null);
        view7f0a04c3 = null;
    }
}
