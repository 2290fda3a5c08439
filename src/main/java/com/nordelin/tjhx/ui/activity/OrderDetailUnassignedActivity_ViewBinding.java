/*
 * Connects the unassigned-order detail screen to its layout. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. It also attaches a
 * debounced click listener to five views, and all five forward to the activity's single onClick.
 * Those five views are kept here so that unbind can detach their listeners. unbind may run only
 * once; it clears the activity fields and the listeners so the views stop referring to the
 * activity.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailUnassignedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private OrderDetailUnassignedActivity target;

  private View ivGrabView;

  private View btnBackView;

  private View tvOrderInfoNumCopyView;

  private View llOrderInfoAddressView;

  private View tvOrderInfoChatView;

  @UiThread
  public OrderDetailUnassignedActivity_ViewBinding(OrderDetailUnassignedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailUnassignedActivity_ViewBinding(final OrderDetailUnassignedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderInfoState = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvOrderInfoState'", TextView.class);
    target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
    target.tvOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_info_address, "field 'tvOrderInfoAddress'", TextView.class);
    target.tvOrderInfoVersion = Utils.findRequiredViewAsType(source, R.id.tv_order_info_version, "field 'tvOrderInfoVersion'", TextView.class);
    target.tvOrderInfoContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_info_contacts, "field 'tvOrderInfoContacts'", TextView.class);
    target.tvOrderInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_create_time, "field 'tvOrderInfoCreateTime'", TextView.class);
    target.tvOrderInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_desc, "field 'tvOrderInfoDesc'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    // ivGrab is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_grab, "field 'ivGrab' and method 'onClick'");
    target.ivGrab = Utils.castView(view, R.id.iv_grab, "field 'ivGrab'", ImageView.class);
    ivGrabView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All five
    // listeners pass the clicked view to the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are click targets only; no activity field receives them.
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
    view = Utils.findRequiredView(source, R.id.ll_order_info_address, "method 'onClick'");
    llOrderInfoAddressView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailUnassignedActivity target = this.target;
    // A second call finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvOrderInfoState = null;
    target.tvOrderInfoNum = null;
    target.tvOrderInfoAddress = null;
    target.tvOrderInfoVersion = null;
    target.tvOrderInfoContacts = null;
    target.tvOrderInfoCreateTime = null;
    target.tvOrderInfoDesc = null;
    target.ivNavigation = null;
    target.ivGrab = null;

    // Detaching each listener removes the view's reference to an anonymous listener that holds the
    // activity.
    ivGrabView.setOnClickListener(null);
    ivGrabView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderInfoNumCopyView.setOnClickListener(null);
    tvOrderInfoNumCopyView = null;
    llOrderInfoAddressView.setOnClickListener(null);
    llOrderInfoAddressView = null;
    tvOrderInfoChatView.setOnClickListener(null);
    tvOrderInfoChatView = null;
  }
}
