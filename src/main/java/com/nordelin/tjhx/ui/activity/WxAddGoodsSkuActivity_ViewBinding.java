/*
 * Binds WxAddGoodsSkuActivity's list, warning row, warning text and attribute-key input, and sends
 * clicks on back, cancel and save to its onClick. Required lookups throw at bind time when the
 * layout lacks an id or holds a different view type, naming the field or method in the message.
 * The three clickable views are kept here because the activity has no fields for them. unbind uses
 * them to remove the listeners before dropping every reference.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxAddGoodsSkuActivity_ViewBinding implements Unbinder {
  private WxAddGoodsSkuActivity target;

  private View btnBackView;

  private View tvCancelView;

  private View tvSaveView;

  @UiThread
  public WxAddGoodsSkuActivity_ViewBinding(WxAddGoodsSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddGoodsSkuActivity_ViewBinding(final WxAddGoodsSkuActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is recyclerview while the field is mRecyclerView; the quoted string only feeds
    // the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.etAttrKey = Utils.findRequiredViewAsType(source, R.id.et_attr_key, "field 'etAttrKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Each listener holds the final target, which is why unbind must clear the listeners as well
    // as the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAddGoodsSkuActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llWarning = null;
    target.tvWarning = null;
    target.etAttrKey = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
