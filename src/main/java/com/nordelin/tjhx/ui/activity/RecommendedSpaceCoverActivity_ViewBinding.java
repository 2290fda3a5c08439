/*
 * Binds six of RecommendedSpaceCoverActivity's view fields by resource id. It routes clicks on the
 * back button and the confirm view to the activity's onClick through debouncing listeners. Both
 * clickable views are held here so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class RecommendedSpaceCoverActivity_ViewBinding implements Unbinder {
  private RecommendedSpaceCoverActivity target;

  /**
   * Back button, also stored in the activity's btnBack field; held here for listener removal.
   */
  private View view7f0900c0;

  /**
   * Confirm view, which has no field on the activity and is held only so unbind can remove its
   * listener.
   */
  private View view7f0904c0;

  @UiThread
  public RecommendedSpaceCoverActivity_ViewBinding(RecommendedSpaceCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedSpaceCoverActivity_ViewBinding(final RecommendedSpaceCoverActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'mListRecyclerView'", RecyclerView.class);
    // btn_back is both a field and a click target, so it is found once and then cast; the message
    // names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPicIndex = Utils.findRequiredViewAsType(source, R.id.tv_pic_index, "field 'tvPicIndex'", TextView.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.mPreviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.preview_recyclerview, "field 'mPreviewRecyclerView'", RecyclerView.class);
    // tv_confirm only needs a click listener, so it is found without any cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0904c0 = view;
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
    RecommendedSpaceCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRecyclerView = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvPicIndex = null;
    target.rlPreview = null;
    target.mPreviewRecyclerView = null;

    // Removing the listeners stops a view that outlives the activity from forwarding clicks to it.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;
  }
}
