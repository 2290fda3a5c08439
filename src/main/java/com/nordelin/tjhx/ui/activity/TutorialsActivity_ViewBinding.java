/*
 * Finds TutorialsActivity's back button, title label and content image under a root view and
 * assigns them to the activity's fields. unbind nulls the same fields and throws if called twice.
 * No click listeners are set, because the activity wires its back button itself.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TutorialsActivity_ViewBinding implements Unbinder {
    private TutorialsActivity target;

    @UiThread
    public TutorialsActivity_ViewBinding(TutorialsActivity target) {
        // Uses the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialsActivity_ViewBinding(TutorialsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or is of
        // another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.ivContent = null;
    }
}
