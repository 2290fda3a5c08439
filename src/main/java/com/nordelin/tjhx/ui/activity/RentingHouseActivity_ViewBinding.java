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

public class RentingHouseActivity_ViewBinding implements Unbinder {
  private RentingHouseActivity target;

  private View tvDeleteView;

  private View btnBackView;

  private View tvSaveView;

  @UiThread
  public RentingHouseActivity_ViewBinding(RentingHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentingHouseActivity_ViewBinding(final RentingHouseActivity target, View source) {
    this.target = target;

    View view;
    target.etRentalPrice = Utils.findRequiredViewAsType(source, R.id.et_rental_price, "field 'etRentalPrice'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRentalMode = Utils.findRequiredViewAsType(source, R.id.et_rental_mode, "field 'etRentalMode'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    target.etHallNum = Utils.findRequiredViewAsType(source, R.id.et_hall_num, "field 'etHallNum'", EditText.class);
    target.etBathroomNum = Utils.findRequiredViewAsType(source, R.id.et_bathroom_num, "field 'etBathroomNum'", EditText.class);
    target.etOrientation = Utils.findRequiredViewAsType(source, R.id.et_orientation, "field 'etOrientation'", EditText.class);
    target.etRenovation = Utils.findRequiredViewAsType(source, R.id.et_renovation, "field 'etRenovation'", EditText.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    RentingHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRentalPrice = null;
    target.etArea = null;
    target.etRentalMode = null;
    target.etRoomNum = null;
    target.etHallNum = null;
    target.etBathroomNum = null;
    target.etOrientation = null;
    target.etRenovation = null;
    target.mTagsRecyclerView = null;
    target.tvDelete = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
