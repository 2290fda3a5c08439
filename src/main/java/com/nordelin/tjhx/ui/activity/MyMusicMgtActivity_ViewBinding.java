/*
 * Binds the music management screen: a SmartRefreshLayout, an EmptyRecyclerView, an empty-state
 * layout, a search box and its clear icon become fields of MyMusicMgtActivity, and the back button
 * plus two add-music entries report clicks to its onClick. Every lookup is required, so a missing
 * id or mismatched type throws IllegalStateException. unbind() clears everything once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMusicMgtActivity_ViewBinding implements Unbinder {
  private MyMusicMgtActivity target;

  private View btnBackView;

  private View tvAddMusicFormLocalView;

  private View tvAddMusicFromVideoView;

  @UiThread
  public MyMusicMgtActivity_ViewBinding(MyMusicMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusicMgtActivity_ViewBinding(final MyMusicMgtActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recyclerview id must resolve to an EmptyRecyclerView here, not a plain RecyclerView, or
    // the typed lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Field and id differ: iv_search_delete binds to btnSearchDelete, checked as an ImageView.
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id spelling tv_add_music_form_local must match the layout exactly; changing it on one
    // side only breaks this lookup.
    view = Utils.findRequiredView(source, R.id.tv_add_music_form_local, "method 'onClick'");
    tvAddMusicFormLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_music_from_video, "method 'onClick'");
    tvAddMusicFromVideoView = view;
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
    MyMusicMgtActivity target = this.target;
    // Reached on a second unbind(), since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Each listener closure holds the activity, so it is removed from the view before the
    // reference is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAddMusicFormLocalView.setOnClickListener(null);
    tvAddMusicFormLocalView = null;
    tvAddMusicFromVideoView.setOnClickListener(null);
    tvAddMusicFromVideoView = null;
  }
}
