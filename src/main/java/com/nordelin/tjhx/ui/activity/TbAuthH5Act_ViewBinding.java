/*
 * Binds TbAuthH5Act's five view fields from a root view and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, and unbind may run only
 * once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TbAuthH5Act_ViewBinding implements Unbinder {
  private TbAuthH5Act target;

  @UiThread
  public TbAuthH5Act_ViewBinding(TbAuthH5Act target) {
    // Looking up from the decor view needs setContentView to have run already, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbAuthH5Act_ViewBinding(TbAuthH5Act target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbAuthH5Act target = this.target;
    // A second unbind throws. target is cleared first, so this object no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvPingduoduo = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
