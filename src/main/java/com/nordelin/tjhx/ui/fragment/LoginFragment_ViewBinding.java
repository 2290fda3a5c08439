/*
 * Assigns the four LoginFragment view fields from the inflated root by id, failing if a view is
 * missing or has the wrong type, and clears them again on unbind.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWechatlogin = Utils.findRequiredViewAsType(source, R.id.tv_wechatlogin, "field 'tvWechatlogin'", TextView.class);
    target.tvSmslogin = Utils.findRequiredViewAsType(source, R.id.tv_smslogin, "field 'tvSmslogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBg = null;
    target.ivBack = null;
    target.tvWechatlogin = null;
    target.tvSmslogin = null;
  }
}
