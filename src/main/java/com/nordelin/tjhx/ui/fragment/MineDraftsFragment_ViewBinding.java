/*
 * Finds the draft list's RecyclerView in the inflated layout and stores it on the fragment,
 * throwing if the id is missing or is not a RecyclerView. unbind clears the field and may run only
 * once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MineDraftsFragment_ViewBinding implements Unbinder {
  private MineDraftsFragment target;

  @UiThread
  public MineDraftsFragment_ViewBinding(MineDraftsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDraftsFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
