/*
 * Connects the activity's layout to its fields and its click handler. The constructor looks up the
 * three count TextViews and seven clickable views under the given root, and unbind later clears
 * them. Every clickable view gets a DebouncingOnClickListener that forwards to the activity's
 * onClick, so all taps pass through that one switch. The target reference is the shared state:
 * unbind nulls it first and throws if it is already null, so a second unbind call fails loudly.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MerchantMgtActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private MerchantMgtActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners, because the
   * activity has no fields for them.
   */
  private View btnBack;

  private View llOnOffer;

  private View llInWarehouse;

  private View llSoldOut;

  private View llReleaseMerchant;

  private View llOrderMgt;

  private View llClerkMgt;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this constructor runs.
   */
  @UiThread
  public MerchantMgtActivity_ViewBinding(MerchantMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantMgtActivity_ViewBinding(final MerchantMgtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.tvOnOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_on_offer_count, "field 'tvOnOfferCount'", TextView.class);
    target.tvInWarehouseCount = Utils.findRequiredViewAsType(source, R.id.tv_in_warehouse_count, "field 'tvInWarehouseCount'", TextView.class);
    target.tvSoldOutCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_count, "field 'tvSoldOutCount'", TextView.class);
    // One local view variable is reused for each clickable view: it is looked up, stored in its
    // own field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    // The debouncing listener ignores further clicks until the main thread has moved on from the
    // first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_on_offer, "method 'onClick'");
    llOnOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_warehouse, "method 'onClick'");
    llInWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sold_out, "method 'onClick'");
    llSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_merchant, "method 'onClick'");
    llReleaseMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_mgt, "method 'onClick'");
    llOrderMgt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clerk_mgt, "method 'onClick'");
    llClerkMgt = view;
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
    MerchantMgtActivity target = this.target;
    // The local copy keeps the activity reachable after this.target is nulled, so its fields can
    // still be cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the views after unbinding.
    target.tvOnOfferCount = null;
    target.tvInWarehouseCount = null;
    target.tvSoldOutCount = null;

    // Each listener is removed before its field is nulled, because the field is the only reference
    // to that view here.
    btnBack.setOnClickListener(null);
    btnBack = null;
    llOnOffer.setOnClickListener(null);
    llOnOffer = null;
    llInWarehouse.setOnClickListener(null);
    llInWarehouse = null;
    llSoldOut.setOnClickListener(null);
    llSoldOut = null;
    llReleaseMerchant.setOnClickListener(null);
    llReleaseMerchant = null;
    llOrderMgt.setOnClickListener(null);
    llOrderMgt = null;
    llClerkMgt.setOnClickListener(null);
    llClerkMgt = null;
  }
}
