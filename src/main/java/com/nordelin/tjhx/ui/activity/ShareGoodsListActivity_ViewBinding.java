/*
 * Finds the back image and the RecyclerView in ShareGoodsListActivity's layout and assigns them to
 * the activity's btnBack and mRecyclerView. unbind sets both back to null and refuses a second
 * call. No click handling is wired here, so this class routes no clicks on btnBack.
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

public class ShareGoodsListActivity_ViewBinding implements Unbinder {
  private ShareGoodsListActivity target;

  @UiThread
  public ShareGoodsListActivity_ViewBinding(ShareGoodsListActivity target) {
    // Uses the window's decor view as the search root, which holds nothing until the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGoodsListActivity_ViewBinding(ShareGoodsListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.mRecyclerView = null;
  }
}
