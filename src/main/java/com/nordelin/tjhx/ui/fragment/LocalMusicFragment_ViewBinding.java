/*
 * Binds the music list and its empty-state text from the layout into the fragment, throwing if
 * either id is missing or has the wrong type. unbind nulls both fields and may be called only
 * once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class LocalMusicFragment_ViewBinding implements Unbinder {
  private LocalMusicFragment target;

  @UiThread
  public LocalMusicFragment_ViewBinding(LocalMusicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the check and the clearing use one value.
    LocalMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvEmpty = null;
  }
}
