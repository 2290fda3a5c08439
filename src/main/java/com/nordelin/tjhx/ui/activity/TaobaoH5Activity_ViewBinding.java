/*
 * Fills eleven view fields of the target activity from ids in its layout and clears them again in
 * unbind. No click handlers are set, so unbind only has fields to null.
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

public class TaobaoH5Activity_ViewBinding implements Unbinder {
  private TaobaoH5Activity target;

  @UiThread
  public TaobaoH5Activity_ViewBinding(TaobaoH5Activity target) {
    // Without a source view, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoH5Activity_ViewBinding(TaobaoH5Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent or has another view
    // type, so the layout must hold all eleven ids.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", X5WebView.class);
    target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llRef = Utils.findRequiredViewAsType(source, R.id.ll_ref, "field 'llRef'", LinearLayout.class);
    target.tvWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.tv_webview_bottombuy, "field 'tvWebviewBottombuy'", TextView.class);
    target.llWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.ll_webview_bottombuy, "field 'llWebviewBottombuy'", LinearLayout.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoH5Activity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.wvPingduoduo = null;
    target.rlPddh5 = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvTitleInclude = null;
    target.llClose = null;
    target.llRef = null;
    target.tvWebviewBottombuy = null;
    target.llWebviewBottombuy = null;
    target.progressBarTop = null;
  }
}
