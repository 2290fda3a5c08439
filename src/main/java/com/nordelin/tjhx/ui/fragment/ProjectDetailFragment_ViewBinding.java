/*
 * Binds a ProjectDetailFragment's layout views to the fragment's fields and sends taps on eight of
 * them to the fragment's single onClick method. unbind undoes all of it. The constructor looks up
 * every view inside source. The eight clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. Each listener forwards the tapped view unchanged to
 * target.onClick, so the fragment must tell the views apart itself. unbind may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.CommentExpandableListView;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class ProjectDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private ProjectDetailFragment target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, so unbind can
   * remove its listener without searching the layout again.
   */
  private View view2131296618;

  private View view2131296636;

  private View view2131296624;

  private View view2131296356;

  private View view2131297157;

  private View view2131297228;

  private View view2131296350;

  private View view2131296368;

  /**
   * Must run on the UI thread, with source being the root view that contains every id listed here.
   * If any view is missing from source, the required-view lookups fail with an exception. The
   * quoted string only names the field or method in that exception's message.
   */
  @UiThread
  public ProjectDetailFragment_ViewBinding(final ProjectDetailFragment target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable view, so one lookup serves both the
    // fragment field cast and the stored reference used by unbind.
    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", CommentExpandableListView.class);
    // This is a plain lookup followed by castView, rather than findRequiredViewAsType, because the
    // uncast View is also needed for the listener and for the stored field.
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like_icon, "field 'ivLike'", ImageView.class);
    view2131296636 = view;
    // The butterknife debouncing listener filters out rapid repeated taps before doClick forwards
    // the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment_icon, "field 'ivComment'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.rl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, share, comment-edit and fullscreen views have no field on the fragment. Only the
    // listener is bound, and this object's field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "method 'onClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    view2131296356 = view;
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
    // target is copied to a local and this.target is cleared before any other work, so a repeated
    // call fails the null check at once.
    ProjectDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer holds any of the bound views.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.mWebView = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.tvEditTime = null;
    target.tvCommentCount = null;
    target.elvComments = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.rlPanoramaContainer = null;
    target.ivCover = null;
    target.tvLocation = null;
    target.ivFollow = null;

    // Removing each listener stops later taps on these views from reaching target.onClick. The
    // stored reference is then dropped as well.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
