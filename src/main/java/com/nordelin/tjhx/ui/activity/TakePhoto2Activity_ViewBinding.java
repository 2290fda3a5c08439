/*
 * Connects TakePhoto2Activity to its layout. Eleven views go into activity fields: three status
 * texts, the selector RecyclerView and seven clickable controls. Each clickable control is found
 * once, cast to its declared type and given a debouncing listener that calls the activity's
 * OnClick, spelled with a capital O, which must branch on view id. Those seven views are also held
 * in private fields so unbind can remove their listeners after nulling the activity's fields. A
 * second unbind throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TakePhoto2Activity_ViewBinding implements Unbinder {
  private TakePhoto2Activity target;

  private View btnResetView;

  private View btnCameraDeleteView;

  /**
   * Named after the id take_photo_btn, while the activity field is btnTakePhoto; both refer to the
   * same view.
   */
  private View takePhotoBtnView;

  private View btnTempDeleteView;

  private View btnScanWifiView;

  private View btnFinishedView;

  private View btnConnectView;

  @UiThread
  public TakePhoto2Activity_ViewBinding(TakePhoto2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners capture the final target parameter, so they keep calling the activity until
   * unbind detaches them.
   */
  @UiThread
  public TakePhoto2Activity_ViewBinding(final TakePhoto2Activity target, View source) {
    this.target = target;

    View view;
    // A missing btn_reset throws here, with a message naming both the field and OnClick.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'OnClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", ImageButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three status texts are bound without listeners.
    target.tvCameraState = Utils.findRequiredViewAsType(source, R.id.tv_camera_state, "field 'tvCameraState'", TextView.class);
    target.tvBatteryInfo = Utils.findRequiredViewAsType(source, R.id.tv_battery_info, "field 'tvBatteryInfo'", TextView.class);
    target.tvCapacityInfo = Utils.findRequiredViewAsType(source, R.id.tv_capacity_info, "field 'tvCapacityInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_camera_delete, "field 'btnCameraDelete' and method 'OnClick'");
    target.btnCameraDelete = Utils.castView(view, R.id.btn_camera_delete, "field 'btnCameraDelete'", ImageButton.class);
    btnCameraDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Field btnTakePhoto takes id take_photo_btn and must be a Button, unlike the ImageButton
    // controls bound before and after it.
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "field 'btnTakePhoto' and method 'OnClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.take_photo_btn, "field 'btnTakePhoto'", Button.class);
    takePhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temp_delete, "field 'btnTempDelete' and method 'OnClick'");
    target.btnTempDelete = Utils.castView(view, R.id.btn_temp_delete, "field 'btnTempDelete'", ImageButton.class);
    btnTempDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_wifi, "field 'btnScanWifi' and method 'OnClick'");
    // btnScanWifi is cast to TextView, so the layout may use any TextView subclass for
    // btn_scan_wifi.
    target.btnScanWifi = Utils.castView(view, R.id.btn_scan_wifi, "field 'btnScanWifi'", TextView.class);
    btnScanWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The selector RecyclerView is a field only; this binding adds no listener to it.
    target.mSelectorRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectorRecyclerView, "field 'mSelectorRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'OnClick'");
    target.btnFinished = Utils.castView(view, R.id.btn_finished, "field 'btnFinished'", ImageButton.class);
    btnFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'OnClick'");
    // btn_connect must be a Button, or castView throws IllegalStateException.
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    btnConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets this.target be nulled first, which is what makes a repeated
    // call throw.
    TakePhoto2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReset = null;
    target.tvCameraState = null;
    target.tvBatteryInfo = null;
    target.tvCapacityInfo = null;
    target.btnCameraDelete = null;
    target.btnTakePhoto = null;
    target.btnTempDelete = null;
    target.btnScanWifi = null;
    target.mSelectorRecyclerView = null;
    target.btnFinished = null;
    target.btnConnect = null;

    // Removing each listener breaks the link from the view to the activity held by the captured
    // target.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnCameraDeleteView.setOnClickListener(null);
    btnCameraDeleteView = null;
    takePhotoBtnView.setOnClickListener(null);
    takePhotoBtnView = null;
    btnTempDeleteView.setOnClickListener(null);
    btnTempDeleteView = null;
    btnScanWifiView.setOnClickListener(null);
    btnScanWifiView = null;
    btnFinishedView.setOnClickListener(null);
    btnFinishedView = null;
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
  }
}
