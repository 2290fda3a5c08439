/*
 * Binds the picture view and four text fields of AdPicEditActivity, and sends clicks on the
 * picture, back and save views to its onClick. Views with listeners are kept in this object so
 * unbind can detach them. Field references are cleared from the activity. The one-argument
 * constructor searches the window's decor view, so the content view must be set first.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdPicEditActivity_ViewBinding implements Unbinder {
  private AdPicEditActivity target;

  private View ivPicView;

  private View btnBackView;

  private View tvSaveView;

  @UiThread
  public AdPicEditActivity_ViewBinding(AdPicEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPicEditActivity_ViewBinding(final AdPicEditActivity target, View source) {
    this.target = target;

    View view;
    // The picture is both a field and a click target. It is found once as a plain View, cast for
    // the field, and the same View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields have no click handling, so a typed lookup is enough.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etRank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'etRank'", EditText.class);
    // Back and save are bound for their clicks only; the activity holds no field for either.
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
    AdPicEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then the listeners held here. After this, a leftover
    // click has no path back into the activity.
    target.ivPic = null;
    target.etName = null;
    target.etDesc = null;
    target.etLink = null;
    target.etRank = null;

    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
