/*
 * Connects WxGoodsShareVideoFragment to its layout. The VideoView is stored in mVideoView and also
 * gets a debounced click listener, and the save button gets one too. Both listeners call the
 * fragment's shared onClick, which tells them apart by view id. unbind clears the field and both
 * listeners.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxGoodsShareVideoFragment_ViewBinding implements Unbinder {
  private WxGoodsShareVideoFragment target;

  private View videoViewView;

  private View tvSaveVideoView;

  @UiThread
  public WxGoodsShareVideoFragment_ViewBinding(final WxGoodsShareVideoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so castView only checks the type of
    // the view already found.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onClick'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
    videoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_video, "method 'onClick'");
    tvSaveVideoView = view;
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
    WxGoodsShareVideoFragment target = this.target;
    // Calling unbind twice throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    videoViewView.setOnClickListener(null);
    videoViewView = null;
    tvSaveVideoView.setOnClickListener(null);
    tvSaveVideoView = null;
  }
}
