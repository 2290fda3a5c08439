/*
 * Binds AdWalletRechargeActivity's three views and routes its back and confirm buttons to its
 * onClick, as its @BindView and @OnClick annotations declare. The two clicked views are kept in
 * fields so unbind can detach their listeners. unbind clears the activity fields and listeners and
 * may run only once.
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

public class AdWalletRechargeActivity_ViewBinding implements Unbinder {
  private AdWalletRechargeActivity target;

  private View view7f0a00ed;

  private View view7f0a0866;

  @UiThread
  public AdWalletRechargeActivity_ViewBinding(AdWalletRechargeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWalletRechargeActivity_ViewBinding(final AdWalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // DebouncingOnClickListener drops a second click that lands before the first one has been
    // handled; both buttons share target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0866 = view;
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
    AdWalletRechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.etAmount = null;
    target.tvTotalCost = null;

    // The listeners capture target, so they are removed along with the view references.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
  }
}
