/*
 * Connects WxGoodsSharePosterFragment to its inflated layout. The constructor finds the poster
 * ImageView in source and stores it in the fragment's field. It also sends debounced clicks on the
 * save button to the fragment's onClick. unbind undoes both steps.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxGoodsSharePosterFragment_ViewBinding implements Unbinder {
  private WxGoodsSharePosterFragment target;

  private View tvSavePosterView;

  @UiThread
  public WxGoodsSharePosterFragment_ViewBinding(final WxGoodsSharePosterFragment target, View source) {
    this.target = target;

    View view;
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onClick'");
    tvSavePosterView = view;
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
    WxGoodsSharePosterFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    tvSavePosterView.setOnClickListener(null);
    tvSavePosterView = null;
  }
}
