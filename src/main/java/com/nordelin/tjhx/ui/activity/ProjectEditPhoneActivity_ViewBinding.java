/*
 * Butter Knife binding for ProjectEditPhoneActivity. It binds the phone field and sends clicks on
 * the back and finish views to the activity's single onClick, which switches on the view id. The
 * clickable views are kept so unbind can detach their listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditPhoneActivity_ViewBinding implements Unbinder {
    private ProjectEditPhoneActivity target;

    private View btnBack;
    private View tvFinish;

    @UiThread
    public ProjectEditPhoneActivity_ViewBinding(ProjectEditPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditPhoneActivity_ViewBinding(ProjectEditPhoneActivity target, View source) {
        this.target = target;

        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBack = view;
        // DebouncingOnClickListener is Butter Knife's listener that drops rapid repeat clicks, so
        // a double tap on finish does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        tvFinish = view;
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
        ProjectEditPhoneActivity target = this.target;
        // Guards against a second unbind; target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        btnBack.setOnClickListener(null);
        btnBack = null;
        tvFinish.setOnClickListener(null);
        tvFinish = null;
    }
}
