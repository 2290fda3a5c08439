/*
 * Binds the views of a model detail screen into ModelDetailFragment and routes clicks from
 * thirteen of them to the fragment's single onClick(View) method. Seven views are both stored in a
 * fragment field and made clickable; six are only made clickable and are kept solely in this
 * class's private View fields so their listeners can be removed later. Each listener is a
 * DebouncingOnClickListener wrapping the same target. unbind nulls the fragment fields, then
 * removes every listener and drops each view reference, and may only be called once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.CommentExpandableListView;

public class ModelDetailFragment_ViewBinding implements Unbinder {
  private ModelDetailFragment target;

  /**
   * One field per clickable view, used only by unbind to reach the view and call
   * setOnClickListener(null); six of these views have no fragment field at all.
   */
  private View ivUserIconView;
  private View ivLikeIconView;
  private View ivCommentIconView;
  private View tvCommentNumView;
  private View tvLocationView;
  private View ivFollowView;
  private View tvCommentEditView;
  private View btnBackView;
  private View btnShareView;
  private View btnFullscreenView;
  private View ivFavouriteView;
  private View tvFavouriteView;
  private View tvContactView;

  /**
   * target is final because each anonymous listener below captures it; until unbind, those
   * listeners keep the fragment reachable from its views.
   */
  @UiThread
  public ModelDetailFragment_ViewBinding(final ModelDetailFragment target, View source) {
    this.target = target;

    View view;
    // For views needing both a field and a click, the view is found untyped first and cast
    // separately, so the same instance gets the field, the listener and the private reference; a
    // missing id or wrong class throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, then calls doClick; every handler here forwards to target.onClick(v), so the
    // fragment can tell which view was tapped only from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and need no cleanup beyond nulling the field.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", CommentExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like_icon, "field 'ivLike'", ImageView.class);
    ivLikeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment_icon, "field 'ivComment'", ImageView.class);
    ivCommentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.fl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSummariesContainer = Utils.findRequiredViewAsType(source, R.id.ll_summaries_container, "field 'llSummariesContainer'", LinearLayout.class);
    target.rlPanorama = Utils.findRequiredViewAsType(source, R.id.rl_panorama, "field 'rlPanorama'", FrameLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = Utils.castView(view, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
    tvCommentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click targets only: nothing is assigned to the fragment, the
    // description names just the method, and the private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    btnFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favourite, "method 'onClick'");
    ivFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "method 'onClick'");
    tvFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled on the first call, which is what makes the check above throw on any later call.
    this.target = null;

    // Fragment fields are cleared first; listener removal below goes through the private View
    // fields, so it does not depend on these.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.tvCommentCount = null;
    target.elvComments = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.rlPanoramaContainer = null;
    target.tvLocation = null;
    target.ivFollow = null;
    target.llSummariesContainer = null;
    target.rlPanorama = null;
    target.llComment = null;
    target.llGoods = null;
    target.rvGoods = null;
    target.tvCommentEdit = null;

    // Removing each listener breaks the link from a view to the fragment captured inside it, and
    // the private field is then nulled. These fields are all non-null here because the constructor
    // sets every one or throws before the binding exists.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    ivLikeIconView.setOnClickListener(null);
    ivLikeIconView = null;
    ivCommentIconView.setOnClickListener(null);
    ivCommentIconView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    tvCommentEditView.setOnClickListener(null);
    tvCommentEditView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnFullscreenView.setOnClickListener(null);
    btnFullscreenView = null;
    ivFavouriteView.setOnClickListener(null);
    ivFavouriteView = null;
    tvFavouriteView.setOnClickListener(null);
    tvFavouriteView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
