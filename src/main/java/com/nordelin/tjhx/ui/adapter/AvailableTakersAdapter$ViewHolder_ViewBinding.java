/*
 * Injects the avatar, name, contact and area views into a takers row holder. Taps on the row's
 * item view go to the holder's onClick through a debouncing listener. unbind nulls the four fields
 * and removes the listener, and calling it twice throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AvailableTakersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableTakersAdapter.ViewHolder target;

  private View itemView;

  @UiThread
  public AvailableTakersAdapter$ViewHolder_ViewBinding(final AvailableTakersAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Only the click target is kept, in itemView, because it has no field in the holder and its
    // listener must be removed in unbind.
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    itemView = view;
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
    AvailableTakersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvArea = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
