/*
 * Fills the share fragment's two view fields and routes clicks on the copy and save buttons to its
 * onClick. It keeps the two button views so unbind can remove their listeners.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxGoodsShareImgTextFragment_ViewBinding implements Unbinder {
  private WxGoodsShareImgTextFragment target;

  /**
   * The two fields hold the button views only so unbind can detach their listeners.
   */
  private View view2131363958;

  private View view2131364360;

  @UiThread
  public WxGoodsShareImgTextFragment_ViewBinding(final WxGoodsShareImgTextFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_text, "method 'onClick'");
    view2131363958 = view;
    // DebouncingOnClickListener filters rapid repeat clicks on top of the fragment's own
    // isInvalidClick check; both buttons call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_images, "method 'onClick'");
    view2131364360 = view;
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
    WxGoodsShareImgTextFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.rvImages = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose views were
    // cleared.
    view2131363958.setOnClickListener(null);
    view2131363958 = null;
    view2131364360.setOnClickListener(null);
    view2131364360 = null;
  }
}
