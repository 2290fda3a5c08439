/*
 * Binds CommentFastReplyActivity's name label and reply box by id, and routes back and finish
 * clicks to its onClick through DebouncingOnClickListener. unbind detaches both listeners and
 * clears the fields, and throws if it is called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommentFastReplyActivity_ViewBinding implements Unbinder {
  private CommentFastReplyActivity target;

  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public CommentFastReplyActivity_ViewBinding(CommentFastReplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentFastReplyActivity_ViewBinding(final CommentFastReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    // The activity has no field for this button; only the view is kept here so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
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
    CommentFastReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.etReply = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
