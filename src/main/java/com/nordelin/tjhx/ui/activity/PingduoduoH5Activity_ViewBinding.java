/*
 * Binds the eleven views that PingduoduoH5Activity reads from its layout and clears them again; it
 * attaches no click handling. The constructors look up each id under a root view, cast it to the
 * declared widget type and store it directly in the activity's fields. unbind() reverses this by
 * nulling the same fields. The instance holds the activity only between binding and unbind(), and
 * unbind() may run only once.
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

public class PingduoduoH5Activity_ViewBinding implements Unbinder {
  private PingduoduoH5Activity target;

  @UiThread
  public PingduoduoH5Activity_ViewBinding(PingduoduoH5Activity target) {
    // Searches from the window's decor view, so the activity's content must already be set; Butter
    // Knife's required lookups throw when an id is missing or its view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingduoduoH5Activity_ViewBinding(PingduoduoH5Activity target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    // The field is typed as the project's X5WebView, so the layout view with this id must be of
    // that class or the cast throws.
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", X5WebView.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llRef = Utils.findRequiredViewAsType(source, R.id.ll_ref, "field 'llRef'", LinearLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
    target.llWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.ll_webview_bottombuy, "field 'llWebviewBottombuy'", LinearLayout.class);
    target.tvWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.tv_webview_bottombuy, "field 'tvWebviewBottombuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingduoduoH5Activity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind() finds null here
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvPingduoduo = null;
    target.progressBarTop = null;
    target.llClose = null;
    target.llRef = null;
    target.llWifi = null;
    target.tvWifi = null;
    target.rlPddh5 = null;
    target.llWebviewBottombuy = null;
    target.tvWebviewBottombuy = null;
  }
}
