/*
 * Binds the five views AgreeServiceActivity uses by looking each one up by id, casting it to the
 * field's type and storing it in the activity's field. unbind clears those fields and the stored
 * target, so one binding object can be unbound only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.X5WebView;

public class AgreeServiceActivity_ViewBinding implements Unbinder {
  private AgreeServiceActivity target;

  @UiThread
  public AgreeServiceActivity_ViewBinding(AgreeServiceActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeServiceActivity_ViewBinding(AgreeServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvAgreeservice = Utils.findRequiredViewAsType(source, R.id.wv_agreeservice, "field 'wvAgreeservice'", X5WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeServiceActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call reaches the check above.
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvAgreeservice = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
