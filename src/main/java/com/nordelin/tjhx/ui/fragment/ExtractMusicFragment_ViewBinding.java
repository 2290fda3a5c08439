/*
 * Connects ExtractMusicFragment to its inflated layout. The constructor assigns the recycler view
 * and the empty-state text, and it routes debounced clicks on tv_extract to the fragment's
 * onClick; unbind reverses all of this.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class ExtractMusicFragment_ViewBinding implements Unbinder {
  private ExtractMusicFragment target;

  private View tvExtractView;

  @UiThread
  public ExtractMusicFragment_ViewBinding(final ExtractMusicFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout without
    // these views fails during binding and not later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_extract, "method 'onClick'");
    tvExtractView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker only once.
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
    ExtractMusicFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvEmpty = null;

    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
  }
}
