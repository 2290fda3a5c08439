/*
 * Shows a vertical list of panorama works in a RecyclerView, where each attached row hosts its own
 * web view with an overlay of author, place, like and comment controls. onBindViewHolder only
 * records the row's link and fills the overlay. The web view is created, given the JS bridge and
 * loaded in onViewAttachedToWindow, and destroyed in onViewDetachedFromWindow, so only attached
 * rows hold a live page. A web view owned by the caller can be placed into row 0 with
 * addHeaderWebView; it is paused and resumed rather than destroyed, and removeHeaderWebView hands
 * it back. Attach and detach also update currentHolder, nextHolder and toPlayPosition, which
 * decide cover queries and which work's background music plays.
 */
package com.nordelin.tjhx.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * 全景列表适配器，每一项内嵌一个PanoramaX5WebView。
 * <p>
 * 项被附加到窗口时创建WebView，注入JS接口(LocalJsInterface)并加载其url；
 * 项离开窗口时销毁WebView。可选地把外部传入的WebView作为头部项嵌入。
 */
public class EmbededPanoramaListAdapter extends RecyclerView.Adapter<EmbededPanoramaListAdapter.ViewHolder> {
    /**
     * Held weakly so the adapter does not keep the activity alive; every use checks get() for null
     * first.
     */
    private WeakReference<BaseActivity> mActivityReference;
    /**
     * The caller's list is used as given; the POI search writes found place names back into its
     * items, so later binds show them without searching again.
     */
    private List<? extends ModelFullScreenBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private LocalJsInterface.VRJsCallback mVrJsCallback;
    private boolean mIsShowComment;     // 是否显示评论
    /**
     * Adapter position of the most recently attached holder; a later detach of a different
     * position starts this item's music.
     */
    private int toPlayPosition;
    /**
     * currentHolder is set by the first attach while none is current and, when it detaches, is
     * replaced by nextHolder, which is always the most recently attached holder.
     */
    private ViewHolder currentHolder, nextHolder;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    /**
     * Reset on every attach and set only when the attached holder carries the header web view.
     */
    private boolean isNowInHeader; // 当前显示的是否为头部的webview
    private FrameLayout mHeaderContainer; // 头部webview的容器
    private PanoramaX5WebView mHeaderWebView; // 头部的webview
    /**
     * Guards the one-time move of the header web view into a container, so rebinding row 0 does
     * not add it a second time.
     */
    private boolean mIsHeaderWebViewEmbeded; // 头部webview是否已经插到了ViewHolder中
    private Bitmap headerCover;     // 头部封面图，只使用一次

    public void setVrJsCallback(LocalJsInterface.VRJsCallback vrJsCallback) {
        mVrJsCallback = vrJsCallback;
    }

    /**
     * 构造
     */
    public EmbededPanoramaListAdapter(BaseActivity activity, List<? extends ModelFullScreenBean> list) {
        mList = list;
        mActivityReference = new WeakReference<>(activity);
        // Read once at construction: the comment count and icon are shown only if the logged-in
        // user's menus contain the comment permission.
        mIsShowComment = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT);
    }

    /** 设置封面图片 */
    public void setHeaderCover(Bitmap headerCover) {
        this.headerCover = headerCover;
    }

    /** 隐藏封面图片 */
    public void hideHeaderCover() {
        headerCover = null;

        // 如果当前正显示头部，就隐藏其封面。
        if (currentHolder != null && currentHolder.webView == mHeaderWebView) {
            currentHolder.ivCover.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** 追加头部webview. */
    public void addHeaderWebView(PanoramaX5WebView headerWebView) {
        mHeaderWebView = headerWebView;
        // Rebinding row 0 makes onBindViewHolder see TYPE_HEADER and move the web view into that
        // row's container.
        notifyItemChanged(0); // 刷新第一项以嵌入头部webview。
    }

    /** 移除头部webview. */
    public void removeHeaderWebView() {
        // Does nothing unless the header was embedded at some point (so its container is known)
        // and there is at least one item.
        if (mHeaderWebView != null && mHeaderContainer != null && mList != null && mList.size() != 0) {
            // 清掉界面
            currentHolder = null;
            nextHolder = null;
            mHeaderContainer.removeView(mHeaderWebView); // 在这里移除布局视图。
            // The header view is paused when its row detaches; resuming it returns it to the
            // caller in a running state.
            mHeaderWebView.onResume(); // 恢复被暂停的webview。
            mHeaderWebView = null;
            mIsHeaderWebViewEmbeded = false;
            // 不在头部时重新播放第一项的背景音乐。
            if (!isNowInHeader) {
                playBackgroundMusic(mList.get(0).getUid());
            }
        }
    }

    /**
     * 当前项的封面是否正在显示
     */
    public boolean isCurCoverShowing() {
        return currentHolder != null && currentHolder.ivCover.getVisibility() == View.VISIBLE;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header view every row, including row 0, is a normal row; with one, only row 0
        // is the header.
        if (mHeaderWebView == null) return TYPE_NORMAL;
        return (position == 0 ? TYPE_HEADER : TYPE_NORMAL);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; the type only changes how the row is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_embeded_panorama_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Only the link is stored here; the page itself is loaded when the holder is attached
            // to the window.
            holder.sourceUrl = mList.get(position).getLink();
        } else if (getItemViewType(position) == TYPE_HEADER && !mIsHeaderWebViewEmbeded && mHeaderWebView != null) {
            // 向布局中填充视图。
            mHeaderContainer = holder.webviewContainer;
            // The container is emptied without requesting a layout pass before the header view is
            // added.
            mHeaderContainer.removeAllViewsInLayout(); // 先清掉容器中已有的视图。
            mHeaderContainer.addView(mHeaderWebView, -1); // 再将外部的webview放上去。
            holder.webView = mHeaderWebView;
            mIsHeaderWebViewEmbeded = true; // 只嵌入一次。
        }

        // If the activity is gone, avatar and cover loading are skipped but the text fields are
        // still filled.
        Activity activity = mActivityReference.get();
        if (null != activity) {
            GlideUtils.loadImageViewASBitmapNoCache(activity, mList.get(position).getAvatarUrl(), holder.ivAvatar,
                    R.mipmap.icon_user, R.mipmap.icon_user);
            if (getItemViewType(position) == TYPE_NORMAL) {
                GlideUtils.loadImageView(activity, mList.get(position).getCoverUrl(), holder.ivCover);
            } else if (headerCover != null) {
                holder.ivCover.setImageBitmap(headerCover);
                headerCover = null; // 只有一次机会。
            } else {
                holder.ivCover.setVisibility(View.GONE);
            }
        }
        holder.tvUsername.setText(mList.get(position).getOwner());
        // The tag records which item this view currently shows, so the asynchronous POI result is
        // applied only if the view has not been rebound to another item meanwhile.
        holder.tvLocation.setTag(R.id.tv_location, mList.get(position));
        // The text is cleared first so a recycled view does not show the previous item's place
        // while the search runs.
        if (mList.get(position).getPoiName() == null && activity != null) {
            holder.tvLocation.setText("");
            // Starts with a 100 m radius; getPoiNameBySearch widens it once if nothing is found.
            getPoiNameBySearch(activity, position, holder.tvLocation, mList.get(position).getLatitude(),
                    mList.get(position).getLongitude(), 100);
        } else {
            holder.tvLocation.setText(mList.get(position).getPoiName());
        }
        if (mIsShowComment) {
            holder.tvCommentNum.setText(String.valueOf(mList.get(position).getCommentNum()));
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            holder.ivComment.setVisibility(View.GONE);
            holder.tvCommentNum.setVisibility(View.GONE);

            // Without the comment permission, the comment field also loses its text and its
            // compound drawables.
            holder.tvCommentEdit.setText("");
            holder.tvCommentEdit.setCompoundDrawablesRelative(null, null, null, null);
        }
        holder.tvLikeNum.setText(String.valueOf(mList.get(position).getLikeNum()));
        holder.ivLike.setSelected(mList.get(position).isLiked());

        // Listeners are attached only if one was set before binding. Each reports the clicked
        // view, the adapter position read at click time, and the holder's current web view, which
        // is null once a normal row has detached.
        if (mOnItemClickListener != null) {
            holder.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.btnBack, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.tvLocation, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.btnAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.btnAttention, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.tvCommentEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.tvCommentEdit, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.ivLike, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.ivComment, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.btnShare, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.ivAvatar, holder.getAdapterPosition(), holder.webView);
                }
            });
            holder.ivFavourite.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(),
                    holder.webView));
            holder.tvFavourite.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(),
                    holder.webView));
        }
    }

    /** 初始化WebView. */
    private void initWebView(ViewHolder holder) {
        // Index -1 appends the web view as the container's last child.
        holder.webviewContainer.addView(holder.webView, -1);
        holder.webView.setPartialTouchEnable(true);
        // The bridge is registered under the name LocalJsInterface, the same name
        // onViewDetachedFromWindow removes; it forwards page events to the activity and passes on
        // mVrJsCallback as it is when the view is created.
        holder.webView.addJavascriptInterface(new LocalJsInterface(new LocalJsInterface.JsCallback() {
            @Override
            public void monitorPasteboard(String pasteboardContent) {
                BaseActivity activity = mActivityReference.get();
                if (null != activity) {
                    activity.doCopyTextFromJs(pasteboardContent);
                }
            }

            @Override
            public void onPanoramaLoadFinished() {
                BaseActivity activity = mActivityReference.get();
                if (null != activity) {
                    // The cover change is posted to the UI thread, because bridge calls may arrive
                    // on another thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 全景加载完成后隐藏封面。
                            holder.ivCover.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void callPhone(String phoneNumber) {
                BaseActivity activity = mActivityReference.get();
                if (null != activity && phoneNumber != null) {
                    ToolUtils.callPhone(activity, phoneNumber);
                }
            }

            @Override
            public void callTaobao(String url) {
                BaseActivity activity = mActivityReference.get();
                if (null != activity) {
                    activity.checkUrl(url);
                }
            }
        }, mVrJsCallback), "LocalJsInterface");
    }

    /** 只刷新当前项的点赞状态，不重新加载全景。 */
    public void notifyCurrentItemChangedExceptPanorama(int position) {
        // Acts only while a header view is set and a holder is current; like state is written
        // straight into the current holder's views.
        if (mHeaderWebView != null && currentHolder != null) {
            currentHolder.ivLike.setSelected(mList.get(position).isLiked());
            currentHolder.tvLikeNum.setText(String.valueOf(mList.get(position).getLikeNum()));
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // When the current row leaves, the most recently attached row takes its place.
        if (currentHolder == holder) {
            currentHolder = nextHolder;
        }
        if (holder.webView == null) {
            // 该项未创建webview，无需清理。
        } else if (holder.webView != mHeaderWebView) {
            // A normal row's web view is fully torn down: removed from the container, blanked,
            // stripped of JavaScript and the bridge, cleared and destroyed, and the reference is
            // nulled so the next attach builds a new one.
            holder.webviewContainer.removeAllViewsInLayout();
            // The cover is shown again so that a re-attached row shows it until the new page
            // reports loading finished.
            holder.ivCover.setVisibility(View.VISIBLE);
            holder.webView.stopLoading();
            holder.webView.loadUrl("about:blank");
            holder.webView.getSettings().setJavaScriptEnabled(false);
            holder.webView.removeJavascriptInterface("LocalJsInterface");
            holder.webView.removeAllViews();
            holder.webView.clearCache(true);
            holder.webView.clearHistory();
            holder.webView.destroy();
            holder.webView = null;
        } else {
            // The header view belongs to the caller, so it is only paused.
            holder.webView.onPause();
        }

        // Example: scrolling from row 2 to row 3 attaches row 3 (toPlayPosition becomes 3) and
        // then detaches row 2, so row 3's music starts; detaching the row that was attached last
        // plays nothing.
        if (toPlayPosition != holder.getAdapterPosition()) {
            playBackgroundMusic(mList.get(toPlayPosition).getUid());
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        if (currentHolder == null) {
            currentHolder = holder;
        }
        nextHolder = holder;
        // Holders are reused, so the header flag from an earlier attach is cleared first.
        isNowInHeader = false; // 可复用ViewHolder，恢复状态。
        if (mHeaderWebView != null && mHeaderWebView == holder.webView) {
            holder.webView.onResume();
            isNowInHeader = true;
        } else {
            // Only holders that have a link recorded by a normal bind get a new web view.
            if (holder.sourceUrl != null) {
                // 为普通项新建webview并加载其地址。
                holder.webView = new PanoramaX5WebView(SealsApplication.getInstance().getApplicationContext(), null);
                initWebView(holder);
                holder.webView.loadUrl(holder.sourceUrl);
            }
        }
        // Recorded after the web view setup so that the next detach can compare against it.
        toPlayPosition = holder.getAdapterPosition();
        super.onViewAttachedToWindow(holder);
    }

    /** 播放 VR 展示背景音乐。 */
    private void playBackgroundMusic(long uid) {
        // The work's uid is inserted as a decimal number into a fixed remote path.
        String sourcePath = String.format(Locale.CHINA, "https://cdn.media-host.example/panorama/%d/bgmusic.mp3", uid);
        AudioPlayer.getInstance().play(sourcePath);
    }

    /**
     * 在坐标周边搜索POI，取第一个结果的名称显示；100米内无结果时扩大到300米再搜一次。
     */
    private void getPoiNameBySearch(final Context context, final int position, final TextView view, final double lat, final double lng, final int searchRadius) {
        // Empty keyword, type and city make this a pure nearby search limited only by the bound
        // set below.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);// 设置查询页码

        PoiSearch poiSearch;
        try {
            // If the search cannot be created, the place text stays empty.
            poiSearch = new PoiSearch(context, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), searchRadius));//设置周边搜索的中心点以及半径

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // Only result code 1000, the search library's success code, is handled; any other
                // code leaves the text empty.
                if (rcode == 1000) {
                    if (result.getPois() != null && result.getPois().size() > 0) {
                        // 取第一个做为展示。
                        mList.get(position).setPoiName(result.getPois().get(0).getTitle());
                        if (view.getTag(R.id.tv_location) == mList.get(position)) {
                            view.setText(result.getPois().get(0).getTitle());
                        }

                    } else {
                        // Only the first 100 m search retries, at 300 m; an empty 300 m result
                        // ends there, so at most two searches run per bind.
                        if (searchRadius == 100) {
                            getPoiNameBySearch(context, position, view, lat, lng, 300);
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rcode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /** 请求音频焦点以暂停其他背景音乐，最多尝试10次。 */
    public void muteAudio() {
        AudioManager mAudioManager = (AudioManager) SealsApplication.getInstance().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            boolean result;
            int focusCount = 0;
            // Requests transient focus on the music stream with no listener, repeating until
            // granted or until 10 requests have been made.
            do {
                result = mAudioManager.requestAudioFocus(null,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) ==
                        AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            } while (!result && ++focusCount < 10);
        }
    }

    /** 释放音频焦点，恢复之前被暂停的背景音乐 */
    public void unmuteAudio() {
        AudioManager mAudioManager = (AudioManager) SealsApplication.getInstance().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // Abandoning with a null listener matches the null listener used in muteAudio.
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(null);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Not static, so click handlers and cover callbacks can reach the adapter's fields through it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout webviewContainer;
        /**
         * Null for a normal row before its first attach and after each detach; for the header row
         * it is the caller's web view.
         */
        PanoramaX5WebView webView;
        ImageView ivCover;
        ImageButton btnBack;
        ImageView ivAvatar;
        ImageButton btnAttention;
        TextView tvUsername;
        TextView tvLocation;
        TextView tvCommentEdit;
        ImageView ivLike;
        TextView tvLikeNum;
        ImageView ivComment;
        TextView tvCommentNum;
        ImageButton btnShare;
        ImageView ivFavourite;
        TextView tvFavourite;
        /**
         * Link set by a normal bind and read on attach to load the page.
         */
        String sourceUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            webviewContainer = (FrameLayout) itemView.findViewById(R.id.rl_panorama_container);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            btnBack = (ImageButton) itemView.findViewById(R.id.btn_back);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            btnAttention = (ImageButton) itemView.findViewById(R.id.btn_follow);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvCommentEdit = (TextView) itemView.findViewById(R.id.tv_comment_edit);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like_icon);
            tvLikeNum = (TextView) itemView.findViewById(R.id.tv_like_num);
            ivComment = (ImageView) itemView.findViewById(R.id.iv_comment_icon);
            tvCommentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
            btnShare = (ImageButton) itemView.findViewById(R.id.btn_share);
            ivFavourite = itemView.findViewById(R.id.iv_favourite);
            tvFavourite = itemView.findViewById(R.id.tv_favourite);
        }
    }

    /**
     * Receives the clicked view, its adapter position and the row's web view, which may be null.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PanoramaX5WebView webView);
    }
}
