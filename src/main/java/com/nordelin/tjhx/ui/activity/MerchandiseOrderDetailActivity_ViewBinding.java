/*
 * Binds MerchandiseOrderDetailActivity's refresh layout, product summary, tip, consignee inputs,
 * agreement box, pay and confirm action areas and order info views to its fields. Clicks on pay,
 * confirm, back, order number copy and protocol go to its single onClick. Pay and confirm are both
 * fields and click targets, so each is found once and cast. The other three clickable views are
 * held only here, for unbind. Every id is required, so the layout must contain all of them before
 * construction. unbind nulls all fields, detaches all five listeners and throws if repeated.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseOrderDetailActivity_ViewBinding implements Unbinder {
  private MerchandiseOrderDetailActivity target;

  private View tvPayView;

  private View tvConfirmView;

  private View btnBackView;

  private View tvOrderInfoNumCopyView;

  private View tvProtocolView;

  @UiThread
  public MerchandiseOrderDetailActivity_ViewBinding(MerchandiseOrderDetailActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseOrderDetailActivity_ViewBinding(final MerchandiseOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Typed as SmartRefreshLayout. A view with this id of any other type makes the lookup fail
    // with the field named.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    // Bound as EditText, so the views with these two ids must be EditTexts or subclasses.
    target.etConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consignee_name, "field 'etConsigneeName'", EditText.class);
    target.etConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'etConsigneePhone'", EditText.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // The agreement box must be a CheckBox, or the lookup fails.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // One lookup serves both the tvPay field and its listener. If the id is missing, the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debounced listener ignores repeat clicks until its posted re-enable runs, so one fast
    // double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'llActionPay'", LinearLayout.class);
    target.tvOrderInfoName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvOrderInfoName'", TextView.class);
    target.tvOrderInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_info_phone, "field 'tvOrderInfoPhone'", TextView.class);
    target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
    target.tvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'", TextView.class);
    target.tvOrderInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_info_price, "field 'tvOrderInfoPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // The confirm view follows the same pattern as pay: the field and the listener share one
    // lookup, and tvConfirmView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to FrameLayout, so the view with id rl_action_confirm must be a FrameLayout or a
    // subclass of it.
    target.rlActionConfirm = Utils.findRequiredViewAsType(source, R.id.rl_action_confirm, "field 'rlActionConfirm'", FrameLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The back button, the copy view and the protocol view have no activity fields. Each is held
    // in a private field here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_info_num_copy, "method 'onClick'");
    tvOrderInfoNumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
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
    MerchandiseOrderDetailActivity target = this.target;
    // A null target means unbind already ran. Clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 fields set in the constructor. A field added there needs a matching line here,
    // or the activity keeps that view after unbind.
    target.refreshLayout = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvState = null;
    target.rlBaseInfo = null;
    target.llTip = null;
    target.tvTipContent = null;
    target.etConsigneeName = null;
    target.etConsigneePhone = null;
    target.llPay = null;
    target.cbAgreement = null;
    target.tvRefund = null;
    target.tvPay = null;
    target.llActionPay = null;
    target.tvOrderInfoName = null;
    target.tvOrderInfoPhone = null;
    target.tvOrderInfoNum = null;
    target.tvOrderInfoTime = null;
    target.tvOrderInfoPrice = null;
    target.llOrderInfo = null;
    target.tvConfirm = null;
    target.rlActionConfirm = null;
    target.tvTotal = null;

    // Detaching the five listeners breaks the links from the views back to the activity captured
    // by the anonymous listeners.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderInfoNumCopyView.setOnClickListener(null);
    tvOrderInfoNumCopyView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
