/*
 * Connects a quotation row's ViewHolder to its views. The constructor looks up three TextViews by
 * id and stores them in the holder's fields. It then gives each of four action containers a
 * debouncing click listener that forwards to the holder's onClick. The four clickable views are
 * kept in fields of this binder so that unbind can detach their listeners later. unbind can
 * succeed only once, because it nulls target and a second call then throws.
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

public class QuotationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private QuotationListAdapter.ViewHolder target;

  private View llSendView;

  private View llMakeContractView;

  private View llEditView;

  private View llDeleteView;

  @UiThread
  public QuotationListAdapter$ViewHolder_ViewBinding(final QuotationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type. The layout and the holder fields must therefore stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    llSendView = view;
    // The debouncing listener lets one click through and drops further clicks until its reset is
    // posted back to the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_contract, "method 'onClick'");
    llMakeContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    llEditView = view;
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
    // The target is taken and cleared before anything else. After that the holder's field
    // references are dropped and all four listeners are detached, so the holder and the views no
    // longer reach each other through this binder.
    QuotationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.tvTime = null;

    // Each listener is removed before its field is nulled. After unbind the four action areas no
    // longer respond to taps.
    llSendView.setOnClickListener(null);
    llSendView = null;
    llMakeContractView.setOnClickListener(null);
    llMakeContractView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
