/*
 * Finds the three views the activity uses and stores them in its fields, then routes the back and
 * save buttons to its onClick through debouncing click listeners. unbind reverses this by nulling
 * the fields and removing both listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class QuotationEditActivity_ViewBinding implements Unbinder {
  private QuotationEditActivity target;

  private View view7f0a00ed;

  private View view7f0a0a07;

  @UiThread
  public QuotationEditActivity_ViewBinding(QuotationEditActivity target) {
    // Looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationEditActivity_ViewBinding(final QuotationEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the layout lacks that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The button views are kept so unbind can remove their listeners.
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0a0a07 = view;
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
    QuotationEditActivity target = this.target;
    // unbind can run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMains = null;
    target.tvTotalPrice = null;

    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
  }
}
