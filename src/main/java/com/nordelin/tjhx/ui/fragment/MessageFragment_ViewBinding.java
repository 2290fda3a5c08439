/*
 * Connects the message fragment to its layout. It stores the refresh layout, the list and four
 * count labels on the fragment, and routes clicks on four rows to the fragment's onClick through
 * debounced listeners. The click-only rows are held here so unbind can detach them after nulling
 * the fragment's fields. Binding happens on the UI thread with a root view that contains every id,
 * and unbinding is allowed once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * These four rows have no fragment field. This binding is their only holder and the only place
   * their listeners are removed.
   */
  private View llLikedView;

  private View llFollowedView;

  private View llCommentedView;

  private View llNotificationView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is not of the requested class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLikedCount = Utils.findRequiredViewAsType(source, R.id.tv_liked_count, "field 'tvLikedCount'", TextView.class);
    target.tvFollowedCount = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tvFollowedCount'", TextView.class);
    target.tvCommentedCount = Utils.findRequiredViewAsType(source, R.id.tv_commented_count, "field 'tvCommentedCount'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    // The quoted text names only the method, because the row is bound for clicks and is not stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_liked, "method 'onClick'");
    llLikedView = view;
    // All four listeners call the same onClick, so the fragment tells the liked, followed,
    // commented and notification rows apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_followed, "method 'onClick'");
    llFollowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commented, "method 'onClick'");
    llCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onClick'");
    llNotificationView = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvLikedCount = null;
    target.tvFollowedCount = null;
    target.tvCommentedCount = null;
    target.tvNotificationCount = null;

    // Detaching the listeners means views that outlive the binding can no longer reach or click
    // into the captured fragment.
    llLikedView.setOnClickListener(null);
    llLikedView = null;
    llFollowedView.setOnClickListener(null);
    llFollowedView = null;
    llCommentedView.setOnClickListener(null);
    llCommentedView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
  }
}
