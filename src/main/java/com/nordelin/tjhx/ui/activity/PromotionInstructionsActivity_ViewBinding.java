/*
 * Connects PromotionInstructionsActivity to its layout. The constructor finds the list view and
 * the back button under the given root and sends back clicks to onClick. unbind clears both and
 * may run once.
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

public class PromotionInstructionsActivity_ViewBinding implements Unbinder {
  private PromotionInstructionsActivity target;

  private View btnBackView;

  @UiThread
  public PromotionInstructionsActivity_ViewBinding(PromotionInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionInstructionsActivity_ViewBinding(final PromotionInstructionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Clicks repeated in quick succession are dropped before onClick runs.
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
    PromotionInstructionsActivity target = this.target;
    // A second call to unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
