/*
 * Binds MakeContractActivity's contract image and customer list to its fields, and sends clicks on
 * the back button and the send view to its one onClick through debounced listeners. Every id is
 * required, so the layout must already hold all of them when the constructor runs. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MakeContractActivity_ViewBinding implements Unbinder {
  private MakeContractActivity target;

  private View btnBackView;

  private View tvSendView;

  @UiThread
  public MakeContractActivity_ViewBinding(MakeContractActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeContractActivity_ViewBinding(final MakeContractActivity target, View source) {
    this.target = target;

    View view;
    target.ivContract = Utils.findRequiredViewAsType(source, R.id.iv_contract, "field 'ivContract'", ImageView.class);
    target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'rvCustomers'", RecyclerView.class);
    // The activity has no field for this view, so btnBackView keeps it only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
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
    MakeContractActivity target = this.target;
    // A null target means unbind already ran. Clearing target before anything else makes a second
    // call fail at once instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContract = null;
    target.rvCustomers = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
