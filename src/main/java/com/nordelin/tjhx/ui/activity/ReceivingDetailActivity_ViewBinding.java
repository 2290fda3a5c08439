/*
 * Wires a ReceivingDetailActivity to its layout. The constructor looks up eleven views by resource
 * id and stores them in the activity's fields. It also attaches a debouncing click listener to
 * four more views, each forwarding the click to the activity's onClick. Those four views are kept
 * in fields here so unbind can detach their listeners later. Each lookup is required, so the views
 * must already exist when the binding is built. unbind may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class ReceivingDetailActivity_ViewBinding implements Unbinder {
  private ReceivingDetailActivity target;

  /**
   * Holds the back button so unbind can clear its listener; the three view fields below do the
   * same for the fullscreen, reject and receive views.
   */
  private View view7f0900c0;

  private View view7f0900ef;

  private View view7f0904f9;

  private View view7f0904f8;

  @UiThread
  public ReceivingDetailActivity_ViewBinding(ReceivingDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingDetailActivity_ViewBinding(final ReceivingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated class; the
    // quoted text names the field in that error.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.rl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvLatestReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_receive_time, "field 'tvLatestReceiveTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // All four click targets route to the same onClick(View), so the activity has to tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900c0 = view;
    // DebouncingOnClickListener forwards to doClick only when no other debounced click is pending,
    // so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onClick'");
    view7f0904f8 = view;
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
    ReceivingDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUsername = null;
    target.mWebView = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.rlPanoramaContainer = null;
    target.ivCover = null;
    target.tvDeliveryTime = null;
    target.tvLatestReceiveTime = null;
    target.tvPrice = null;

    // Detaching the anonymous listeners drops their reference to the activity, so a view that
    // outlives it no longer forwards clicks or keeps it reachable.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
  }
}
