package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdCategoryEditActivity_ViewBinding implements Unbinder {
  private AdCategoryEditActivity target;

  private View btnBackView;

  private View llAddressView;

  private View llTagsView;

  private View tvSaveView;

  @UiThread
  public AdCategoryEditActivity_ViewBinding(AdCategoryEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCategoryEditActivity_ViewBinding(final AdCategoryEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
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
    AdCategoryEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIntro = null;
    target.tvAddress = null;
    target.tvTags = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTagsView.setOnClickListener(null);
    llTagsView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
