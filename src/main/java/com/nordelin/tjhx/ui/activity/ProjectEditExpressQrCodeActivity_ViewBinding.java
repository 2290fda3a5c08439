/*
 * Connects ProjectEditExpressQrCodeActivity to its layout. The QR image view is both a bound field
 * and a click target, while the back, delete and finish buttons are click targets only. All four
 * listeners call the activity's one onClick(View). unbind() nulls the field, detaches every
 * listener and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditExpressQrCodeActivity_ViewBinding implements Unbinder {
  private ProjectEditExpressQrCodeActivity target;

  private View ivQrCodeView;

  private View btnBackView;

  private View tvDeleteView;

  private View tvFinishView;

  @UiThread
  public ProjectEditExpressQrCodeActivity_ViewBinding(ProjectEditExpressQrCodeActivity target) {
    // The decor view is the root searched, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressQrCodeActivity_ViewBinding(final ProjectEditExpressQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The image view is found once as a plain View and then cast to ImageView for the field; the
    // uncast View is kept so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps; the activity adds its own
    // ToolUtils.isInvalidClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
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
    ProjectEditExpressQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;

    // Detaching the listeners releases the anonymous handlers, each of which holds the activity.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
