/*
 * Connects TextInputActivity's title, hint and text-field fields to views found under a root view,
 * and sends clicks on the back button and the confirm label to the activity's single onClick
 * method. The constructor must run after the activity's layout is set. Each lookup is required,
 * and a missing view fails with an exception naming the field or method. unbind undoes every
 * binding and may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TextInputActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private TextInputActivity target;

    private View view7f0a00ed;
    private View view7f0a0866;

    @UiThread
    public TextInputActivity_ViewBinding(TextInputActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextInputActivity_ViewBinding(final TextInputActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // Kept so unbind can later remove the listener from the back button.
        view7f0a00ed = view;
        // Debounced listener: a quick repeat tap is dropped, so onClick sees one event per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f0a0866 = view;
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
        TextInputActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvHint = null;
        target.etText = null;

        // Removing the listeners breaks the link from these views to the activity that the
        // anonymous listeners capture.
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a0866.setOnClickListener(null);
        view7f0a0866 = null;
    }
}
