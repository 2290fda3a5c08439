/*
 * Butter Knife binding for ProjectEditPicActivity. It looks up the title and image views and sends
 * clicks on back, album and camera to the activity's one onClick, which picks the action by view
 * id. The three clickable views are kept in fields so unbind can detach their listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditPicActivity_ViewBinding implements Unbinder {
    private ProjectEditPicActivity target;

    private View btnBack;
    private View tvAlbum;
    private View tvCamera;

    @UiThread
    public ProjectEditPicActivity_ViewBinding(ProjectEditPicActivity target) {
        // The decor view is the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditPicActivity_ViewBinding(ProjectEditPicActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with the quoted description, not
        // later as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBack = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not open
        // GetPhotoActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
        tvAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        tvCamera = view;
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
        ProjectEditPicActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;

        // Detaching the listeners stops the views from calling the activity after unbinding, and
        // nulling them releases the references.
        btnBack.setOnClickListener(null);
        btnBack = null;
        tvAlbum.setOnClickListener(null);
        tvAlbum = null;
        tvCamera.setOnClickListener(null);
        tvCamera = null;
    }
}
