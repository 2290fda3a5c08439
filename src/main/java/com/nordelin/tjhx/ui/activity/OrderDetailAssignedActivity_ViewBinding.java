/*
 * Connects the assigned-order detail screen to OrderDetailAssignedActivity: twenty-one views
 * become fields of the activity and eleven views send clicks to its single onClick, which must
 * tell them apart by id. Four views, the three deliveries text buttons and the deliveries commit
 * container, play both roles, so each is looked up once and used twice. Every lookup is required:
 * a layout missing any id, or holding a view of another type, makes the constructor throw
 * IllegalStateException naming the field or method. unbind() undoes all bindings exactly once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailAssignedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the binding as spent.
   */
  private OrderDetailAssignedActivity target;

  /**
   * The eleven View fields below keep clicked views only so unbind() can strip their listeners;
   * four of them are also exposed to the activity as typed fields.
   */
  private View tvDeliveriesAddView;

  private View tvDeliveriesCheckView;

  private View tvDeliveriesCheckAddedView;

  private View rlDeliveriesCommitView;

  private View btnBackView;

  private View tvOrderInfoNumCopyView;

  private View tvOrderInfoChatView;

  private View llComplainView;

  private View llContactServiceView;

  private View llCancelOrderView;

  private View llOrderInfoAddressView;

  @UiThread
  public OrderDetailAssignedActivity_ViewBinding(OrderDetailAssignedActivity target) {
    // Looks up from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAssignedActivity_ViewBinding(final OrderDetailAssignedActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound with findRequiredViewAsType; the quoted description becomes
    // part of the error message when the id is missing or the cast fails.
    target.tvOrderInfoState = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvOrderInfoState'", TextView.class);
    // ivNavigation is bound as a field but gets no listener from this binding.
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
    target.tvOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_info_address, "field 'tvOrderInfoAddress'", TextView.class);
    target.tvOrderInfoContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_info_contacts, "field 'tvOrderInfoContacts'", TextView.class);
    target.tvOrderInfoVersion = Utils.findRequiredViewAsType(source, R.id.tv_order_info_version, "field 'tvOrderInfoVersion'", TextView.class);
    target.tvOrderInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_create_time, "field 'tvOrderInfoCreateTime'", TextView.class);
    target.tvOrderInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_desc, "field 'tvOrderInfoDesc'", TextView.class);
    target.tvDeliveriesCount = Utils.findRequiredViewAsType(source, R.id.tv_deliveries_count, "field 'tvDeliveriesCount'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.llOperationPanel = Utils.findRequiredViewAsType(source, R.id.ll_operation_panel, "field 'llOperationPanel'", LinearLayout.class);
    target.llDeliveries = Utils.findRequiredViewAsType(source, R.id.ll_deliveries, "field 'llDeliveries'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    // For views that are both fields and click targets, findRequiredView returns the untyped view
    // whose description names both uses, castView checks the type for the field, and the untyped
    // reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_deliveries_add, "field 'tvDeliveriesAdd' and method 'onClick'");
    target.tvDeliveriesAdd = Utils.castView(view, R.id.tv_deliveries_add, "field 'tvDeliveriesAdd'", TextView.class);
    tvDeliveriesAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliveries_check, "field 'tvDeliveriesCheck' and method 'onClick'");
    target.tvDeliveriesCheck = Utils.castView(view, R.id.tv_deliveries_check, "field 'tvDeliveriesCheck'", TextView.class);
    tvDeliveriesCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliveries_check_added, "field 'tvDeliveriesCheckAdded' and method 'onClick'");
    target.tvDeliveriesCheckAdded = Utils.castView(view, R.id.tv_deliveries_check_added, "field 'tvDeliveriesCheckAdded'", TextView.class);
    tvDeliveriesCheckAddedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlDeliveriesCommit must be a FrameLayout or a subclass of it in the layout, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_deliveries_commit, "field 'rlDeliveriesCommit' and method 'onClick'");
    target.rlDeliveriesCommit = Utils.castView(view, R.id.rl_deliveries_commit, "field 'rlDeliveriesCommit'", FrameLayout.class);
    rlDeliveriesCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIncomeContainer = Utils.findRequiredViewAsType(source, R.id.ll_income_container, "field 'llIncomeContainer'", LinearLayout.class);
    target.llRejectionTips = Utils.findRequiredViewAsType(source, R.id.ll_rejection_tips, "field 'llRejectionTips'", LinearLayout.class);
    // boundaryOperationPanel is bound as a plain View with no type check, so any view class under
    // that id is accepted.
    target.boundaryOperationPanel = Utils.findRequiredView(source, R.id.boundary_operation_panel, "field 'boundaryOperationPanel'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on, the seven remaining click targets have no activity field; onClick sees them
    // only as its view argument.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Each DebouncingOnClickListener shares one enable flag with all others, so rapid taps on
    // different buttons within one main-loop pass reach onClick only once.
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
    view = Utils.findRequiredView(source, R.id.tv_order_info_chat, "method 'onClick'");
    tvOrderInfoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onClick'");
    llComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
    llContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel, complain and contact rows all funnel into the same onClick; adding a clickable view
    // means a new lookup, a new stored View field and a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "method 'onClick'");
    llCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_info_address, "method 'onClick'");
    llOrderInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; it clears the twenty-one activity fields, then
   * removes the eleven listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAssignedActivity target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call cannot get past the check above.
    this.target = null;

    target.tvOrderInfoState = null;
    target.ivNavigation = null;
    target.tvOrderInfoNum = null;
    target.tvOrderInfoAddress = null;
    target.tvOrderInfoContacts = null;
    target.tvOrderInfoVersion = null;
    target.tvOrderInfoCreateTime = null;
    target.tvOrderInfoDesc = null;
    target.tvDeliveriesCount = null;
    target.tvIncomeTotal = null;
    target.llOperationPanel = null;
    target.llDeliveries = null;
    target.llIncome = null;
    target.tvDeliveriesAdd = null;
    target.tvDeliveriesCheck = null;
    target.tvDeliveriesCheckAdded = null;
    target.rlDeliveriesCommit = null;
    target.llIncomeContainer = null;
    target.llRejectionTips = null;
    target.boundaryOperationPanel = null;
    target.refreshLayout = null;

    // Listeners are removed through the stored views rather than the activity fields, which are
    // already null and cover only four of the eleven views; dropping each closure releases the
    // activity reference it holds.
    tvDeliveriesAddView.setOnClickListener(null);
    tvDeliveriesAddView = null;
    tvDeliveriesCheckView.setOnClickListener(null);
    tvDeliveriesCheckView = null;
    tvDeliveriesCheckAddedView.setOnClickListener(null);
    tvDeliveriesCheckAddedView = null;
    rlDeliveriesCommitView.setOnClickListener(null);
    rlDeliveriesCommitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderInfoNumCopyView.setOnClickListener(null);
    tvOrderInfoNumCopyView = null;
    tvOrderInfoChatView.setOnClickListener(null);
    tvOrderInfoChatView = null;
    llComplainView.setOnClickListener(null);
    llComplainView = null;
    llContactServiceView.setOnClickListener(null);
    llContactServiceView = null;
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    llOrderInfoAddressView.setOnClickListener(null);
    llOrderInfoAddressView = null;
  }
}
