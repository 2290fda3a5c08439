/*
 * Wires a MyMusicMgtAdapter.ViewHolder to its row view: the constructor looks up three required
 * child views into the holder's fields. It also routes clicks on the edit and delete containers to
 * the holder's onClick through debouncing listeners. unbind reverses this once, clearing the
 * fields and listeners; a second call throws.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MyMusicMgtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMusicMgtAdapter.ViewHolder target;

  private View llEditView;

  private View llDeleteView;

  @UiThread
  public MyMusicMgtAdapter$ViewHolder_ViewBinding(MyMusicMgtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    llDeleteView = view;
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
    MyMusicMgtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayState = null;
    target.tvName = null;
    target.tvTime = null;

    // Clearing the listeners before dropping the views stops them from keeping the holder
    // reachable through the anonymous listeners.
    llEditView.setOnClickListener(null);
    llEditView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
