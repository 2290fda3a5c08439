/*
 * Binds CommentDialog's views from an inflated layout and wires one click handler. The constructor
 * looks up each required id, throwing with the field name in the message if a view is missing or
 * of the wrong type. It routes taps on the comment-edit view to target.onClick. unbind nulls those
 * fields and detaches the listener. It can run only once, because a second call finds target
 * already null and throws.
 */
package com.nordelin.tjhx.dialog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  /**
   * Kept only so unbind can remove its click listener; the dialog has no field for this view.
   */
  private View tvCommentEditView;

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "method 'onClick'");
    tvCommentEditView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // quick double tap reaches onClick once.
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
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above turns any repeated unbind into an
    // exception.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.elvComments = null;
    target.refreshLayout = null;
    target.flLoading = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the dialog reachable.
    tvCommentEditView.setOnClickListener(null);
    tvCommentEditView = null;
  }
}
