/*
 * Connects SettledInstructionActivity to its layout. Three image-type views are looked up and
 * stored in its fields, and three clickable views are wired to its single onClick handler. Binding
 * happens once, in the constructor. unbind reverses it: it clears the activity's fields, detaches
 * each listener and nulls the held activity reference, so a second unbind fails.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PictureGenerateLayout;

public class SettledInstructionActivity_ViewBinding implements Unbinder {
  private SettledInstructionActivity target;

  private View btnBackView;

  private View tvSignatureView;

  private View tvCommitView;

  @UiThread
  public SettledInstructionActivity_ViewBinding(SettledInstructionActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledInstructionActivity_ViewBinding(final SettledInstructionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // string names the field in that error message.
    target.mPictureGenerateLayout = Utils.findRequiredViewAsType(source, R.id.picture_generate_layout, "field 'mPictureGenerateLayout'", PictureGenerateLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Each clickable view is kept in a field so that unbind can remove its listener later.
    btnBackView = view;
    // All three listeners call the same target.onClick, so the activity tells the buttons apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "method 'onClick'");
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    SettledInstructionActivity target = this.target;
    // The first unbind sets the reference to null, so a repeated call reaches this throw instead
    // of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureGenerateLayout = null;
    target.ivContent = null;
    target.ivSignature = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
