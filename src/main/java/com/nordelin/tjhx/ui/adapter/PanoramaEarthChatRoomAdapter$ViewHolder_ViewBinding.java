/*
 * ButterKnife binding for the chat-room row holder. The constructor looks up the text view and the
 * location icon by id and stores them in the holder's fields. unbind clears both fields and may
 * run only once.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PanoramaEarthChatRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PanoramaEarthChatRoomAdapter.ViewHolder target;

  @UiThread
  public PanoramaEarthChatRoomAdapter$ViewHolder_ViewBinding(
      PanoramaEarthChatRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or names a view of
    // another type, so a bad layout fails when the holder is built.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaEarthChatRoomAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivLocation = null;
  }
}
