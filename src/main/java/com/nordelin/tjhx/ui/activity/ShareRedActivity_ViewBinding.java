/*
 * Looks up the six views ShareRedActivity uses and stores them in its fields; unbind sets those
 * fields back to null. No listeners are attached here, because the activity wires its own clicks.
 * The held activity reference is nulled on unbind, so a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ShareRedActivity_ViewBinding implements Unbinder {
  private ShareRedActivity target;

  @UiThread
  public ShareRedActivity_ViewBinding(ShareRedActivity target) {
    // Searching from the window's decor view covers all of the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRedActivity_ViewBinding(ShareRedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // quoted string names the field in that error message.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvSharered = Utils.findRequiredViewAsType(source, R.id.wv_sharered, "field 'wvSharered'", WebView.class);
    target.relSharered = Utils.findRequiredViewAsType(source, R.id.rel_sharered, "field 'relSharered'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRedActivity target = this.target;
    // unbind may run at most once per binding; a repeated call reaches this throw because the
    // reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvSharered = null;
    target.relSharered = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
