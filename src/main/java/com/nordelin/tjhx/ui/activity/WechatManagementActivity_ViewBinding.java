/*
 * Binds WechatManagementActivity's phone field and contact switch from its layout with ButterKnife
 * and sends clicks on the back and confirm views to the activity's onClick. unbind reverses this
 * once, and a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WechatManagementActivity_ViewBinding implements Unbinder {
  private WechatManagementActivity target;

  private View btnBackView;
  private View tvConfirmView;

  @UiThread
  public WechatManagementActivity_ViewBinding(WechatManagementActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatManagementActivity_ViewBinding(final WechatManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view type differs.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.switchWechat = Utils.findRequiredViewAsType(source, R.id.switch_wechat, "field 'switchWechat'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    WechatManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call fails the null check.
    this.target = null;

    target.etPhone = null;
    target.switchWechat = null;

    // Detaching the listeners drops their reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
