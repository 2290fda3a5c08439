/*
 * Binds GLPhotoActivity's three @BindView fields to views found under a root view and clears them
 * again in unbind, which may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.jalnevo.view.GLPhotoView;

public class GLPhotoActivity_ViewBinding implements Unbinder {
  private GLPhotoActivity target;

  @UiThread
  public GLPhotoActivity_ViewBinding(GLPhotoActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GLPhotoActivity_ViewBinding(GLPhotoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at once with the quoted field name in the
    // message.
    target.mGLPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mGLPhotoView'", GLPhotoView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GLPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mGLPhotoView = null;
    target.btnBack = null;
    target.tvTitle = null;
  }
}
