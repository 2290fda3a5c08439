/*
 * Binds MerchandiseDetailEditActivity's image grid to gvImages, and routes back and finish clicks
 * to its onClick through debounced listeners. Both ids are required. unbind clears the field and
 * both listeners and can run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MerchandiseDetailEditActivity_ViewBinding implements Unbinder {
  private MerchandiseDetailEditActivity target;

  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public MerchandiseDetailEditActivity_ViewBinding(MerchandiseDetailEditActivity target) {
    // Searches from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseDetailEditActivity_ViewBinding(final MerchandiseDetailEditActivity target, View source) {
    this.target = target;

    View view;
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", GridView.class);
    // The activity has no field for the back button. btnBackView keeps the view only so that
    // unbind can detach its listener.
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
    // Debounced, so a quick double tap on finish reaches onClick once and sets the result once.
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
    MerchandiseDetailEditActivity target = this.target;
    // Throws if unbind already ran, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImages = null;

    // Removing the listeners drops the references from the views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
