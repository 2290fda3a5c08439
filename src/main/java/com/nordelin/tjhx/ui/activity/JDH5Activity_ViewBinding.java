/*
 * Fills eleven view fields of a JDH5Activity from a source view when constructed, and sets the
 * same fields back to null in unbind. Each field is looked up by its layout id and must exist with
 * the stated type. The binding holds the activity only until unbind, and unbind may be called
 * once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.X5WebView;

public class JDH5Activity_ViewBinding implements Unbinder {
  private JDH5Activity target;

  @UiThread
  public JDH5Activity_ViewBinding(JDH5Activity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDH5Activity_ViewBinding(JDH5Activity target, View source) {
    // Kept so unbind can reach the same activity; null after unbind marks the binding as cleared.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change surfaces at bind time.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", X5WebView.class);
    target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llRef = Utils.findRequiredViewAsType(source, R.id.ll_ref, "field 'llRef'", LinearLayout.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
    target.tvWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.tv_webview_bottombuy, "field 'tvWebviewBottombuy'", TextView.class);
    target.llWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.ll_webview_bottombuy, "field 'llWebviewBottombuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDH5Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding holds the activity no longer once
    // unbind starts.
    this.target = null;

    target.ivBackInclude = null;
    target.wvPingduoduo = null;
    target.rlPddh5 = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvTitleInclude = null;
    target.llClose = null;
    target.llRef = null;
    target.progressBarTop = null;
    target.tvWebviewBottombuy = null;
    target.llWebviewBottombuy = null;
  }
}
