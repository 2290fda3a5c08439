/*
 * Connects RecordShareActivity to its layout. The constructor finds the video view and the back
 * and share buttons under the given root and routes both clicks to onClick. unbind undoes this and
 * may run once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class RecordShareActivity_ViewBinding implements Unbinder {
  private RecordShareActivity target;

  private View btnBackView;

  private View tvShareView;

  @UiThread
  public RecordShareActivity_ViewBinding(RecordShareActivity target) {
    // The activity's decor view is the search root here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordShareActivity_ViewBinding(final RecordShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if video_view is missing or is not a VideoView, so layout mismatches show up at bind
    // time.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Clicks repeated in quick succession are filtered out before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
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
    RecordShareActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    // Clearing listeners and fields stops the views from referencing the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
