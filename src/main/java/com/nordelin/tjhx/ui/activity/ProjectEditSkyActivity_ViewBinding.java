/*
 * Binds ProjectEditSkyActivity's layout in two halves. Nine views (text views, two edit texts and
 * a recycler view) go into the activity's fields. Eight views get click listeners: the release
 * text, the close button, five edit rows and the main container. Every listener calls the
 * activity's one onClick(View). The release text belongs to both halves. unbind() reverses both
 * halves and refuses a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditSkyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(), which sets it back to null.
   */
  private ProjectEditSkyActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind() can remove its listener.
   */
  private View tvReleaseView;

  private View btnCloseView;

  private View llLocationEditView;

  private View llDefaultSettingEditView;

  private View llMusicEditView;

  private View llPhoneEditView;

  private View llTagsEditView;

  private View llMainView;

  @UiThread
  public ProjectEditSkyActivity_ViewBinding(ProjectEditSkyActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set; any
    // missing id or view of a different type throws from the Utils lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditSkyActivity_ViewBinding(final ProjectEditSkyActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefaultSetting = Utils.findRequiredViewAsType(source, R.id.tv_default_setting, "field 'tvDefaultSetting'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Found as a plain View first, so the same instance serves both the cast tvRelease field and
    // the listener kept in tvReleaseView.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps on the release text before
    // delegating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    // From here on, the views are click targets only, with no field on the activity; each handler
    // delegates to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_edit, "method 'onClick'");
    llLocationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_setting_edit, "method 'onClick'");
    llDefaultSettingEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music_edit, "method 'onClick'");
    llMusicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_edit, "method 'onClick'");
    llPhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tags_edit, "method 'onClick'");
    llTagsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_main container is a click target as well; its taps reach onClick with that id like
    // any row.
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
    llMainView = view;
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
    ProjectEditSkyActivity target = this.target;
    // A second unbind() finds the target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultSetting = null;
    target.tvAddress = null;
    target.tvMusic = null;
    target.tvPhone = null;
    target.tvRelease = null;
    target.mRecyclerView = null;
    target.etDescription = null;
    target.etProjectName = null;
    target.tvTags = null;

    // The tvRelease field is nulled above, but its listener still sits on the view kept in
    // tvReleaseView, so it is removed separately here.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    llLocationEditView.setOnClickListener(null);
    llLocationEditView = null;
    llDefaultSettingEditView.setOnClickListener(null);
    llDefaultSettingEditView = null;
    llMusicEditView.setOnClickListener(null);
    llMusicEditView = null;
    llPhoneEditView.setOnClickListener(null);
    llPhoneEditView = null;
    llTagsEditView.setOnClickListener(null);
    llTagsEditView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
  }
}
