/*
 * Binds TakeSettingActivity's views: the constructor looks up six widgets by id into the
 * activity's fields and sends clicks on both setting rows to clicks, and unbind undoes this. The
 * two row views are kept so that unbind can detach their listeners, and target marks whether
 * binding is still active.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TakeSettingActivity_ViewBinding implements Unbinder {
  private TakeSettingActivity target;

  private View mediaSizeLayoutView;

  private View mediaTypeLayoutView;

  @UiThread
  public TakeSettingActivity_ViewBinding(TakeSettingActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeSettingActivity_ViewBinding(final TakeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type.
    target.residualText = Utils.findRequiredViewAsType(source, R.id.residual_num_text, "field 'residualText'", TextView.class);
    target.batteryPowerImg = Utils.findRequiredViewAsType(source, R.id.battery_power_img, "field 'batteryPowerImg'", ImageView.class);
    target.mediaTypeText = Utils.findRequiredViewAsType(source, R.id.media_type_text, "field 'mediaTypeText'", TextView.class);
    target.mediaSizeText = Utils.findRequiredViewAsType(source, R.id.media_size_text, "field 'mediaSizeText'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelTv'", TextView.class);
    target.switchCameraPreview = Utils.findRequiredViewAsType(source, R.id.switch_camera_preview, "field 'switchCameraPreview'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.media_size_layout, "method 'clicks'");
    mediaSizeLayoutView = view;
    // Both rows share one handler, and clicks tells them apart by view id; the debouncing listener
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_type_layout, "method 'clicks'");
    mediaTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeSettingActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.residualText = null;
    target.batteryPowerImg = null;
    target.mediaTypeText = null;
    target.mediaSizeText = null;
    target.levelTv = null;
    target.switchCameraPreview = null;

    // The listeners are removed from the kept row views before those references are dropped.
    mediaSizeLayoutView.setOnClickListener(null);
    mediaSizeLayoutView = null;
    mediaTypeLayoutView.setOnClickListener(null);
    mediaTypeLayoutView = null;
  }
}
