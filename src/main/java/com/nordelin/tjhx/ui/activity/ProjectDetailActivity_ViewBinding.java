/*
 * Connects ProjectDetailActivity to its layout through ButterKnife. The constructor looks up each
 * required view under the source view and stores a typed reference in the matching activity field.
 * It also routes thirteen clickable views to the activity's single onClick handler through
 * debouncing listeners. Those thirteen views are kept in this object's own fields as well, because
 * six of them have no field on the activity and unbind() must reach all of them again. unbind()
 * runs once after binding: it nulls every activity view field and removes every listener.
 */
package com.nordelin.tjhx.ui.activity;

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
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null here is how unbind()
   * recognises a second call.
   */
  private ProjectDetailActivity target;

  /**
   * Each of these fields holds one click-target view only so that unbind() can detach its listener
   * later; none is read anywhere else in this class.
   */
  private View view7f0a03a5;

  private View view7f0a034e;

  private View view7f0a032d;

  private View view7f0a0860;

  private View view7f0a0934;

  private View view7f0a033c;

  private View view7f0a00ed;

  private View view7f0a0117;

  private View view7f0a00fc;

  private View view7f0a0339;

  private View view7f0a08c6;

  private View view7f0a085f;

  private View view7f0a086f;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Binds against the window's decor view, so every id below is searched across the whole
    // window; calling this before the activity's content view is set makes the first required
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    // Each findRequiredView, castView or findRequiredViewAsType call throws IllegalStateException,
    // quoting the description string, when the id is absent or the view has another class. A
    // layout change that removes or retypes one of these views therefore fails here at bind time
    // rather than later as a null dereference.
    this.target = target;

    // Scratch variable reused for every view that is both a field and a click target, so the
    // lookup happens once and the same instance is cast, stored, remembered and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    view7f0a03a5 = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click target calls the same handler with the clicked view, so the activity has to
        // distinguish them by the view's id.
        target.onClick(clickedView);
      }
    });
    // Views bound only as fields get no listener and no entry among this class's own fields; a
    // lookup and cast happen in one call.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", CommentExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like_icon, "field 'ivLike'", ImageView.class);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment_icon, "field 'ivComment'", ImageView.class);
    view7f0a032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view is bound both as a field and as a click target, so the description names both, and
    // the text appears in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view7f0a0860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.rl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0a0934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view7f0a033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llSummariesContainer = Utils.findRequiredViewAsType(source, R.id.ll_summaries_container, "field 'llSummariesContainer'", LinearLayout.class);
    target.rlPanorama = Utils.findRequiredViewAsType(source, R.id.rl_panorama, "field 'rlPanorama'", FrameLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = Utils.castView(view, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
    view7f0a085f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, the views are bound only for clicks; the activity has no field for them, so
    // the fields in this class are the only references unbind() can use to detach them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favourite, "method 'onClick'");
    view7f0a0339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "method 'onClick'");
    view7f0a08c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    view7f0a086f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Checking and clearing target before anything else makes a second unbind() fail fast instead
    // of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still runs sees null in each view field, so
    // such code must check before use.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.ivCover = null;
    target.mWebView = null;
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

    // The listener is removed before the reference is dropped because each anonymous listener
    // captures target; a view left holding one would keep the activity reachable.
    view7f0a03a5.setOnClickListener(null);
    view7f0a03a5 = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a032d.setOnClickListener(null);
    view7f0a032d = null;
    view7f0a0860.setOnClickListener(null);
    view7f0a0860 = null;
    view7f0a0934.setOnClickListener(null);
    view7f0a0934 = null;
    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
    view7f0a085f.setOnClickListener(null);
    view7f0a085f = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a08c6.setOnClickListener(null);
    view7f0a08c6 = null;
    view7f0a086f.setOnClickListener(null);
    view7f0a086f = null;
  }
}
