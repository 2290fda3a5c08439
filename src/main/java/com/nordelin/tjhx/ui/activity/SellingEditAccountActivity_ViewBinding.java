/*
 * Connects SellingEditAccountActivity to its layout. The constructor finds the account input and
 * stores it in the activity's etAccount. It also wires the back and finish views so their clicks
 * reach the activity's onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind reverses all
 * of this and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SellingEditAccountActivity_ViewBinding implements Unbinder {
  private SellingEditAccountActivity target;

  /**
   * Kept so unbind can detach the back listener; this binding assigns no activity field for the
   * back view.
   */
  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public SellingEditAccountActivity_ViewBinding(SellingEditAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingEditAccountActivity_ViewBinding(final SellingEditAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming etAccount if the layout has no et_account or that view
    // is not an EditText.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    SellingEditAccountActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
