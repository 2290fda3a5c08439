/*
 * Binds a paged list of panorama works to full-screen item views, each with a PanoramaView under
 * an overlay of author, follow, like, favourite, comment, share, location and music controls.
 * Attach and detach callbacks track the current holder, the next attached holder and the scroll
 * direction. From these they decide which PanoramaView loads its page, which releases its web view
 * and whose music plays. Binding fills the overlay from the bean at the position, uses a cover
 * bitmap handed in through setPreloadedCover once, and looks up a missing place name
 * asynchronously. Clicks go to OnItemClickListener with the view, position and web view, and
 * follow, like and favourite first play an animation.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaView;
import com.nordelin.tjhx.view.PanoramaWebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;
import java.util.Locale;

public class ModelFullscreenAdapter extends RecyclerView.Adapter<ModelFullscreenAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller; every position used here indexes into it, and the place
     * search writes fetched names back into its beans.
     */
    final List<ModelFullScreenBean> mList;
    /**
     * Gets back, location, comment, share, avatar and description clicks at once, and follow, like
     * and favourite clicks only when their animation ends.
     */
    final OnItemClickListener mOnItemClickListener;
    private final PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;
    /**
     * Layout position of the most recently attached holder, -1 before the first attach; detach
     * uses it to pick which item's music the current holder plays.
     */
    private int toPlayPosition = -1;
    /**
     * Holder of the page on screen; set by the first attach and replaced by nextHolder when it
     * detaches.
     */
    private ViewHolder currentHolder;
    /**
     * While scrolling forward, the most recently bound holder; its panorama is loaded when the
     * current holder detaches in forward order.
     */
    private ViewHolder preloadHolder;
    /**
     * Last holder attached while a current holder already existed; it becomes current when the
     * current one detaches.
     */
    private ViewHolder nextHolder;
    /**
     * True when nextHolder sits after currentHolder; starts true so binds before any scroll count
     * as forward.
     */
    private boolean isPositiveSequence = true;
    private LayoutInflater layoutInflater;
    /**
     * Position the preloaded cover belongs to; only checked while preloadedCover is non-null.
     */
    private int preloadedPosition;
    private Bitmap preloadedCover;
    /**
     * Read once from the logged-in user's menu permissions; a user created without the comment
     * permission never sees comment icons or counts from this adapter.
     */
    private final boolean mIsShowComment;

    public ModelFullscreenAdapter(@NonNull List<ModelFullScreenBean> dataList,
                                  @NonNull PanoramaView.JavascriptInterfaceListener javascriptInterfaceListener,
                                  @NonNull OnItemClickListener onItemClickListener) {
        mList = dataList;
        mJavascriptInterfaceListener = javascriptInterfaceListener;
        mOnItemClickListener = onItemClickListener;
        // The permission list is read at construction, so a permission change needs a new adapter
        // to show or hide comments.
        mIsShowComment = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT);
    }

    /**
     * 预加载封面图片
     * @param position 封面对应的列表下标
     * @param bitmap 封面图片
     */
    public void setPreloadedCover(int position, Bitmap bitmap){
        // The next bind of this position shows the bitmap instead of requesting the cover URL,
        // then drops it, so only one bind uses it.
        preloadedPosition = position;
        preloadedCover = bitmap;
    }

    /**
     * 移除视图容器中的PanoramaView并返回其引用
     */
    public PanoramaView removeCurrentPanoramaView() {
        // Detaches the current PanoramaView and nulls the holder field, so the turntable click and
        // toggleMode skip this holder until replaceCurrentPanoramaView puts a view back; returns
        // null when there is no current holder or its view is already removed.
        if (currentHolder != null && currentHolder.panoramaView != null) {
            PanoramaView panoramaView = currentHolder.panoramaView;
            currentHolder.flContainer.removeView(panoramaView);
            currentHolder.panoramaView = null;
            return panoramaView;
        }
        return null;
    }

    /**
     * 将PanoramaView加载到视图容器
     */
    public void replaceCurrentPanoramaView(@NonNull PanoramaView panoramaView) {
        // Does nothing before the first attach; otherwise the given view gets partial touch, this
        // adapter's script listener, a place in the current container and its detail page hidden.
        if (currentHolder == null || currentHolder.flContainer == null)
            return;
        panoramaView.setPartialTouchEnable(true);
        panoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);
        currentHolder.flContainer.addView(panoramaView);
        currentHolder.panoramaView = panoramaView;
        panoramaView.hideDetailPage();
    }

    public ModelFullScreenBean getCurrentItem() {
        // Indexes the list by the current holder's layout position; null before any holder has
        // attached.
        if (currentHolder != null)
            return mList.get(currentHolder.getLayoutPosition());
        return null;
    }

    public int getCurrentPosition() {
        if (currentHolder != null)
            return currentHolder.getLayoutPosition();
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for every later view.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_model_fullscreen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Context appContext = SealsApplication.getInstance().getApplicationContext();
        // Avatar and place search use the application context, not the item view's context.
        GlideUtils.loadImageViewNoCache(appContext, mList.get(position).getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        // The follow icon shows only for follow status 0, and its selection is the inverse, so a
        // shown icon starts unselected.
        holder.ivFollow.setVisibility(mList.get(position).getFollowStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.ivFollow.setSelected(mList.get(position).getFollowStatus() != 0);
        // loadPanorama loads this URL, and a null link makes it do nothing for this holder.
        holder.sourceUrl = mList.get(position).getLink();

        //顺序滑动时,最近绑定的视图作为预加载视图
        if (isPositiveSequence)
            preloadHolder = holder;

        // Each bind reattaches the script listener, since the PanoramaView may have been swapped
        // through replaceCurrentPanoramaView.
        holder.panoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);

        //若恰巧是已经预加载好的封面,使用预加载的bitmap,反之则使用url请求图片.
        if (preloadedCover != null && position == preloadedPosition){
            holder.panoramaView.showCover(preloadedCover);
            // Clearing the bitmap means a later bind of the same position fetches the cover from
            // its URL.
            preloadedCover = null;
        } else
            holder.panoramaView.showCover(mList.get(position).getCoverUrl());

        // The owner name gets an @ prefix, for example owner "abc" shows as "@abc".
        holder.tvUsername.setText(String.format(Locale.CHINA, "@%s", mList.get(position).getOwner()));

        // The tag records which position this view shows, so the async place result only writes
        // text while the view still shows that position.
        holder.tvLocation.setTag(position);
        if (mList.get(position).getPoiName() == null) {
            holder.tvLocation.setText("");
            // Text is cleared first so a reused view does not show the previous item's place while
            // the search, starting at a 100 m radius, runs.
            getPoiNameBySearch(appContext, position, holder.tvLocation, mList.get(position).getLatitude(), mList.get(position).getLongitude(), 100);
        } else
            holder.tvLocation.setText(mList.get(position).getPoiName());

        // The description may hold HTML, and only its plain text is shown.
        holder.tvThoughts.setText(getSimpleTextFromRichText(mList.get(position).getDesc()));
        holder.tvMusic.setText(mList.get(position).getBgmName());

        if (mIsShowComment) {//是否展示评论区
            holder.tvComment.setText(String.valueOf(mList.get(position).getCommentNum()));
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
        } else {
            holder.ivComment.setVisibility(View.GONE);
            holder.tvComment.setVisibility(View.GONE);
        }
        holder.tvLike.setText(String.valueOf(mList.get(position).getLikeNum()));
        holder.ivLike.clearAnimation();//恢复点赞爱心状态
        holder.ivLike.setSelected(mList.get(position).isLiked());
        holder.ivFavourite.setSelected(false);//恢复未收藏状态
        // The turntable starts spinning on every bind; the returned animation is what the
        // turntable click starts and cancels.
        final Animation turntableAnim = setRotationAnimation(holder.ivTurntable);

        // The shared listener reads the holder's layout position at click time, not the bound
        // position, and passes a null web view when the PanoramaView has been removed.
        View.OnClickListener listener = v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), holder.panoramaView == null ? null : holder.panoramaView.getWebView());
        holder.ivBack.setOnClickListener(listener);
        holder.tvLocation.setOnClickListener(listener);

        holder.ivFollow.setOnClickListener(v -> {
            // Only acts when not yet followed and the network check passes; the icon turns
            // selected when the animation starts and the listener hears of it when it ends.
            final int position1 = holder.getLayoutPosition();
            if (mList.get(position1).getFollowStatus() == 0) {
                if (!ToolUtils.checkNetwork(SealsApplication.getInstance().getApplicationContext()))
                    return;
                Animation followAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_follow);
                followAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivFollow.setSelected(true);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mOnItemClickListener.onItemClick(v, position1, holder.panoramaView.getWebView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.ivFollow.startAnimation(followAnim);
            }
        });
        holder.ivLike.setOnClickListener(v -> {
            // The count shown is the bean's count plus or minus one, worked out here without
            // changing the bean; with 12 likes, unliking shows 11 when the animation ends and
            // liking shows 13 when it starts.
            final int position12 = holder.getLayoutPosition();
            if (mList.get(position12).isLiked()) {
                Animation unlikeAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_unlike);
                unlikeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivLike.setSelected(true);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        holder.ivLike.setSelected(false);
                        holder.tvLike.setText(String.valueOf(mList.get(position12).getLikeNum() - 1));
                        mOnItemClickListener.onItemClick(v, position12, holder.panoramaView.getWebView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.ivLike.startAnimation(unlikeAnim);
            } else {
                Animation likeAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_like);
                likeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        holder.ivLike.setSelected(true);
                        holder.tvLike.setText(String.valueOf(mList.get(position12).getLikeNum() + 1));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mOnItemClickListener.onItemClick(v, position12, holder.panoramaView.getWebView());

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.ivLike.startAnimation(likeAnim);
            }
        });
        holder.ivComment.setOnClickListener(listener);

        holder.ivShare.setOnClickListener(listener);
        holder.ivAvatar.setOnClickListener(listener);

        holder.ivTurntable.setOnClickListener(v -> {
            if (holder.panoramaView == null)
                return;
            // The spin restarts with music on when the view has no animation, or it has not
            // started or has ended; otherwise the spin is cancelled and music turned off.
            if (v.getAnimation() == null || !v.getAnimation().hasStarted() || v.getAnimation().hasEnded()) {
                v.startAnimation(turntableAnim);
                holder.panoramaView.setMusicEnable(true);
            } else {
                turntableAnim.cancel();
                holder.panoramaView.setMusicEnable(false);
            }
        });

        holder.tvMode.setOnClickListener(v -> toggleMode(holder));

        holder.tvThoughts.setOnClickListener(listener);

        // Favourite always plays the like animation and selects the icon, whatever the current
        // state; the "favorite" payload later sets it back to unselected.
        holder.ivFavourite.setOnClickListener(v -> {
            Animation favouriteAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.anim_like);
            favouriteAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    holder.ivFavourite.setSelected(true);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition(), holder.panoramaView.getWebView());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            holder.ivFavourite.startAnimation(favouriteAnim);
        });
    }

    /**
     * 去除字符串中的html标签
     * @param richText 要去除的字符串
     */
    private String getSimpleTextFromRichText(String richText) {
        // Null passes through; Html.fromHtml parses the markup, clearSpans drops styling and
        // toString leaves plain text, so "<b>Hi</b> there" becomes "Hi there".
        if (richText == null) return null;
        Spanned spanned = Html.fromHtml(richText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        spannableStringBuilder.clearSpans();
        return spannableStringBuilder.toString();
    }

    private void toggleMode(@NonNull ViewHolder holder) {
        // Entering pure mode hides the overlay with INVISIBLE, which keeps its layout space, and
        // labels the button "◉"; leaving restores the overlay and the "纯净" label. Nothing happens
        // while the PanoramaView is removed.
        if (holder.panoramaView != null) {
            if (holder.panoramaView.isPureMode()) {
                holder.panoramaView.setPureMode(false);
                holder.tvMode.setText("纯净");
                holder.clUI.setVisibility(View.VISIBLE);
            } else {
                holder.panoramaView.setPureMode(true);
                holder.tvMode.setText("◉");
                holder.clUI.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list leads to the full two-argument bind through super; otherwise only
        // the first payload counts, and unknown strings or non-string payloads change nothing.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0) instanceof String) {
            String action = (String) payloads.get(0);
            switch (action) {
                case "like":
                    // Re-reads count and liked state from the bean, overwriting the locally
                    // computed count from the click animation.
                    holder.tvLike.setText(String.valueOf(mList.get(position).getLikeNum()));
                    holder.ivLike.clearAnimation();//恢复点赞爱心状态
                    holder.ivLike.setSelected(mList.get(position).isLiked());
                    break;
                case "follow":
                    // Status 0 only deselects the icon; any other status plays the followed
                    // animation and hides the icon when it ends.
                    if (mList.get(position).getFollowStatus() == 0) {
                        holder.ivFollow.setSelected(false);
                    } else {
                        Animation followedAnim = AnimationUtils.loadAnimation(holder.ivFollow.getContext(), R.anim.anim_followed);
                        followedAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                holder.ivFollow.setSelected(true);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                holder.ivFollow.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        holder.ivFollow.startAnimation(followedAnim);
                    }
                    break;
                case "favorite":
                    holder.ivFavourite.setSelected(false);//取消收藏成功时将其从收藏变为未收藏状态
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // The attaching position becomes the one to play. The first attach makes this holder
        // current, loads it and starts its music; later attaches record it as next and set the
        // direction, so with current at 3, attaching 4 is forward and attaching 2 is backward.
        toPlayPosition = holder.getLayoutPosition();
        if (currentHolder == null){
            currentHolder = holder;
            loadPanorama(currentHolder);
            currentHolder.panoramaView.playMusic(mList.get(toPlayPosition).getUid());
        } else {
            nextHolder = holder;
            isPositiveSequence = nextHolder.getLayoutPosition() > currentHolder.getLayoutPosition();
        }
        // Forward, a holder is loaded only if it has no web view yet, as preloading may have
        // loaded it; backward, it is always loaded.
        if (isPositiveSequence) {
            if (holder.panoramaView.getWebView() == null)//尚未加载网页时才加载
                loadPanorama(holder);
        } else
            loadPanorama(holder);

        super.onViewAttachedToWindow(holder);
    }

    private void loadPanorama(@NonNull final ViewHolder holder) {
        // A null URL does nothing; the mode button hides and the description stops taking clicks
        // until the load callback turns both back on.
        if (holder.sourceUrl == null) return;
        final int position = holder.getLayoutPosition();
        holder.tvMode.setVisibility(View.GONE);
        holder.tvThoughts.setClickable(false);
        holder.panoramaView.loadPanorama(holder.sourceUrl, () -> {
            holder.tvMode.setVisibility(View.VISIBLE);
            holder.tvThoughts.setClickable(true);
        }, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final ViewHolder holder) {
        // When the current holder leaves, the next one takes over; in forward order the leaving
        // view releases its web view, its spin is cleared and the preload holder starts loading.
        if (currentHolder == holder) {
            currentHolder = nextHolder;
            if (isPositiveSequence) {
                holder.panoramaView.releaseWebView();
                holder.ivTurntable.clearAnimation();//音乐转盘再次加载PanoramaView时,需要清空已有动画防止动画叠加
                if (preloadHolder != null)
                    loadPanorama(preloadHolder);
            }
        } else {
            // In backward order web views are released when a non-current holder leaves instead.
            if (!isPositiveSequence) {
                holder.panoramaView.releaseWebView();
                holder.ivTurntable.clearAnimation();//音乐转盘再次加载PanoramaView时,需要清空已有动画防止动画叠加
            }
        }
        // If the last attached position differs from the leaving holder's, the current holder,
        // possibly just replaced, plays music for that item's uid.
        if (toPlayPosition != holder.getLayoutPosition())
            currentHolder.panoramaView.playMusic(mList.get(toPlayPosition).getUid());
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Recycling releases the web view and clears the spin whatever the scroll direction.
        super.onViewRecycled(holder);
        holder.panoramaView.releaseWebView();
        holder.ivTurntable.clearAnimation();//音乐转盘再次加载PanoramaView时,需要清空已有动画防止动画叠加
    }

    private Animation setRotationAnimation(@NonNull View view) {
        // One turn from 0 to 360 degrees about the view's centre every 4000 ms, linear and
        // repeating forever; it starts on the view at once.
        Animation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(4000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setStartTime(Animation.START_ON_FIRST_FRAME);
        LinearInterpolator interpolator = new LinearInterpolator();
        anim.setInterpolator(interpolator);
        view.startAnimation(anim);
        return anim;
    }

    /**
     * @param context 上下文
     * @param range   搜索半径，单位米
     */
    private void getPoiNameBySearch(Context context, int position, TextView textView, double lat, double lon, int range) {
        // Empty keyword, type and city, first page of five results, bounded by a circle of range
        // metres around the point; a failing constructor is logged and the search dropped.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(context, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(lat, lon), range);
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only a result code of 1000 is handled. The first place's title is stored in the
                // bean so later binds skip the search, and is shown if the view's tag still
                // matches. No results at 100 m retries once at 300 m; none at 300 m leaves the
                // name null, so the next bind searches again.
                if (i == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        mList.get(position).setPoiName(poiResult.getPois().get(0).getTitle());
                        if (Integer.valueOf(position).equals(textView.getTag()))
                            textView.setText(poiResult.getPois().get(0).getTitle());
                    } else if (range == 100) {
                        //附近没有结果时扩大搜索半径再试一次
                        getPoiNameBySearch(context, position, textView, lat, lon, 300);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void muteAudio() {
        // Requests transient music-stream focus with a null listener, repeating at once with no
        // delay until granted, for at most 10 requests.
        Context appContext = SealsApplication.getInstance().getApplicationContext();
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int tryCount = 0;
            while (am.requestAudioFocus(
                    null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    != AudioManager.AUDIOFOCUS_REQUEST_GRANTED && ++tryCount < 10) {
            }
        }
    }

    public void unmuteAudio() {
        // Gives up the focus muteAudio requested with the same null listener.
        Context appContext = SealsApplication.getInstance().getApplicationContext();
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
            am.abandonAudioFocus(null);
    }

    /**
     * 判断当前视频是否显示封面视图
     */
    public boolean isCurCoverShowing(){
        // True only when a current holder exists, still has its PanoramaView and that view's cover
        // is visible.
        return (currentHolder != null && currentHolder.panoramaView != null
                && currentHolder.panoramaView.getCoverView().getVisibility() == View.VISIBLE);
    }

    /**
     * The web view passed is null when a shared-listener click comes from a holder whose
     * PanoramaView was removed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PanoramaWebView webView);
    }

    /**
     * Views are looked up once per inflated item; the adapter may null or replace panoramaView,
     * and bind sets sourceUrl.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        protected String sourceUrl;
        protected ImageView ivBack;
        protected FrameLayout flContainer;
        protected PanoramaView panoramaView;
        protected TextView tvMode;
        protected ConstraintLayout clUI;
        protected ImageView ivAvatar;
        protected ImageView ivFollow;
        protected ImageView ivLike;
        protected TextView tvLike;
        protected ImageView ivComment;
        protected TextView tvComment;
        protected ImageView ivShare;
        protected ImageView ivFavourite;
        protected TextView tvLocation;
        protected TextView tvUsername;
        protected TextView tvThoughts;
        protected TextView tvMusic;
        protected ImageView ivTurntable;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBack = itemView.findViewById(R.id.iv_back);
            flContainer = itemView.findViewById(R.id.fl_container);
            panoramaView = itemView.findViewById(R.id.panorama_view);
            tvMode = itemView.findViewById(R.id.tv_mode);
            clUI = itemView.findViewById(R.id.cl_ui);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivFollow = itemView.findViewById(R.id.iv_follow);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLike = itemView.findViewById(R.id.tv_like);
            ivComment = itemView.findViewById(R.id.iv_comment);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivFavourite = itemView.findViewById(R.id.iv_favourite);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvThoughts = itemView.findViewById(R.id.tv_thoughts);
            tvMusic = itemView.findViewById(R.id.tv_music);
            ivTurntable = itemView.findViewById(R.id.iv_turntable);
        }
    }
}
