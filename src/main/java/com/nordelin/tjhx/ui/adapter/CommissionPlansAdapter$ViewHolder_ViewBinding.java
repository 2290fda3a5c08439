/*
 * Injects the name and rate views into a plan row holder. Both the view area and the delete area
 * are connected to the holder's single onClick through debouncing listeners. The clicked view is
 * passed on, which lets the receiver tell the two areas apart. unbind clears the fields and both
 * listeners, and throws if run twice.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommissionPlansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionPlansAdapter.ViewHolder target;

  private View llViewView;

  private View llDeleteView;

  @UiThread
  public CommissionPlansAdapter$ViewHolder_ViewBinding(final CommissionPlansAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    // Neither area has a field in the holder. llViewView and llDeleteView are kept only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_view, "method 'onClick'");
    llViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    llDeleteView = view;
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
    CommissionPlansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRate = null;

    llViewView.setOnClickListener(null);
    llViewView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
