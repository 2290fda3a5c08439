/*
 * Connects the payment screen to its layout. The constructor copies nine required views into the
 * activity's fields and wires debounced click listeners on the back and pay views to the
 * activity's onClick. unbind can be called once; it nulls those fields and detaches both listeners
 * so the views stop referring to the activity.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call detects this and throws.
   */
  private OrderPaymentActivity target;

  private View btnBackView;

  private View tvPayView;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // appears in the message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rgPayMode'", RadioGroup.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Both listeners forward to the same onClick, which branches on the view id; repeated quick
    // clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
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
    OrderPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.tvTotal = null;
    target.tvSymbol = null;
    target.rgPayMode = null;
    target.rbAlipay = null;
    target.rbWechatPay = null;

    // Clearing the listeners frees the views' references to listeners that hold the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
