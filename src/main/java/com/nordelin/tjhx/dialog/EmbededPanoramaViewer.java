/*
 * Shows a vertical, page-snapping list of panorama projects and moves a header web view between an
 * inline container and a full-screen overlay on the activity's decor view. The adapter sends item
 * clicks and page JavaScript callbacks back here. To favourite an item with its cover showing, the
 * Callback is told at once. Otherwise the page is asked for its current view URL,
 * onGetPresentViewUrl starts ScreenshotActivity with request 2048, and onActivityResult hands the
 * screenshot file, the stored project and the URL to the Callback. The share dialog reuses the
 * same page call by parking its result callback in a field, which onGetPresentViewUrl checks
 * first. The host activity must forward onActivityResult here for a favourite to finish.
 */
package com.nordelin.tjhx.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.ui.activity.AddressDetailActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ScreenshotActivity;
import com.nordelin.tjhx.ui.adapter.EmbededPanoramaListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class EmbededPanoramaViewer implements EmbededPanoramaListAdapter.OnItemClickListener, LocalJsInterface.VRJsCallback {

    private FrameLayout mContainer;
    /**
     * Shared with the adapter, so adapter positions index straight into this list.
     */
    private final List<? extends ModelFullScreenBean> mList;
    /**
     * Set when a favourite is clicked and read again in onActivityResult, so it must survive the
     * screenshot round trip.
     */
    private ModelFullScreenBean mCurProjectBean;
    private Callback mCallback;
    /**
     * Holds the view URL between onGetPresentViewUrl and onActivityResult.
     */
    private String mCurLinkUrl;
    /**
     * Non-null only while a share dialog is waiting for the current view URL; onGetPresentViewUrl
     * clears it after one use, so the next URL goes to the favourite flow.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;

    /**
     * Held weakly so the viewer does not keep a finished activity alive; most uses check get() for
     * null first.
     */
    private WeakReference<Activity> mActivityReference;
    private RelativeLayout mViewerLayout;
    private RecyclerView mRecyclerView;
    private PanoramaX5WebView mHeaderWebView;
    private EmbededPanoramaListAdapter mAdapter;
    /**
     * Keeps showInFullscreen from adding the layout twice and hideFullscreenView from removing it
     * when it was never added.
     */
    private boolean mIsInFullscreenMode;

    public EmbededPanoramaViewer(Activity activity, PanoramaX5WebView headerWebView, FrameLayout container, List<? extends ModelFullScreenBean> dataList, Callback callback) {
        mActivityReference = new WeakReference<>(activity);
        // Inflated without a parent, so the layout stays detached until showInFullscreen puts it
        // on the decor view.
        mViewerLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.embedded_panorama_viewer, null);
        mRecyclerView = mViewerLayout.findViewById(R.id.projects_recyclerview);
        mList = dataList;
        // Must run after mActivityReference and mList are set, since the adapter is built from
        // mList and the layout manager from the referenced activity.
        initRecyclerview(activity);

        mHeaderWebView = headerWebView;
        mContainer = container;
        mAdapter.notifyDataSetChanged();

        mCallback = callback;
    }

    public View getContentView() {
        return mViewerLayout;
    }

    public void setHeaderCover(Bitmap coverBmp) {
        mAdapter.setHeaderCover(coverBmp);
    }

    public void hideHeaderCover() {
        mAdapter.hideHeaderCover();
    }

    private void initRecyclerview(Activity activity){
        if (mAdapter == null){
            // The activity must be a BaseActivity, or this cast throws ClassCastException. The
            // null check keeps one adapter if this method is called again.
            mAdapter = new EmbededPanoramaListAdapter((BaseActivity) activity, mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setVrJsCallback(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityReference.get());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Makes each fling settle on exactly one item, so the list pages like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    public void showInFullscreen() {
        Activity activity = mActivityReference.get();
        if (mIsInFullscreenMode || activity == null) return;
        if (mHeaderWebView == null || mViewerLayout == null) return;

        // A view can have only one parent, so the web view must leave the container before the
        // adapter takes it, or adding it throws IllegalStateException.
        mContainer.removeView(mHeaderWebView);
        // Partial touch is on only while in full screen; hideFullscreenView turns it off again.
        mHeaderWebView.setPartialTouchEnable(true);
        mAdapter.addHeaderWebView(mHeaderWebView);
        ViewGroup contentView = (FrameLayout) activity.getWindow().getDecorView();
        // The int argument is the child index, not a size. MATCH_PARENT is -1, which appends the
        // layout as the topmost child. Because the layout has no params, FrameLayout's defaults
        // make it fill the window.
        contentView.addView(mViewerLayout, ViewGroup.LayoutParams.MATCH_PARENT);
        mIsInFullscreenMode = true;
    }

    public void hideFullscreenView() {
        Activity activity = mActivityReference.get();
        // Any failed condition makes this a no-op, leaving the web view wherever it is.
        if (mIsInFullscreenMode && activity != null && mContainer != null && mViewerLayout != null) {
            ViewGroup contentView = (FrameLayout) activity.getWindow().getDecorView();
            contentView.removeView(mViewerLayout);
            // Reverses showInFullscreen: the adapter gives up the web view before the container
            // takes it back.
            mAdapter.removeHeaderWebView();

            mHeaderWebView.setPartialTouchEnable(false);
            mContainer.addView(mHeaderWebView);
            // Resets to the first item so the next full-screen view opens on the header.
            mRecyclerView.scrollToPosition(0);

            mIsInFullscreenMode = false;
        }
    }

    public void mute() {
        if (mAdapter != null) mAdapter.muteAudio();
    }

    public void unmute() {
        if (mAdapter != null) mAdapter.unmuteAudio();
    }

    public boolean getIsInFullscreenMode() {
        return mIsInFullscreenMode;
    }

    public void notifyCurrentItemChanged(int pos) {
        if (mList != null) mAdapter.notifyCurrentItemChangedExceptPanorama(pos);
    }

    @Override
    public void onItemClick(View view, int position, PanoramaX5WebView webView) {
        switch (view.getId()) {
            case R.id.btn_back:
                Activity activity1 = mActivityReference.get();
                if (activity1 != null) activity1.onBackPressed();
                break;
            case R.id.tv_favourite:
            case R.id.iv_favourite:
                // Stored because the project is needed again only when the screenshot result comes
                // back.
                mCurProjectBean = mList.get(position);
                // With the cover showing there is no live view to capture, so the footmark is sent
                // with a null image and a null link. Otherwise the page is asked for its current
                // view URL, which returns through onGetPresentViewUrl.
                if (mAdapter.isCurCoverShowing()) {
                    mCallback.embededAddFootmark(null, mCurProjectBean, null);
                } else {
                    webView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                }
                break;
            case R.id.tv_location:
                Activity activity = mActivityReference.get();
                // A longitude or latitude of exactly 0 counts as no location, and nothing opens.
                if (activity != null && mList.get(position).getLongitude() != 0 && mList.get(position).getLatitude() != 0) {
                    Intent it = new Intent(activity, AddressDetailActivity.class);
                    it.putExtra("longitude", mList.get(position).getLongitude());
                    it.putExtra("latitude", mList.get(position).getLatitude());
                    it.putExtra("poiName", mList.get(position).getPoiName());
                    it.putExtra("address", mList.get(position).getAddress());
                    activity.startActivity(it);
                }
                break;
            case R.id.iv_like_icon:
                if (mCallback != null) mCallback.embededViewerSetLiked(position);
                break;
            case R.id.iv_avatar:
                // Tapping your own avatar finishes this activity instead of opening a homepage.
                if (mList.get(position).getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    mActivityReference.get().finish();
                } else {
                    if (mList.get(position) != null) {
                        // When checkLoop returns true, the click does nothing.
                        if (((BaseActivity) mActivityReference.get()).checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mList.get(position).getOwnerUid()))) {
                            return;
                        }
                        // Only the first item opens the homepage for a result, using request code
                        // 2048. onActivityResult tells it apart from a screenshot by the result
                        // code.
                        if (position == 0) {
                            PersonalHomepageActivity.gotoHomepageForResult(2048, mActivityReference.get(), mList.get(position).getOwnerUid());
                        } else {
                            PersonalHomepageActivity.gotoHomepage(mActivityReference.get(), mList.get(position).getOwnerUid());
                        }
                    }
                }
                break;
            case R.id.iv_comment_icon:
                CommentDialog2.getAndShowCommentContent(mActivityReference.get(), mList.get(position).getUid());
                break;
            case R.id.btn_share:
                Activity activity2 = mActivityReference.get();
                ModelFullScreenBean data = mList.get(position);
                if (activity2 != null) {
                    ShareDialog shareDialog = ShareDialog.of(activity2)
                            .shareInfo(data.getLink(), data.getCoverUrl(), data.getModelName(), data.getDesc())
                            .qrCodeInfo(data.getCoverUrl(), data.getOwner(), data.getModelName())
                            .showRecordButton(true)
                            .showShareCurView(true)
                            .sharelistener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    ToolUtils.showLoadingCanCancel(activity2);
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToolUtils.cancelDialog2();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    ToolUtils.cancelDialog2();
                                    if (throwable != null) ToastUtils.showShort(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ToolUtils.cancelDialog2();
                                }
                            })
                            .setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() {
                                @Override
                                public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback callback) {
                                    // Parks the dialog's callback, so the URL from the page call
                                    // below goes back to the share dialog and not to the favourite
                                    // flow.
                                    mOnShareDataResultCallback = callback;
                                    webView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                                }
                            });
                    // Poster and business-card options appear only when the logged-in user owns
                    // the project.
                    if (data.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        shareDialog.enableGeneratePoster(data.getUid(), "model");
                        shareDialog.enableBusinessCard();
                    }
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    public void onGetPresentViewUrl(String linkUrl) {
        // A pending share request takes the URL first; the favourite flow runs only when none is
        // waiting.
        if (mOnShareDataResultCallback != null){
            mOnShareDataResultCallback.onCurViewUrlGenerated(linkUrl);
            mOnShareDataResultCallback = null;
        } else {
            // An empty URL ends the favourite with a failure message, and no screenshot is taken.
            if (TextUtils.isEmpty(linkUrl) && mCallback != null) {
                mCallback.embededShowMsg("收藏失败");
                return;
            }

            mCurLinkUrl = linkUrl;
            Activity activity1 = mActivityReference.get();
            if (activity1 != null) {
                Intent intent = new Intent(activity1, ScreenshotActivity.class);
                // Request code 2048 is the one onActivityResult checks.
                activity1.startActivityForResult(intent, 2048);
            }
        }
    }

    @Override
    public void onBackgroundMusicEnable(boolean isEnable) {
        if (isEnable) AudioPlayer.getInstance().resume();
        else AudioPlayer.getInstance().pause();
    }

    @Override
    public void switchScene(long modelId) {
        // The model id is formatted as a decimal path segment just before the music file name, and
        // that track then plays.
        String address = String.format(Locale.CHINA, "https://cdn.panorama-app.example/panorama/%d/bgmusic.mp3", modelId);
        AudioPlayer.getInstance().play(address);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, other result codes and missing data are ignored. An empty or
        // missing screenshot path ends with the failure message.
        if (requestCode == 2048 && resultCode == ScreenshotActivity.SCREENSHOT_RESULT_CODE && data != null) {
            if (mCallback == null) {
                Log.e("EmbededPanoramaViewer", "callback null");
                return;
            }
            String picPath = data.getStringExtra("path");
            if (TextUtils.isEmpty(picPath)) {
                mCallback.embededShowMsg("收藏失败");
                return;
            }
            File imageFile = new File(picPath);
            if (!imageFile.exists()) {
                mCallback.embededShowMsg("收藏失败");
                return;
            }
            mCallback.embededAddFootmark(imageFile, mCurProjectBean, mCurLinkUrl);
        }
    }

    /**
     * linkUrl receives the current view URL, or null when the favourite was taken while the cover
     * was showing.
     */
    public interface Callback {
        /**
         * imageFile is null in the cover case and otherwise names an existing screenshot file.
         */
        void embededAddFootmark(File imageFile, ModelFullScreenBean itemBean, String linkUrl);
        void embededShowMsg(String msg);
        void embededViewerSetLiked(int position);
    }
}
