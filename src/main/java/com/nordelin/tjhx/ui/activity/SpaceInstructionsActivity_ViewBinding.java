/*
 * Binds SpaceInstructionsActivity's back image and RecyclerView by id into btnBack and
 * mRecyclerView, throwing IllegalStateException if either is missing or of the wrong type. unbind
 * nulls both fields and throws if the bindings were already cleared.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SpaceInstructionsActivity_ViewBinding implements Unbinder {
  private SpaceInstructionsActivity target;

  @UiThread
  public SpaceInstructionsActivity_ViewBinding(SpaceInstructionsActivity target) {
    // Delegates with the decor view as root, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceInstructionsActivity_ViewBinding(SpaceInstructionsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.mRecyclerView = null;
  }
}
