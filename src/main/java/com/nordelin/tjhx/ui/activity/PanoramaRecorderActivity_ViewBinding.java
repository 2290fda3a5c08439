/*
 * Fills PanoramaRecorderActivity's annotated view fields by looking up ids in a root view and
 * routes clicks on the back, screenshot and pure-mode views to the activity's onClick. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup fails
 * if its view is missing or has the wrong type, with a message naming the field or method. unbind
 * clears every field it filled and every listener it set, and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.nordelin.tjhx.view.RecordButtonView;
import com.nordelin.tjhx.view.TextScaleView;

public class PanoramaRecorderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private PanoramaRecorderActivity target;

  /**
   * Click-bound views are kept so unbind can detach their listeners.
   */
  private View btnBackView;

  private View screenshotView;

  private View pureModeView;

  @UiThread
  public PanoramaRecorderActivity_ViewBinding(PanoramaRecorderActivity target) {
    // The decor view of the activity window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaRecorderActivity_ViewBinding(final PanoramaRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tsvRecordTimeSelector = Utils.findRequiredViewAsType(source, R.id.tsv_record_time_selector, "field 'tsvRecordTimeSelector'", TextScaleView.class);
    target.rbvRecord = Utils.findRequiredViewAsType(source, R.id.rbv_record, "field 'rbvRecord'", RecordButtonView.class);
    target.tvStartRecord = Utils.findRequiredViewAsType(source, R.id.tv_start_record, "field 'tvStartRecord'", TextView.class);
    target.llRecordStatus = Utils.findRequiredViewAsType(source, R.id.ll_record_status, "field 'llRecordStatus'", LinearLayout.class);
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurTime'", TextView.class);
    target.tvMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    target.rlRecordTimeSelector = Utils.findRequiredViewAsType(source, R.id.rl_record_time_selector, "field 'rlRecordTimeSelector'", FrameLayout.class);
    // The back button both fills a field and gets a click handler, so it is found untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Clicks pass through a debouncing listener before the activity's own isInvalidClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlControlPanel = Utils.findRequiredViewAsType(source, R.id.rl_control_panel, "field 'rlControlPanel'", RelativeLayout.class);
    target.llScreenshotPanel = Utils.findRequiredViewAsType(source, R.id.ll_screenshot_panel, "field 'llScreenshotPanel'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvScreenshotQrState = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_qr_state, "field 'tvScreenshotQrState'", TextView.class);
    target.cbScreenshotQr = Utils.findRequiredViewAsType(source, R.id.cb_screenshot_qr, "field 'cbScreenshotQr'", CheckBox.class);
    // The screenshot and pure-mode views have no fields; they are found only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_screenshot, "method 'onClick'");
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pure_mode, "method 'onClick'");
    pureModeView = view;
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
    PanoramaRecorderActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later unbind call fails at the check above.
    this.target = null;

    target.mWebView = null;
    target.ivCover = null;
    target.tsvRecordTimeSelector = null;
    target.rbvRecord = null;
    target.tvStartRecord = null;
    target.llRecordStatus = null;
    target.tvCurTime = null;
    target.tvMaxTime = null;
    target.rlRecordTimeSelector = null;
    target.btnBack = null;
    target.rlControlPanel = null;
    target.llScreenshotPanel = null;
    target.ivLogo = null;
    target.llQrCode = null;
    target.ivQrCode = null;
    target.tvScreenshotQrState = null;
    target.cbScreenshotQr = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    pureModeView.setOnClickListener(null);
    pureModeView = null;
  }
}
