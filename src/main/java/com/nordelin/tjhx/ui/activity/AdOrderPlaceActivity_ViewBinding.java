/*
 * Wires the views of an AdOrderPlaceActivity. It looks up the phone EditText and the delete
 * ImageView into the target's fields. Clicks on the delete icon, the back button and the confirm
 * text all go to the target's single onClick(View) method through DebouncingOnClickListener. The
 * three clickable views are kept in the view fields so that unbind() can detach their listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdOrderPlaceActivity_ViewBinding implements Unbinder {
    private AdOrderPlaceActivity target;

    private View view2131363942;

    private View view2131362029;

    private View view2131362613;

    @UiThread
    public AdOrderPlaceActivity_ViewBinding(AdOrderPlaceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set; a required view that is missing or of the wrong type makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdOrderPlaceActivity_ViewBinding(final AdOrderPlaceActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The delete icon is both a bound field and a click source, so one lookup serves both, and
        // the view is cast before its listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131362613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131362029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131363942 = view;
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
        AdOrderPlaceActivity target = this.target;
        // unbind works only once: the first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.ivDelete = null;

        // Listeners are removed as well as fields nulled, because the anonymous listeners capture
        // the final target.
        view2131362613.setOnClickListener(null);
        view2131362613 = null;
        view2131362029.setOnClickListener(null);
        view2131362029 = null;
        view2131363942.setOnClickListener(null);
        view2131363942 = null;
    }
}
