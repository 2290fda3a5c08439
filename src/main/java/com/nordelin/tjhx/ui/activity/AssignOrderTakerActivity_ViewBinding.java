/*
 * Binds the search box, its clear icon and the list of AssignOrderTakerActivity by id into the
 * activity's fields; unbind sets them back to null and can run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class AssignOrderTakerActivity_ViewBinding implements Unbinder {
  private AssignOrderTakerActivity target;

  @UiThread
  public AssignOrderTakerActivity_ViewBinding(AssignOrderTakerActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignOrderTakerActivity_ViewBinding(AssignOrderTakerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not the declared type; the text names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignOrderTakerActivity target = this.target;
    // Stops a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that a repeat call hits the check above.
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.recyclerView = null;
  }
}
