/*
 * Connects an AdCategoryEditTagsActivity to its layout. The constructor finds the recycler view
 * under the given root view and stores it in the activity's field. It also gives the back and
 * confirm buttons debounced click listeners that both call the activity's onClick. unbind undoes
 * this by clearing the activity field and both listeners, and it can be called only once per
 * binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdCategoryEditTagsActivity_ViewBinding implements Unbinder {
  private AdCategoryEditTagsActivity target;

  private View btnBackView;

  private View tvConfirmView;

  @UiThread
  public AdCategoryEditTagsActivity_ViewBinding(AdCategoryEditTagsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCategoryEditTagsActivity_ViewBinding(final AdCategoryEditTagsActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    AdCategoryEditTagsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
