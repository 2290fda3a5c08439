/*
 * Connects ProjectEditCoverActivity to its layout. It looks up the four views the activity uses,
 * fills its fields, and routes four clickable views to the activity's single onClick, which tells
 * them apart by id. unbind undoes this exactly once, clearing the fields and detaching the
 * listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditCoverActivity_ViewBinding implements Unbinder {
  private ProjectEditCoverActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; this one is the play-state
   * view.
   */
  private View view2131362668;

  private View view2131363869;

  private View view2131363913;

  private View view2131362029;

  @UiThread
  public ProjectEditCoverActivity_ViewBinding(ProjectEditCoverActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditCoverActivity_ViewBinding(final ProjectEditCoverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so a layout change shows up at once instead of as a later null.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    View view;
    // The play-state view is both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onClick'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    view2131362668 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not toggle
    // playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    view2131363869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    view2131363913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131362029 = view;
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
    ProjectEditCoverActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.videoView = null;
    target.ivVideoCover = null;
    target.ivPlayState = null;

    // Removing the listeners drops the references back to the activity that the listener objects
    // hold.
    view2131362668.setOnClickListener(null);
    view2131362668 = null;
    view2131363869.setOnClickListener(null);
    view2131363869 = null;
    view2131363913.setOnClickListener(null);
    view2131363913 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
