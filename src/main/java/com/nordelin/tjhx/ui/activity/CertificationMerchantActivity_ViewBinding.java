/*
 * Binds nine views of CertificationMerchantActivity to its fields. It connects the commit, back
 * and image-area views to onClick, keeping those three so unbind can detach them. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. Each lookup
 * throws on a missing id or a wrong type. Unbind clears the fields and listeners, and throws if
 * called twice.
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

public class CertificationMerchantActivity_ViewBinding implements Unbinder {
  private CertificationMerchantActivity target;

  /**
   * These three views exist only so unbind can reach the views that carry listeners.
   */
  private View tvCommitView;

  private View btnBackView;

  private View rlImageView;

  @UiThread
  public CertificationMerchantActivity_ViewBinding(CertificationMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationMerchantActivity_ViewBinding(final CertificationMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields with no click handling use the typed lookup in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCooperation = Utils.findRequiredViewAsType(source, R.id.et_cooperation, "field 'etCooperation'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
    target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Commit is both a field and a click target. It is found as a View, cast for the field, and
    // the same View keeps the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAds is a plain field, bound after commit; the order of lookups does not matter.
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image area is bound only for clicks. Its ImageView and the add and change labels are
    // separate fields.
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onClick'");
    rlImageView = view;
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
    CertificationMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields go back to null, so the activity no longer holds the views.
    target.tvTitle = null;
    target.etCooperation = null;
    target.etName = null;
    target.etPhone = null;
    target.tvImgAdd = null;
    target.tvImgChange = null;
    target.ivImage = null;
    target.tvCommit = null;
    target.ivAds = null;

    // Each listener is removed before the view reference is dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
  }
}
