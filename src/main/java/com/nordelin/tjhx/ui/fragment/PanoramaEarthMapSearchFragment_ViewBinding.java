/*
 * Butter Knife binder for the place-search sheet: the constructor finds the search box and the
 * list by id and assigns them to the fragment's fields, failing with a message that names the
 * field if a view is absent or of another type; unbind nulls both fields and may run only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PanoramaEarthMapSearchFragment_ViewBinding implements Unbinder {
  private PanoramaEarthMapSearchFragment target;

  @UiThread
  public PanoramaEarthMapSearchFragment_ViewBinding(PanoramaEarthMapSearchFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaEarthMapSearchFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
  }
}
