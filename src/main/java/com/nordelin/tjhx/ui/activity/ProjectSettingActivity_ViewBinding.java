/*
 * Wires ProjectSettingActivity's settings screen. It stores eighteen views in the activity's
 * fields and attaches a debounced click listener to fifteen views, each of which calls the
 * activity's single onClick(View). The monitoring-password and speech-setting rows are both fields
 * and click targets. unbind() nulls the eighteen fields, detaches all fifteen listeners and drops
 * the activity, and it may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private ProjectSettingActivity target;

  /**
   * Each of these fifteen fields holds a clickable view only so unbind() can remove its listener;
   * they are separate from the activity's own view fields.
   */
  private View llMonitoringPasswordView;

  private View llSpeechSettingView;

  private View llStartPointEditView;

  private View llCoverEditView;

  private View llMainView;

  private View llLocationEditView;

  private View llMusicEditView;

  private View llPhoneEditView;

  private View btnCloseView;

  private View llLogoView;

  private View llPlanView;

  private View llCityExpressView;

  private View llDefaultSettingEditView;

  private View tvSaveView;

  private View llTagsEditView;

  @UiThread
  public ProjectSettingActivity_ViewBinding(ProjectSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // Butter Knife's required lookups throw when an id is absent or its view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSettingActivity_ViewBinding(final ProjectSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    // etProjectName is looked up by the id tv_project_name, so whatever view carries that id in
    // the layout must be an EditText, or the cast throws.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'etProjectName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefaultSetting = Utils.findRequiredViewAsType(source, R.id.tv_default_setting, "field 'tvDefaultSetting'", TextView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvCityExpress = Utils.findRequiredViewAsType(source, R.id.tv_city_express, "field 'tvCityExpress'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvMonitoringPassword = Utils.findRequiredViewAsType(source, R.id.tv_monitoring_password, "field 'tvMonitoringPassword'", TextView.class);
    // The row is fetched once as a plain View; the same instance is cast into llMonitoringPassword
    // and kept in llMonitoringPasswordView for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_monitoring_password, "field 'llMonitoringPassword' and method 'onClick'");
    target.llMonitoringPassword = Utils.castView(view, R.id.ll_monitoring_password, "field 'llMonitoringPassword'", LinearLayout.class);
    llMonitoringPasswordView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before delegating; every
    // handler in this class calls the same onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The boundary views are bound as plain View with no cast, so any view type is accepted for
    // these ids.
    target.boundaryMonitoringPassword = Utils.findRequiredView(source, R.id.boundary_monitoring_password, "field 'boundaryMonitoringPassword'");
    target.tvSpeechSetting = Utils.findRequiredViewAsType(source, R.id.tv_speech_setting, "field 'tvSpeechSetting'", TextView.class);
    // Same pattern as the monitoring-password row: one lookup feeds both the LinearLayout field
    // and the stored click view.
    view = Utils.findRequiredView(source, R.id.ll_speech_setting, "field 'llSpeechSetting' and method 'onClick'");
    target.llSpeechSetting = Utils.castView(view, R.id.ll_speech_setting, "field 'llSpeechSetting'", LinearLayout.class);
    llSpeechSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundarySpeechSetting = Utils.findRequiredView(source, R.id.boundary_speech_setting, "field 'boundarySpeechSetting'");
    // The remaining thirteen views are click targets only and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_start_point_edit, "method 'onClick'");
    llStartPointEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover_edit, "method 'onClick'");
    llCoverEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_main container is a click target as well, so its taps reach onClick with that id like
    // any row.
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
    llMainView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onClick'");
    llLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan, "method 'onClick'");
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_express, "method 'onClick'");
    llCityExpressView = view;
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
    // The save button goes through the same onClick as the rows; its listener does nothing but
    // delegate.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Registration order does not matter, because onClick tells the views apart by id alone.
    view = Utils.findRequiredView(source, R.id.ll_tags_edit, "method 'onClick'");
    llTagsEditView = view;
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
    ProjectSettingActivity target = this.target;
    // Because this.target is cleared right after this check, a second unbind() throws "Bindings
    // already cleared." instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the activity's references to its views, so they can be
    // collected even while the activity object is still referenced.
    target.tvStartPoint = null;
    target.tvCover = null;
    target.etProjectName = null;
    target.tvAddress = null;
    target.etDescription = null;
    target.tvMusic = null;
    target.tvPhone = null;
    target.tvDefaultSetting = null;
    target.tvLogo = null;
    target.tvPlan = null;
    target.tvCityExpress = null;
    target.tvTags = null;
    target.tvMonitoringPassword = null;
    // These two rows were bound as fields and also carry listeners; the field is cleared here, and
    // the listener is removed below through the stored view.
    target.llMonitoringPassword = null;
    target.boundaryMonitoringPassword = null;
    target.tvSpeechSetting = null;
    target.llSpeechSetting = null;
    target.boundarySpeechSetting = null;

    // Every listener set in the constructor is removed, which breaks the link from each view to
    // its anonymous handler and, through it, to the activity.
    llMonitoringPasswordView.setOnClickListener(null);
    llMonitoringPasswordView = null;
    llSpeechSettingView.setOnClickListener(null);
    llSpeechSettingView = null;
    llStartPointEditView.setOnClickListener(null);
    llStartPointEditView = null;
    llCoverEditView.setOnClickListener(null);
    llCoverEditView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    llLocationEditView.setOnClickListener(null);
    llLocationEditView = null;
    llMusicEditView.setOnClickListener(null);
    llMusicEditView = null;
    llPhoneEditView.setOnClickListener(null);
    llPhoneEditView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    llLogoView.setOnClickListener(null);
    llLogoView = null;
    llPlanView.setOnClickListener(null);
    llPlanView = null;
    llCityExpressView.setOnClickListener(null);
    llCityExpressView = null;
    llDefaultSettingEditView.setOnClickListener(null);
    llDefaultSettingEditView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // Each stored view is nulled after its listener, so this binding keeps no view alive.
    llTagsEditView.setOnClickListener(null);
    llTagsEditView = null;
  }
}
