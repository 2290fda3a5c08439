/*
 * Shows one panorama model's detail page: a cover image, the panorama in a web view, owner info,
 * tags, summaries, bound goods and comments. It also handles liking, following, sharing,
 * favouriting and chat. Callers open it through start, which passes the model uid, an optional
 * preloaded item list and an invite code; on API 21+ with a shared view it also passes a
 * shared-element transition and the cover as bytes. initFragment reads those extras and builds the
 * adapters and web view, then fills the header from item 0 of the preloaded list and calls init,
 * either at once or after the shared-element animation ends. init asks the presenter for the
 * detail and, when allowed, all comments, and the presenter answers through View callbacks that
 * update mProjectDetailBean, mProjectList and mCommentList. The web page answers through the
 * LocalJsInterface callbacks, and while EmbededPanoramaViewer is fullscreen it takes over back
 * presses, present-view URLs and activity results.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.ChattingDialog;
import com.nordelin.tjhx.dialog.CommentDialog2;
import com.nordelin.tjhx.dialog.EmbededPanoramaViewer;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.mvp.contract.ProjectDetailContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ProjectDetailPresenter;
import com.nordelin.tjhx.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailGoodsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ImageDispose;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.CommentExpandableListView;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectDetailActivity extends BaseActivity<ProjectDetailContract.Presenter> implements ProjectDetailContract.View
        , LocalJsInterface.JsCallback, LocalJsInterface.VRJsCallback, EmbededPanoramaViewer.Callback {

    /**
     * Request code for both the screenshot screen and the personal homepage; onActivityResult
     * tells the two apart by result code.
     */
    public static final int PROJECT_DETAIL_REQUEST_CODE = 0x800;

    /**
     * Read from the "modelUid" extra, defaulting to 0 when the extra is missing; also sent to the
     * presenter for detail, comments and replies.
     */
    private long mModelUid;          //模型的唯一编号
    private String mInviteCode;  //邀请码
    /**
     * True when onCreate received a saved state; initWithTransition then skips postponing the
     * shared-element enter transition.
     */
    private boolean mIsRecover;

    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rl_panorama)
    FrameLayout rlPanorama;
    @BindView(R.id.rl_panorama_container)
    FrameLayout rlPanoramaContainer;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.elv_comments)
    CommentExpandableListView elvComments;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_summaries_container)
    LinearLayout llSummariesContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_like_icon)
    ImageView ivLike;
    @BindView(R.id.iv_comment_icon)
    ImageView ivComment;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_comment_edit)
    TextView tvCommentEdit;


    private ProjectDetailTagListAdapter mTagListAdapter;
    private ProjectDetailGoodsAdapter mGoodsAdapter;
    private CommentExpandableListAdapter mCommentExpandableListAdapter;
    /**
     * These three lists are handed to adapters at construction; the code refills them in place
     * with clear/addAll and then notifies the adapter built over them.
     */
    private List<String> mTagList = new ArrayList<>();
    private List<BindingProductBean> mGoodList = new ArrayList<>();
    private List<CommentBean> mCommentList = new ArrayList<>();
    /**
     * Null until the first full detail load in setProjectDetail; most click handlers check it
     * before acting.
     */
    private ProjectDetailBean mProjectDetailBean;
    private ChattingDialog mChattingDialog;
    private EmbededPanoramaViewer mEmbededPanoramaViewer;
    /**
     * Either the preloaded items from the intent or a one-item list built from the server detail;
     * index 0 is this page's model, and positions reported by the fullscreen viewer index into
     * this list.
     */
    private List<? extends ModelFullScreenBean> mProjectList;
    /**
     * URL of the panorama's current view, kept between asking for a screenshot and receiving the
     * screenshot result.
     */
    private String mCurLinkUrl;
    /**
     * True only when the intent supplied a non-empty item list, meaning the header is filled from
     * that list rather than from the server.
     */
    private boolean mPreload;
    /**
     * Pending share-dialog request for the current view URL; set when the dialog asks, consumed
     * and cleared once in onGetPresentViewUrl.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;

    /**
     * Same as the six-argument start with a null invite code, so sharing later falls back to the
     * user's own code.
     */
    public static void start(@NonNull Activity activity, View sharedImage, Drawable coverImage, long modelUid, ArrayList<? extends Parcelable> projectBeans) {
        start(activity, sharedImage, coverImage, modelUid, projectBeans, null);
    }

    /**
     * Puts the uid, item list and invite code in the intent. The "sharedElement" flag and cover
     * bytes are added only on API 21+ with a non-null shared view, and the transition name "IMG"
     * must match the one initWithTransition gives the viewer's content view.
     */
    public static void start(@NonNull Activity activity, View sharedImage, Drawable coverImage, long modelUid, ArrayList<? extends Parcelable> projectBeans, String inviteCode) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("modelUid", modelUid);
        intent.putParcelableArrayListExtra("projectList", projectBeans);
        intent.putExtra("inviteCode", inviteCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sharedImage != null) {
            intent.putExtra("sharedElement", true);
            if (coverImage != null) {
                byte[] bmpBytes = ImageDispose.bitmap2Bytes(ImageDispose.drawableToBitmap(coverImage));
                intent.putExtra("coverBmpBytes", bmpBytes);
            }
            ViewCompat.setTransitionName(sharedImage, "IMG");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedImage, "IMG");
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectdetail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.transparent);    //移除主题白色背景
        // The enter and exit fades exclude the status-bar and navigation-bar backgrounds, so those
        // two system views are left out of the fade.
        getWindow().setEnterTransition(new Fade().excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true));
        getWindow().setExitTransition(new Fade().excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true));
        // Recorded before super.onCreate runs.
        mIsRecover = null != savedInstanceState;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initFragment() {
        initTagListAdapter();
        initGoodsAdapter();

        Intent intent = getIntent();
        // A missing extra yields 0, and that 0 is then used as the uid for every presenter
        // request.
        mModelUid = intent.getLongExtra("modelUid", 0);
        // Inherited field set to the uid as text.
        primaryParam = String.valueOf(mModelUid);
        mInviteCode = intent.getStringExtra("inviteCode");

        // Declared as a wildcard list so both the intent's Parcelable list and the single-item
        // list built in setProjectDetail fit.
        mProjectList = intent.getParcelableArrayListExtra("projectList");
        mPreload = mProjectList != null && mProjectList.size() > 0;

        // Must run before initWithTransition: the shared-element branch there calls
        // mEmbededPanoramaViewer, which initWebView creates when the list is non-empty, and that
        // is the same condition that sets mPreload.
        initWebView();
        initWithTransition();
    }

    @Override
    public ProjectDetailContract.Presenter setPresenter() {
        return new ProjectDetailPresenter(this);
    }

    /**
     * Three paths. Preloaded list with a shared element and no restored state: hold the enter
     * animation until a cover is ready, then load data after the animation. Preloaded list
     * otherwise: load the cover and fill the header at once. No list: just init and wait for the
     * server.
     */
    private void initWithTransition() {
        if (mPreload) {
            if (getIntent().getBooleanExtra("sharedElement", false) && !mIsRecover) {
                // Each branch below ends in startPostponedEnterTransition: decoded bytes, Glide
                // success and Glide failure; a cover that is missing or fails to decode falls
                // through to Glide.
                postponeEnterTransition();
                ViewCompat.setTransitionName(mEmbededPanoramaViewer.getContentView(), "IMG");
                // preLoad and init are left to the transition-end listener, so data loading starts
                // after the animation.
                addTransitionListener();

                byte[] bmpBytes = getIntent().getByteArrayExtra("coverBmpBytes");
                if (bmpBytes != null) {
                    Bitmap bitmap = ImageDispose.bytesBitmap(bmpBytes);
                    if (bitmap != null) {
                        mEmbededPanoramaViewer.setHeaderCover(bitmap);
                        ivCover.setImageBitmap(bitmap);
                        startPostponedEnterTransition();
                        // Returning here skips the Glide request, since the cover is already
                        // showing from the passed bytes.
                        return;
                    }
                }
                Glide.with(this).load(mProjectList.get(0).getCoverUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        // Returning true tells Glide the event is handled, so it does not set the
                        // image on the target itself; that is why onResourceReady sets ivCover by
                        // hand.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivCover.setImageDrawable(resource);
                        startPostponedEnterTransition();
                        return true;
                    }
                }).into(ivCover);
            } else {
                GlideUtils.loadImageViewNoCache(getApplicationContext(), mProjectList.get(0).getCoverUrl(), ivCover);
                preLoad();
                init();
            }
        } else {
            init();
        }
    }

    @TargetApi(21)
    private boolean addTransitionListener() {
        final Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.setDuration(200);
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    transition.removeListener(this);
                    preLoad();
                    init();
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
            return true;
        }
        return false;
    }

    /**
     * Fills the header from item 0 before the server replies. When item 0 has no POI name, a
     * reverse lookup starts at a 100 m radius, and its result later fills tvLocation.
     */
    private void preLoad() {
        GlideUtils.loadImageViewASBitmap(this, mProjectList.get(0).getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
        tvUsername.setText(mProjectList.get(0).getOwner());
        tvTitle.setText(mProjectList.get(0).getModelName());
        presenter.setRichText(tvDescription, mProjectList.get(0).getDesc());
        if (mProjectList.get(0).getPoiName() == null) {
            getPoiNameBySearch(mProjectList.get(0).getLatitude(), mProjectList.get(0).getLongitude(), 100);
        } else {
            tvLocation.setText(mProjectList.get(0).getPoiName());
        }
        // Starts the model's background music right away, keyed by item 0's uid.
        playBackgroundMusic(mProjectList.get(0).getUid());
    }

    /**
     * Requests a full detail load, so setProjectDetail takes its fullLoad branch. The comment
     * section stays hidden unless the user's menus include the WORKS_COMMENT permission.
     */
    private void init() {
        initView();
        presenter.getProjectDetail(mModelUid, true);
        // 检测有没有评论栏权限
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT)) {
            llComment.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.VISIBLE);

            initCommentExpandableListView();
            presenter.getComments(mModelUid, 1, Integer.MAX_VALUE);  //一次性拉取所有评论
        }
    }

    /**
     * Shrinks the panorama area when the screen is short. Taking the dp2px results as 490 and 90
     * px on a 640 px screen gives available 550; 550 - 490 = 60 is below 490 / 5 = 98, so the
     * height becomes 550 / 6 * 5 = 458. A 800 px screen gives 710 - 490 = 220, and the height is
     * left alone.
     */
    private void initView() {
        int standardHeight = ToolUtils.dp2px(this, 490);
        int availableHeight = ScreenUtils.getScreenHeight() - ToolUtils.dp2px(this, 90);
        if (availableHeight - standardHeight < standardHeight / 5f) {
            Log.e("ProjectDetailActivity", "too small density，resize");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPanorama.getLayoutParams();
            layoutParams.height = (int) (availableHeight / 6f * 5);
            rlPanorama.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.iv_follow, R.id.tv_contact, R.id.iv_favourite, R.id.tv_favourite, R.id.iv_like_icon,
            R.id.iv_comment_icon, R.id.tv_comment_num, R.id.tv_location, R.id.tv_comment_edit, R.id.iv_user_icon, R.id.btn_fullscreen})
    public void onClick(View view) {
        // Returns with no action whenever ToolUtils.isInvalidClick reports true; the tag, goods
        // and comment listeners use the same check.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                if (null != mProjectDetailBean) {
                    // The uid is formatted with %d; the invite-code parameter is added only when
                    // the user holds the share-with-invite-code permission, and then the intent's
                    // code wins over the user's own.
                    String shareUrl = String.format(Locale.CHINA, "https://www.app-site.example/spaceDetail?uid=%d", mProjectDetailBean.getUid());
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_PROJECT_DETAIL)) {
                        shareUrl += String.format(Locale.CHINA, "&code=%s", mInviteCode == null ? NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode() : mInviteCode);
                    }
                    ShareDialog shareDialog = ShareDialog.of(this).
                            shareInfo(shareUrl, mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getModelName(),
                                    mProjectDetailBean.getDesc(), mProjectDetailBean.getLink()).
                            qrCodeInfo(mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getOwner(), mProjectDetailBean.getModelName())
                            .showRecordButton(true)
                            .showShareCurView(true)
                            .sharelistener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {
                                    ToolUtils.showLoadingCanCancel(ProjectDetailActivity.this);
                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    ToolUtils.cancelDialog2();
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    ToolUtils.cancelDialog2();
                                    if (t != null)
                                        ToastUtils.showShort(t.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    ToolUtils.cancelDialog2();
                                }
                            })
                            .setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() {
                                @Override
                                public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback callback) {
                                    mOnShareDataResultCallback = callback;
                                    mWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                                }
                            });
                    // Poster and business-card options are offered only when the viewer owns the
                    // model.
                    if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        shareDialog.enableGeneratePoster(mProjectDetailBean.getUid(), "model");
                        shareDialog.enableBusinessCard();
                    }
                    shareDialog.show();
                }
                break;
            case R.id.iv_like_icon:
                // Position 0 marks this page's own model, so the result callbacks also update the
                // header like icon and count.
                if (null != mProjectDetailBean) {
                    if (mProjectDetailBean.isLiked()) {
                        presenter.minusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    } else {
                        presenter.plusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    }
                }
                break;
            case R.id.iv_comment_icon:
            case R.id.tv_comment_num:
                // Posts a top-level comment on this model; setParentCommentSubmitted then appends
                // it to the list.
                CommentDialog2.showCommentDialog(ProjectDetailActivity.this, new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        presenter.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, commentContent);
                    }
                });
                break;
            case R.id.iv_user_icon:
                if (null != mProjectDetailBean) {
                    // Tapping one's own avatar just closes this page. For another owner, checkLoop
                    // can stop the navigation, and otherwise the homepage opens for a result so
                    // follow changes there come back in onActivityResult.
                    if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                        finish();
                    } else {
                        if (checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mProjectDetailBean.getOwnerUid()))) {
                            return;
                        }
                        PersonalHomepageActivity.gotoHomepageForResult(PROJECT_DETAIL_REQUEST_CODE, this, mProjectDetailBean.getOwnerUid());
                    }
                }
                break;
            case R.id.tv_location:
                // A zero latitude or longitude is treated as "no location", so the address page
                // does not open.
                if (mProjectDetailBean != null && mProjectDetailBean.getLongitude() != 0 && mProjectDetailBean.getLatitude() != 0) {
                    Intent intent = new Intent(this, AddressDetailActivity.class);
                    intent.putExtra("longitude", mProjectDetailBean.getLongitude());
                    intent.putExtra("latitude", mProjectDetailBean.getLatitude());
                    intent.putExtra("poiName", mProjectDetailBean.getPoiName());
                    intent.putExtra("address", mProjectDetailBean.getAddress());
                    startActivity(intent);
                }
                break;
            case R.id.tv_comment_edit:
                if (mProjectDetailBean == null) {
                    // Returns without any action if the detail has not loaded yet. An empty IM
                    // username only shows a message, and chat opens only when the chat SDK reports
                    // a logged-in user.
                    return;
                }

                if (TextUtils.isEmpty(mProjectDetailBean.getImUsername())) {
                    showMsg("该用户的联系信息为空");
                    break;
                }
                if (TUILogin.isUserLogined()) {
                    ContactUtils.startChatActivity(mProjectDetailBean.getImUsername(), 1,
                            mProjectDetailBean.getOwner(), "");
                }
                break;
            case R.id.tv_contact:
                if (mProjectDetailBean != null) {
                    ChattingActivity.goToChatting(this, mProjectDetailBean.getOwnerUid(), mProjectDetailBean.getImUsername(), mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                }
                break;
            case R.id.tv_favourite:
            case R.id.iv_favourite:
                if (null != mProjectDetailBean) {
                    // A visible cover means the panorama has not finished loading, so the footmark
                    // is saved with no screenshot and no view URL. Otherwise the page is asked for
                    // its current view, and onGetPresentViewUrl continues into the screenshot
                    // flow.
                    if (ivCover.getVisibility() == View.VISIBLE) {
                        presenter.addFootmark(null, mProjectDetailBean, null);
                    } else {
                        mWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                    }
                }
                break;
            case R.id.iv_follow:
                if (null != mProjectDetailBean) {
                    // Status 0 means not following and follows at once; any other value asks for
                    // confirmation before unfollowing.
                    if (mProjectDetailBean.getFollowStatus() == 0) {
                        presenter.followTo(mProjectDetailBean.getOwnerUid());
                    } else {
                        NordelinDialogs.showConfirmDialog(this, "确认不再关注吗？", "确认",
                                new NordelinDialogs.ConfirmCallback() {
                                    @Override
                                    public void onConfirmClick() {
                                        presenter.unFollowTo(mProjectDetailBean.getOwnerUid());
                                    }
                                });
                    }

                }
                break;
            case R.id.btn_fullscreen:
                if (mProjectList == null) {
                    return;
                }
                // Reuses the viewer built in initWebView, or creates it on first use when none was
                // built.
                if (mEmbededPanoramaViewer == null) {
                    mEmbededPanoramaViewer = new EmbededPanoramaViewer(this, mWebView, rlPanoramaContainer, mProjectList, this);
                }
                mEmbededPanoramaViewer.showInFullscreen();
                break;
        }
    }

    private void initWebView() {
        // The page calls back into this activity through the name "LocalJsInterface", which
        // reaches the JsCallback and VRJsCallback methods below.
        mWebView.addJavascriptInterface(new LocalJsInterface(this, this), "LocalJsInterface");
        // 加载特定网址
        if (mProjectList != null && mProjectList.size() > 0) {
            mWebView.loadUrl(mProjectList.get(0).getLink());
            mEmbededPanoramaViewer = new EmbededPanoramaViewer(this, mWebView, rlPanoramaContainer, mProjectList, this);
            mEmbededPanoramaViewer.showInFullscreen();
        }
    }

    private void initTagListAdapter() {
        // The adapter and its listener are created once; the horizontal layout manager is attached
        // on every call.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    if (ToolUtils.isInvalidClick()) {
                        return;
                    }
                    // Opens the tag page for the tapped tag; the position indexes mTagList, which
                    // setProjectDetail refills.
                    Intent intent = new Intent(ProjectDetailActivity.this, TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(layoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initGoodsAdapter() {
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new ProjectDetailGoodsAdapter(mGoodList);
            mGoodsAdapter.setOnItemClickListener(new ProjectDetailGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ToolUtils.isInvalidClick()) {
                        return;
                    }

                    // The item row opens the mini program at that product's path; tv_more opens
                    // the owner's full product list through gotoMoreGoods.
                    if (position >= 0) {
                        switch (view.getId()) {
                            case R.id.item:
                                ToolUtils.gotoMiniprogram(ProjectDetailActivity.this, "YOUR_MINI_PROGRAM_ID", mGoodList.get(position).getPath());
                                break;
                            case R.id.tv_more:
                                gotoMoreGoods(mProjectDetailBean.getProductsPath(), mProjectDetailBean.getOwnerUid());
                                break;
                        }
                    }
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(mGoodsAdapter);
    }

    /**
     * Keeps the query part of productsPath and appends the owner. For example, "/p/list?shop=7"
     * with owner 42 gives "/pagesA/commodity/userList?shop=7&ownerUid=42". A path without '?' does
     * nothing, and an empty one shows a message instead.
     */
    private void gotoMoreGoods(String productsPath, long ownerUid) {
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        int index = productsPath.lastIndexOf('?');
        if (index >= 0) {
            String path = productsPath.substring(index);
            if (!TextUtils.isEmpty(path)) {
                ToolUtils.gotoMiniprogram(this, "YOUR_MINI_PROGRAM_ID", String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", path, ownerUid));
            }
        }
    }

    private void initCommentExpandableListView() {
        mCommentExpandableListAdapter = new CommentExpandableListAdapter(mCommentList);
        elvComments.setAdapter(mCommentExpandableListAdapter);
        //评论回复的监听事件
        elvComments.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(final ExpandableListView parent, View v, final int groupPosition, long id) {
                if (ToolUtils.isInvalidClick()) {
                    return true;
                }
                CommentDialog2.showReplyDialog(ProjectDetailActivity.this, mCommentList.get(groupPosition).getFromName(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        // Replying to a top-level comment passes that comment's id both as the
                        // parent id and as the replied-to id, with its author as the target user.
                        presenter.submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                                mModelUid, mCommentList.get(groupPosition).getId(), mCommentList.get(groupPosition).getFromUid(),
                                commentContent, mCommentList.get(groupPosition).getId());
                    }
                });
                return true;
            }
        });
        elvComments.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(final ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                if (ToolUtils.isInvalidClick()) {
                    return true;
                }
                CommentDialog2.showReplyDialog(ProjectDetailActivity.this, mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromName(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        // Replying to a sub-comment keeps the sub-comment's own parent id, so the
                        // reply stays in the same thread, and targets that sub-comment's author
                        // and id.
                        presenter.submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid,
                                mCommentList.get(groupPosition).getSubComments().get(childPosition).getPid(),
                                mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromUid(), commentContent,
                                mCommentList.get(groupPosition).getSubComments().get(childPosition).getId());
                    }
                });
                return true;
            }
        });
        //点赞的点击事件
        mCommentExpandableListAdapter.setOnLikeClickListener(new CommentExpandableListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }
                // Unlikes a comment the user already likes and likes any other; setPlusLikeRet and
                // setMinusLikeRet update the count only on success.
                if (mCommentList.get(position).isLiked()) {
                    presenter.minusLike(position, mCommentList.get(position).getId());
                } else {
                    presenter.plusLike(position, mCommentList.get(position).getId());
                }
            }
        });
    }

    /**
     * 拿地理位置描述
     */
    private void getPoiNameBySearch(final double latitude, final double longitude, final int range) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), range));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        String poiName = poiResult.getPois().get(0).getTitle();
                        // The found name is written back to the detail bean, if loaded, and to
                        // item 0, so later reads don't search again.
                        if (mProjectDetailBean != null) {
                            mProjectDetailBean.setPoiName(poiName);
                        }
                        mProjectList.get(0).setPoiName(poiName);
                        tvLocation.setText(poiName);
                    } else if (range == 100) {
                        getPoiNameBySearch(latitude, longitude, 300);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows the count when it is positive; 0 or below shows the plain "like" label instead.
     * setCommentNum does the same for comments.
     */
    private void setLikedNum(long num) {
        if (num > 0) {
            tvLikeNum.setText(String.valueOf(num));
        } else {
            tvLikeNum.setText("点赞");
        }
    }

    private void setCommentNum(long num) {
        if (num > 0) {
            tvCommentNum.setText(String.valueOf(num));
        } else {
            tvCommentNum.setText("评论");
        }
    }

    /**
     * Builds the music URL from the model id and hands it to the shared AudioPlayer; switchScene
     * calls this again with the new model's id.
     */
    private void playBackgroundMusic(long modelId) {
        String url = String.format(Locale.CHINA, "https://cdn.app-site.example/panorama/%d/bgmusic.mp3", modelId);
        AudioPlayer.getInstance().play(url);
    }

    @Override
    public void setProjectDetail(ProjectDetailBean projectDetail, boolean fullLoad) {
        if (projectDetail != null) {
            // Without a preloaded list, the detail is wrapped as a single item so index-0 reads
            // and the fullscreen viewer still have data.
            if (mProjectList == null) {
                List<ModelFullScreenBean> tempList = new ArrayList<>();
                tempList.add(new ModelFullScreenBean(projectDetail));
                mProjectList = tempList;
            }
            // Link (when item 0 has one) and cover come from item 0 of mProjectList, so preloaded
            // values win over the server's.
            if (mProjectList.get(0).getLink() != null) {
                projectDetail.setLink(mProjectList.get(0).getLink());
            }
            projectDetail.setCoverUrl(mProjectList.get(0).getCoverUrl());
            if (fullLoad) {
                // If item 0 had no link, it takes the server's link and description, so the viewer
                // shows the same page.
                if (mProjectList.get(0).getLink() == null) {
                    mProjectList.get(0).setLink(projectDetail.getLink());
                    mProjectList.get(0).setDesc(projectDetail.getDesc());
                }
                mProjectDetailBean = projectDetail;
                // Posting defers the load until the web view processes its message queue.
                mWebView.post(() -> mWebView.loadUrl(projectDetail.getLink()));
                // With a preloaded list, preLoad has already filled the header and started the
                // music; only the server path fills them here.
                if (!mPreload) {
                    GlideUtils.loadImageViewASBitmapNoCache(this, projectDetail.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
                    GlideUtils.loadImageViewNoCache(getApplicationContext(), projectDetail.getCoverUrl(), ivCover);
                    tvUsername.setText(projectDetail.getOwner());
                    tvTitle.setText(projectDetail.getModelName());
                    if (projectDetail.getPoiName() == null) {
                        getPoiNameBySearch(projectDetail.getLatitude(), projectDetail.getLongitude(), 100);
                    } else {
                        tvLocation.setText(projectDetail.getPoiName());
                    }
                    presenter.setRichText(tvDescription, projectDetail.getDesc());
                    playBackgroundMusic(mProjectDetailBean.getUid());
                }

                // 模型摘要
                int size = projectDetail.getModelSummaries().size();
                for (int i = 0; i < size; i++) {
                    View summaryView = LayoutInflater.from(this).inflate(R.layout.item_model_detail_summaries, llSummariesContainer, false);
                    TextView tvSummariesTitle = summaryView.findViewById(R.id.tv_title);
                    TextView tvMajor = summaryView.findViewById(R.id.tv_major);

                    String title = projectDetail.getModelSummaries().get(i).getTitle();
                    tvSummariesTitle.setText(title);
                    String major = projectDetail.getModelSummaries().get(i).getMajor();
                    tvMajor.setText(major);
                    llSummariesContainer.addView(summaryView);
                }

                setLikedNum(projectDetail.getLikeNum());
                setCommentNum(projectDetail.getCommentNum());

                // A null tag list from the server keeps the previous tags; otherwise the tags are
                // replaced.
                if (projectDetail.getTags() != null) {
                    mTagList.clear();
                    mTagList.addAll(projectDetail.getTags());
                    mTagListAdapter.notifyDataSetChanged();
                }

                // Any nonzero follow status shows the follow icon as selected.
                ivFollow.setSelected(projectDetail.getFollowStatus() != 0);
            } else {
                // A partial load copies only the liked flag into the stored bean and keeps every
                // other field from the last full load.
                mProjectDetailBean.setLiked(projectDetail.isLiked());
            }

            ivLike.setSelected(mProjectDetailBean.isLiked());


            // The goods list is emptied on every call; the section is shown only when the server
            // returns at least one bound product.
            mGoodList.clear();
            if (projectDetail.getBindingProducts() != null && projectDetail.getBindingProducts().size() > 0) {
                llGoods.setVisibility(View.VISIBLE);
                mGoodList.addAll(projectDetail.getBindingProducts());
                mGoodsAdapter.setCommonData(mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                mGoodsAdapter.notifyDataSetChanged();
            } else {
                llGoods.setVisibility(View.GONE);
            }

            // The contact entry appears only when showContact is set and the viewer is not the
            // owner; INVISIBLE keeps its space in the layout.
            if (projectDetail.isShowContact() && projectDetail.getOwnerUid() != NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                tvCommentEdit.setVisibility(View.VISIBLE);
            } else {
                tvCommentEdit.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setComments(List<CommentBean> commentBeans, long count, boolean isLastPage) {
        // The header shows the server's total count, not the size of the returned list.
        tvCommentCount.setText(String.format(Locale.CHINA, "共 %d 条评论", count));
        mCommentList.clear();
        mCommentList.addAll(commentBeans);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        //根据评论列表来展开 list
        for (int i = 0; i < mCommentList.size(); i++) {
            elvComments.expandGroup(i);
        }
    }

    @Override
    public void setParentCommentSubmitted(CommentBean comment) {
        // The new comment goes at the end and its group is expanded right away.
        mCommentList.add(comment);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        elvComments.expandGroup(mCommentList.size() - 1);
    }

    @Override
    public void setSubCommentSubmitted(int groupPosition, SubCommentBean comment) {
        // groupPosition is the index given to submitSubComment when the reply dialog was opened.
        mCommentList.get(groupPosition).getSubComments().add(comment);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeRet(int groupPosition, boolean success) {
        // The like flag and count change only on success; notifying either way redraws the row in
        // both cases, for example a count of 4 becoming 5.
        if (success) {
            mCommentList.get(groupPosition).setLiked(true);
            mCommentList.get(groupPosition).setLikeNum(mCommentList.get(groupPosition).getLikeNum() + 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinusLikeRet(int groupPosition, boolean success) {
        if (success) {
            mCommentList.get(groupPosition).setLiked(false);
            mCommentList.get(groupPosition).setLikeNum(mCommentList.get(groupPosition).getLikeNum() - 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeProjectRet(int position) {
        // Position 0 also updates the header icon and count. The list item is always updated, e.g.
        // likeNum 4 becomes 5, and the fullscreen viewer redraws that item.
        if (position == 0 && mProjectDetailBean != null) {
            mProjectDetailBean.setLiked(true);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() + 1);
            ivLike.setSelected(true);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
        mProjectList.get(position).setLiked(true);
        mProjectList.get(position).setLikeNum(mProjectList.get(position).getLikeNum() + 1);
        // 如果全景页面存在
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.notifyCurrentItemChanged(position);
        }
    }

    @Override
    public void setMinusLikeProjectRet(int position) {
        // The unlike result mirrors setPlusLikeProjectRet, lowering the count by one.
        if (position == 0 && mProjectDetailBean != null) {
            mProjectDetailBean.setLiked(false);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() - 1);
            ivLike.setSelected(false);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
        mProjectList.get(position).setLiked(false);
        mProjectList.get(position).setLikeNum(mProjectList.get(position).getLikeNum() - 1);
        // 如果全景页面存在
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.notifyCurrentItemChanged(position);
        }
    }

    @Override
    public void followToRet() {
        // Sets follow status 1 so the next follow tap asks to unfollow.
        mProjectDetailBean.setFollowStatus(1);
        ivFollow.setSelected(true);
    }

    @Override
    public void unFollowToRet() {
        // Sets status 0 so the next follow tap follows again.
        mProjectDetailBean.setFollowStatus(0);
        ivFollow.setSelected(false);
    }

    @Override
    public void onPause() {
        Log.e("test", "onPause");
        // Background music is paused and the viewer is muted whatever the fullscreen state.
        AudioPlayer.getInstance().pause();
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.mute();
        }
        //如果没有全屏播放就进行暂停播放
        if (mEmbededPanoramaViewer == null || !mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.e("test", "onResume");
        // Resumes music and viewer sound, mirroring onPause.
        AudioPlayer.getInstance().resume();
        if (mEmbededPanoramaViewer != null) {
            mEmbededPanoramaViewer.unmute();
        }
        //如果没有全屏播放就恢复播放
        if (mEmbededPanoramaViewer == null || !mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mWebView.onResume();
        }
        // The same dialog-closing call the share listener makes on result, error and cancel.
        ToolUtils.cancelDialog2();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears CommentDialog2's saved draft text before teardown.
        CommentDialog2.clearCommentContent();

        AudioPlayer.getInstance().release();

        if (mEmbededPanoramaViewer != null) {
            if (mEmbededPanoramaViewer.getIsInFullscreenMode()) {
                mEmbededPanoramaViewer.hideFullscreenView();
            }
            mEmbededPanoramaViewer = null;
        }
        // The web view is detached from its parent first, then stopped, has JavaScript turned off,
        // has its history cleared, is pointed at a blank page and is destroyed.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Deletes all web storage, not just this model's page data.
        WebStorage.getInstance().deleteAllData();
        mGoodsAdapter.cancelTimer();
        super.onDestroy();

        UMShareAPI.get(this).release();
    }

    @Override
    public void monitorPasteboard(String clipboardContent) {
        doCopyTextFromJs(clipboardContent);
    }

    @Override
    public void onPanoramaLoadFinished() {
        // The bridge callback switches to the UI thread before changing views; it hides the cover
        // and, when fullscreen, the viewer's header cover.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ivCover != null) {
                    ivCover.setVisibility(View.GONE);
                    if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
                        mEmbededPanoramaViewer.hideHeaderCover();
                    }
                }
            }
        });
    }

    @Override
    public void callPhone(String number) {
        ToolUtils.callPhone(this, number);
    }

    @Override
    public void callTaobao(String uri) {
        // Passes the page-supplied URI to the inherited checkUrl.
        checkUrl(uri);
    }

    @Override
    public void onGetPresentViewUrl(String url) {
        // Routing: fullscreen viewer first, then a pending share request, which is cleared after
        // one use; otherwise the URL is a favourite request. For a favourite, an empty URL shows a
        // failure message, and a non-empty one is kept in mCurLinkUrl while a screenshot is taken.
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.onGetPresentViewUrl(url);
            return;
        }
        if (mOnShareDataResultCallback != null) {
            mOnShareDataResultCallback.onCurViewUrlGenerated(url);
            mOnShareDataResultCallback = null;
        } else {
            if (TextUtils.isEmpty(url)) {
                showMsg("收藏失败");
            } else {
                mCurLinkUrl = url;
                startActivityForResult(new Intent(this, ScreenshotActivity.class), PROJECT_DETAIL_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onBackgroundMusicEnable(boolean enable) {
        if (enable) {
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
        }
    }

    @Override
    public void switchScene(long modelUid) {
        playBackgroundMusic(modelUid);
    }

    @Override
    public void embededViewerSetLiked(int position) {
        if (mProjectList.get(position).isLiked()) {
            presenter.minusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectList.get(position).getUid());
        } else {
            presenter.plusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectList.get(position).getUid());
        }
    }

    @Override
    public void embededShowMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void embededAddFootmark(File bitmapFile, ModelFullScreenBean modelBean, String linkUrl) {
        presenter.addFootmark(bitmapFile, modelBean, linkUrl);
    }

    @Override
    public void onBackPressed() {
        // A back press while fullscreen only leaves fullscreen; the activity closes on a later
        // press.
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.hideFullscreenView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While fullscreen, every result goes to the viewer and none is handled here.
        if (mEmbededPanoramaViewer != null && mEmbededPanoramaViewer.getIsInFullscreenMode()) {
            mEmbededPanoramaViewer.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A screenshot result needs a non-empty path to an existing file; the footmark then
        // combines that file, the detail bean and the view URL saved in onGetPresentViewUrl.
        if (requestCode == PROJECT_DETAIL_REQUEST_CODE && resultCode == ScreenshotActivity.SCREENSHOT_RESULT_CODE && data != null) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                showMsg("收藏失败");
                return;
            }
            File bitmapFile = new File(path);
            if (!bitmapFile.exists()) {
                showMsg("收藏失败");
                return;
            }
            presenter.addFootmark(bitmapFile, mProjectDetailBean, mCurLinkUrl);
        } else if (requestCode == PROJECT_DETAIL_REQUEST_CODE && resultCode == PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE) {
            // -1 means the homepage returned no follow status, and the current state is kept.
            int followStatus = data.getIntExtra("followStatus", -1);
            if (followStatus >= 0) {
                mProjectDetailBean.setFollowStatus(followStatus);
                ivFollow.setSelected(followStatus > 0);
            }
        } else if (requestCode == 401) {
            finish();
        }
    }



}
