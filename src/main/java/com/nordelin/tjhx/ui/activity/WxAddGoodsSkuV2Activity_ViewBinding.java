/*
 * Binds WxAddGoodsSkuV2Activity's warning row and text plus two lists, one of keys and one of key
 * values. Clicks from cancel, save, back and edit-keys all go to one onClick. Lookups run in the
 * constructor against the given root and throw when a required view is missing or of the wrong
 * type. Each click source is kept in a field so unbind can strip its listener; unbind then nulls
 * the activity's view fields and these references, and a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxAddGoodsSkuV2Activity_ViewBinding implements Unbinder {
  private WxAddGoodsSkuV2Activity target;

  private View tvCancelView;

  private View tvSaveView;

  private View btnBackView;

  private View tvEditKeysView;

  @UiThread
  public WxAddGoodsSkuV2Activity_ViewBinding(WxAddGoodsSkuV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddGoodsSkuV2Activity_ViewBinding(final WxAddGoodsSkuV2Activity target, View source) {
    this.target = target;

    View view;
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // Both lists are cast to RecyclerView, so the layout must use that class or a subclass for
    // these ids.
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_keys, "field 'rvKeys'", RecyclerView.class);
    target.rvKeyValue = Utils.findRequiredViewAsType(source, R.id.rv_key_value, "field 'rvKeyValue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding another clickable view needs a field here and a matching listener removal in unbind,
    // or its listener keeps the activity reachable after unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit_keys, "method 'onClick'");
    tvEditKeysView = view;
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
    WxAddGoodsSkuV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWarning = null;
    target.tvWarning = null;
    target.rvKeys = null;
    target.rvKeyValue = null;

    // The removal order carries no meaning; it mirrors the binding order above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditKeysView.setOnClickListener(null);
    tvEditKeysView = null;
  }
}
