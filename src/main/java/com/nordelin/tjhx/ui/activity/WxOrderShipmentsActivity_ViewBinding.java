/*
 * Connects the shipping screen's layout to the activity by looking up views by id and assigning
 * them to its fields. It also routes clicks from six views (back, copy, carrier row, call express,
 * return-address row and confirm) to the activity's single `onClick` through debouncing listeners.
 * The view references are kept so that `unbind` can detach those listeners and null the activity
 * fields. The layout must already be set when the constructor runs, because each lookup requires
 * its view to exist.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxOrderShipmentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, so a second `unbind` call throws.
   */
  private WxOrderShipmentsActivity target;

  /**
   * These views are kept only so that `unbind` can clear their listeners.
   */
  private View view7f0a00ed;

  private View view7f0a0331;

  private View view7f0a043f;

  private View view7f0a0848;

  private View view7f0a0866;

  private View view7f0a06f1;

  @UiThread
  public WxOrderShipmentsActivity_ViewBinding(WxOrderShipmentsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxOrderShipmentsActivity_ViewBinding(final WxOrderShipmentsActivity target, View source) {
    this.target = target;

    View view;
    // Fields
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.tvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'tvDeliveryCompany'", TextView.class);
    target.tvDefaultReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_return_address, "field 'tvDefaultReturnAddress'", TextView.class);

    // `tv_confirm` is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a0866 = view;

    // Forwards to `onClick`, which applies its own `isInvalidClick` guard on top of this debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    // Methods
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    view7f0a0331 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_delivery_company, "method 'onClick'");
    view7f0a043f = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_call_express, "method 'onClick'");
    view7f0a0848 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_default_return_address, "method 'onClick'");
    view7f0a06f1 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    WxOrderShipmentsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields
    target.tvConsignee = null;
    target.tvAddress = null;
    target.etExpressNo = null;
    target.tvDeliveryCompany = null;
    target.tvDefaultReturnAddress = null;
    target.tvConfirm = null;

    // Views
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0331.setOnClickListener(null);
    view7f0a0331 = null;
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
    view7f0a0848.setOnClickListener(null);
    view7f0a0848 = null;
    view7f0a06f1.setOnClickListener(null);
    view7f0a06f1 = null;
  }
}
