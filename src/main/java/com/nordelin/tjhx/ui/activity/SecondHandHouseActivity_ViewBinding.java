/*
 * Binds SecondHandHouseActivity's views and clicks. The constructor finds each required view in
 * the source tree and stores it in the activity's fields. It also routes the delete, back and save
 * views to the activity's single onClick through debouncing listeners. unbind undoes this: it
 * nulls the activity's view fields, detaches the three listeners and drops its own view
 * references. unbind can run only once, because it clears target first. The one-argument
 * constructor searches the activity's whole window.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SecondHandHouseActivity_ViewBinding implements Unbinder {
  private SecondHandHouseActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them; btn_back
   * and tv_save have no activity field at all.
   */
  private View tvDeleteView;

  private View btnBackView;

  private View tvSaveView;

  @UiThread
  public SecondHandHouseActivity_ViewBinding(SecondHandHouseActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandHouseActivity_ViewBinding(final SecondHandHouseActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is missing from the tree or
    // the view has a different type.
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    target.etHallNum = Utils.findRequiredViewAsType(source, R.id.et_hall_num, "field 'etHallNum'", EditText.class);
    target.etBathroomNum = Utils.findRequiredViewAsType(source, R.id.et_bathroom_num, "field 'etBathroomNum'", EditText.class);
    target.etOrientation = Utils.findRequiredViewAsType(source, R.id.et_orientation, "field 'etOrientation'", EditText.class);
    target.etRenovation = Utils.findRequiredViewAsType(source, R.id.et_renovation, "field 'etRenovation'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etPropertyRight = Utils.findRequiredViewAsType(source, R.id.et_property_right, "field 'etPropertyRight'", EditText.class);
    target.etPropertyType = Utils.findRequiredViewAsType(source, R.id.et_property_type, "field 'etPropertyType'", EditText.class);
    target.etPropertyAge = Utils.findRequiredViewAsType(source, R.id.et_property_age, "field 'etPropertyAge'", EditText.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    // tv_delete is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // All three listeners call the same target.onClick, which has to tell the views apart by p0's
    // id; the debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back gets only a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    SecondHandHouseActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a partly finished unbind makes later
    // calls hit the guard above.
    this.target = null;

    target.etTotalPrice = null;
    target.etArea = null;
    target.etRoomNum = null;
    target.etHallNum = null;
    target.etBathroomNum = null;
    target.etOrientation = null;
    target.etRenovation = null;
    target.etFloor = null;
    target.etPropertyRight = null;
    target.etPropertyType = null;
    target.etPropertyAge = null;
    target.mTagsRecyclerView = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
