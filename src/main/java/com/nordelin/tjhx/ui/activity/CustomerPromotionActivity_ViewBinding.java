/*
 * Binds CustomerPromotionActivity's layout: it looks up the code image view into the activity's
 * field and sends taps on the back and save views to the activity's onClick(View). unbind()
 * reverses this once, nulling the field and removing both listeners.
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

public class CustomerPromotionActivity_ViewBinding implements Unbinder {
  private CustomerPromotionActivity target;

  private View btnBackView;

  private View tvSaveView;

  /**
   * Lookups start at the decor view, so setContentView must already have run.
   */
  @UiThread
  public CustomerPromotionActivity_ViewBinding(CustomerPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerPromotionActivity_ViewBinding(final CustomerPromotionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_qr_code is missing or is not an ImageView.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener passes the tapped view, so onClick tells back from save by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    CustomerPromotionActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
