/*
 * Binds the activity's seven view fields and routes clicks on five views to its single onClick,
 * which switches on the view id. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and detaches every listener, and a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CreateCoverWorkActivity_ViewBinding implements Unbinder {
  private CreateCoverWorkActivity target;

  private View tvAddressView;
  private View btnBackView;
  private View rlCoverView;
  private View llTagsView;
  private View btnCreateView;

  @UiThread
  public CreateCoverWorkActivity_ViewBinding(CreateCoverWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCoverWorkActivity_ViewBinding(final CreateCoverWorkActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is missing or has the wrong type, so a layout without
    // any of these ids fails at binding time.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
    target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
    target.etWorkName = Utils.findRequiredViewAsType(source, R.id.et_work_name, "field 'etWorkName'", EditText.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    // tv_address is both a field and a click target, so it is found once, cast for the field and
    // kept in tvAddressView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The remaining four views are only click targets, so just their references are kept, for
    // detaching in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cover, "method 'onClick'");
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tags, "method 'onClick'");
    llTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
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
    CreateCoverWorkActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvImgAdd = null;
    target.tvImgChange = null;
    target.etWorkName = null;
    target.tvTags = null;
    target.tvAddress = null;
    target.etDesc = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    llTagsView.setOnClickListener(null);
    llTagsView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
