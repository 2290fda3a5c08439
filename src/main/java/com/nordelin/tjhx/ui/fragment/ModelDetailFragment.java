/*
 * Shows the detail page for one model: a panorama web view handed in by the host activity, a
 * header, summary rows, tags, bound goods and a threaded comment list. setDataAfterInitialled
 * attaches the panorama and fills the header from the full-screen bean, then asks the presenter
 * for the project detail and the comments. The presenter answers through the View contract
 * callbacks, which fill the shared lists behind the adapters and keep mProjectDetailBean in step
 * with likes and follows. setProjectDetail uses the tag and goods adapters built in initDate, so
 * initDate must run before details arrive. The panorama view moves between fragments through
 * removeCurrentPanoramaView and setDataAfterInitialled, and only the fragment currently holding it
 * forwards lifecycle calls to it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.ChattingDialog;
import com.nordelin.tjhx.dialog.CommentDialog2;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.mvp.contract.ModelDetailContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ModelDetailPresenter;
import com.nordelin.tjhx.ui.activity.AddressDetailActivity;
import com.nordelin.tjhx.ui.activity.ChattingActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ScreenshotActivity;
import com.nordelin.tjhx.ui.activity.TagDetailActivity;
import com.nordelin.tjhx.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailGoodsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.CommentExpandableListView;
import com.nordelin.tjhx.view.PanoramaView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter requests are started from click handlers and from initModelView, and their results
 * come back through the overridden View methods further down.
 */
public class ModelDetailFragment extends BaseFragment<ModelDetailContract.Presenter>
        implements ModelDetailContract.View {

    /**
     * These three lists are the backing data of the tag, goods and comment adapters. They are
     * refilled in place with clear and addAll so each adapter keeps pointing at the same list
     * object.
     */
    private List<String> mTagList = new ArrayList<>();
    private List<BindingProductBean> mGoodList = new ArrayList<>();
    private List<CommentBean> mCommentList = new ArrayList<>();

    @BindView(R.id.elv_comments)    CommentExpandableListView elvComments;

    @BindView(R.id.tv_title)            TextView tvTitle;
    @BindView(R.id.iv_user_icon)        ImageView ivUserIcon;
    @BindView(R.id.tv_username)         TextView tvUsername;
    @BindView(R.id.tv_description)      TextView tvDescription;
    @BindView(R.id.tv_location)         TextView tvLocation;
    @BindView(R.id.ll_summaries_container)   LinearLayout llSummariesContainer;
    @BindView(R.id.tags_recyclerview)   RecyclerView tagsRecyclerview;
    @BindView(R.id.rl_panorama)         FrameLayout rlPanorama;
    @BindView(R.id.fl_panorama_container)   FrameLayout rlPanoramaContainer;
    @BindView(R.id.ll_goods)            LinearLayout llGoods;
    @BindView(R.id.rv_goods)            RecyclerView rvGoods;

    @BindView(R.id.iv_follow)           ImageView ivFollow;
    @BindView(R.id.iv_like_icon)        ImageView ivLike;
    @BindView(R.id.iv_comment_icon)     ImageView ivComment;

    @BindView(R.id.ll_comment)          LinearLayout llComment;
    @BindView(R.id.tv_comment_edit)     TextView tvCommentEdit;
    @BindView(R.id.tv_like_num)         TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)      TextView tvCommentNum;
    @BindView(R.id.tv_comment_count)    TextView tvCommentCount;


    /**
     * Stays null until the presenter delivers details, and setProjectDetail also stores a null
     * result. Most click handlers return early while it is null.
     */
    private ProjectDetailBean mProjectDetailBean;
    /**
     * When this is non-null, setProjectDetail skips the header fill because initModelView already
     * did it. Follow-status changes and searched POI names are copied into it.
     */
    private ModelFullScreenBean mModelFullScreenBean;
    private ProjectDetailTagListAdapter mTagListAdapter;

    private ProjectDetailGoodsAdapter mGoodsAdapter;

    private CommentExpandableListAdapter mCommentExpandableListAdapter;

    private boolean enableSharedElement;
    /**
     * Read from the host activity's intent in initDate. When it is null, the share link falls back
     * to the logged-in user's own invite code.
     */
    private String mInviteCode;
    private ChattingDialog mChattingDialog;
    /**
     * Created once, on the first attach, and then set on every panorama view this fragment
     * receives.
     */
    private PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;

    /**
     * Written by onGetPresentViewUrl just before the screenshot screen opens. onActivityResult
     * reads it when the screenshot comes back, to build the footmark.
     */
    private String mCurLinkUrl;//当前视角链接地址
    /**
     * A one-shot slot. When it is set, the next URL from the page goes to the share dialog instead
     * of starting the favourite/screenshot flow.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;
    /**
     * Non-null only while this fragment's container holds the view. The favourite, share-URL and
     * scene-music paths and the lifecycle hooks all check it first.
     */
    private PanoramaView mPanoramaView;
    /**
     * Takes over a panorama view that must have no parent, because addView throws when the child
     * is still attached elsewhere. The old holder therefore has to call removeCurrentPanoramaView
     * first. The header is still filled when the view is null.
     */
    public void setDataAfterInitialled(PanoramaView panoramaView, ModelFullScreenBean modelFullScreenBean) {
        mPanoramaView = panoramaView;
        mModelFullScreenBean = modelFullScreenBean;
        if (mPanoramaView != null) {
            mPanoramaView.setPartialTouchEnable(false);
            // The JS bridge listener is attached before the view is shown, so callbacks from the
            // detail page reach this fragment.
            addLocalJsInterface(mPanoramaView);

            rlPanoramaContainer.addView(panoramaView);
            mPanoramaView.showDetailPage();
        }
        // Runs even without a panorama view; initModelView itself returns on a null bean.
        initModelView(modelFullScreenBean);
    }

    /**
     * Clears the field before handing the view back, so this fragment's onPause, onResume and
     * onDestroy no longer act on a view another fragment now owns. Returns null when nothing is
     * attached.
     */
    public PanoramaView removeCurrentPanoramaView() {//移出旧页面的webview
        if (mPanoramaView != null) {
            rlPanoramaContainer.removeView(mPanoramaView);
            PanoramaView temp = mPanoramaView;
            mPanoramaView = null;
            return temp;
        }
        return null;
    }

    @Override
    public void initDate() {

        //==================粗暴的自适应===============
        //剩余高度不足全景区域的1/5时，全景区域改为可用高度的5/6
        int rpSuggestHeight = ToolUtils.dp2px(requireContext(), 490);
        int mainSuggestHeight = ScreenUtils.getScreenHeight() - ToolUtils.dp2px(requireContext(), 90);
        // Worked in pixels: with a suggested panorama height of 1470 and a remaining height of
        // 1650, 1650 - 1470 = 180 is below 1470 / 5 = 294. The panorama then shrinks to 1650 / 6 *
        // 5 = 1375.
        if (mainSuggestHeight - rpSuggestHeight < rpSuggestHeight / 5.0f) {
            Log.e("ProjectDetailActivity", "too small density，resize");
            // The cast requires rl_panorama's parent to be a LinearLayout; any other parent type
            // throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPanorama.getLayoutParams();
            layoutParams.height = (int) (mainSuggestHeight / 6.0f * 5);
            rlPanorama.setLayoutParams(layoutParams);
        }

        //======================其他===============
        mInviteCode = requireActivity().getIntent().getStringExtra("inviteCode");

        // Both init methods reuse an adapter that already exists and only reattach a layout
        // manager, so calling them again does not drop their listeners.
        initTagListAdapter();
        initGoodsAdapter();
    }



    /**
     * Fills the header at once from the bean the host already has. It then requests the full
     * detail with isRefresh true, which arrives in setProjectDetail, and sets up comments.
     */
    private void initModelView(ModelFullScreenBean modelFullScreenBean) {
        if (modelFullScreenBean == null) return;
        GlideUtils.loadImageViewASBitmap(requireContext(), modelFullScreenBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
        tvUsername.setText(modelFullScreenBean.getOwner());
        tvTitle.setText(modelFullScreenBean.getModelName());

        presenter.setRichText(tvDescription, modelFullScreenBean.getDesc());

        // A null POI name starts a nearby search with a 100 radius. The result updates this label
        // and both beans.
        if (modelFullScreenBean.getPoiName() == null) {
            getPoiNameBySearch(modelFullScreenBean.getLatitude(), modelFullScreenBean.getLongitude(), 100);
        } else {
            tvLocation.setText(modelFullScreenBean.getPoiName());
        }

        presenter.getProjectDetail(modelFullScreenBean.getUid(), true);
        initComment(modelFullScreenBean.getUid());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_modeldetail;
    }

    @Override
    public ModelDetailContract.Presenter setPresenter() {
        return new ModelDetailPresenter(this);
    }


    public static void newInstance() {
    }


    public void enableSharedElement() {
        enableSharedElement = true;
    }



    /**
     * The comment section is shown and loaded only when the user's menus include the comment
     * permission. Without it no comment adapter is created and no comments are requested.
     */
    private void initComment(long uid) {
        // 252：评论菜单权限
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.COMMON.WORKS_COMMENT)) {
            llComment.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.VISIBLE);

            initCommentExpandableListView(uid);

            //最后获取数据
            //显示所有的评论内容
            presenter.getComments(uid, 1, Integer.MAX_VALUE);
        }
    }



    /**
     * Builds the adapter over mCommentList. A group click replies to a top-level comment, a child
     * click replies to a sub-comment, and the like button toggles a top-level comment's like.
     */
    private void initCommentExpandableListView(long uid) {
        mCommentExpandableListAdapter = new CommentExpandableListAdapter(mCommentList);
        elvComments.setAdapter(mCommentExpandableListAdapter);

        elvComments.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // When ToolUtils.isInvalidClick reports true the click is dropped. Returning true
                // still consumes it, so the group neither collapses nor expands.
                if (ToolUtils.isInvalidClick()) {
                    return true;
                }


                // The group index goes to the presenter and comes back in setSubCommentSubmitted,
                // which uses it to pick the list that receives the new reply.
                int parentGroupPosition = groupPosition;
                CommentDialog2.showReplyDialog(requireContext(), mCommentList.get(groupPosition).getFromName(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        // For a reply to a top-level comment, that comment's id is passed in both
                        // id positions, and the reply target is the comment's author.
                        presenter.submitSubComment(parentGroupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                                uid, mCommentList.get(groupPosition).getId(), mCommentList.get(groupPosition).getFromUid(), commentContent, mCommentList.get(groupPosition).getId());

                    }
                });
                // Consuming the click keeps the group expanded, as setComments left it.
                return true;
            }
        });

        elvComments.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                if (ToolUtils.isInvalidClick()) {
                    return true;
                }

                int parentGroupPosition = groupPosition;

                // The dialog is labelled with the sub-comment author's name, and the reply is
                // aimed at that author.
                CommentDialog2.showReplyDialog(requireContext(),
                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromName(),
                        new CommentDialog2.CommentDialogCallback() {
                            @Override
                            public void onCommentEditFinished(String commentContent) {
                                // For a reply to a sub-comment, the sub-comment's pid goes where
                                // the group id goes for a top-level reply, and its own id goes
                                // last.
                                presenter.submitSubComment(parentGroupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                                        uid, mCommentList.get(groupPosition).getSubComments().get(childPosition).getPid(),
                                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromUid(), commentContent,
                                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getId());

                            }
                        });
                return true;
            }
        });

        mCommentExpandableListAdapter.setOnLikeClickListener(new CommentExpandableListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }

                // The request chosen depends on the cached liked flag. The result comes back in
                // setPlusLikeRet or setMinusLikeRet with the same position.
                if (mCommentList.get(position).isLiked()) {
                    presenter.minusLike(position, mCommentList.get(position).getId());
                } else {
                    presenter.plusLike(position, mCommentList.get(position).getId());
                }
            }
        });

    }

    /**
     * The tag adapter and its click listener are created once. The horizontal layout manager is
     * replaced on every call.
     */
    private void initTagListAdapter() {
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    if (ToolUtils.isInvalidClick()) return;
                    Intent intent = new Intent(requireContext(), TagDetailActivity.class);
                    // The tapped tag string is passed under the "tag" extra.
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }

        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(llm);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    /**
     * A goods row click opens that product's mini-program path, and a tv_more click opens the
     * owner's full goods list. Negative positions are ignored.
     */
    private void initGoodsAdapter() {
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new ProjectDetailGoodsAdapter(mGoodList);
            mGoodsAdapter.setOnItemClickListener(new ProjectDetailGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ToolUtils.isInvalidClick() || position < 0) return;

                    switch (view.getId()) {
                        case R.id.item:
                            ToolUtils.gotoMiniprogram(requireContext(), "YOUR_MINIPROGRAM_ID",
                                    mGoodList.get(position).getPath());
                            break;

                        case R.id.tv_more:
                            // mGoodList is filled only in setProjectDetail after a non-null bean
                            // is stored, so any clickable row implies mProjectDetailBean is set.
                            gotoMoreGoods(mProjectDetailBean.getProductsPath(), mProjectDetailBean.getOwnerUid());
                            break;
                    }
                }
            });
        }

        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(llm);
        rvGoods.setAdapter(mGoodsAdapter);
    }

    /**
     * Keeps only the query part of the more-goods path and reattaches it to a fixed list page. For
     * example, "/pages/x?shop=5" with owner 42 becomes
     * "/pagesA/commodity/userList?shop=5&ownerUid=42".
     */
    private void gotoMoreGoods(String moreGoodsUrl, long ownerId) {
        if (TextUtils.isEmpty(moreGoodsUrl)) {
            showMsg("没有更多商品了");
            return;
        }

        // lastIndexOf keeps everything from the last '?' on, including the '?'. A path without '?'
        // opens nothing and shows no message.
        int paramsIndex = moreGoodsUrl.lastIndexOf('?');
        if (paramsIndex >= 0) {
            String params = moreGoodsUrl.substring(paramsIndex);
            if (!TextUtils.isEmpty(params)) {
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ID", String.format(Locale.CHINA,
                        "/pagesA/commodity/userList%s&ownerUid=%d", params, ownerId));
            }
        }
    }


    /**
     * Bridges calls from the panorama page's JavaScript into this fragment. Several callbacks cast
     * the host to ModelDetailActivity, so this fragment must live inside that activity.
     */
    private void addLocalJsInterface(@NonNull PanoramaView nullableSwitchedPanoramaView) {
        if (mJavascriptInterfaceListener == null) {
            mJavascriptInterfaceListener = new PanoramaView.JavascriptInterfaceListener() {
                @Override
                public void monitorPasteboard(String text) {
                    ((ModelDetailActivity) requireActivity()).doCopyTextFromJs(text);
                }

                @Override
                public void callPhone(String phone) {
                    ToolUtils.callPhone(((ModelDetailActivity) requireActivity()), phone);
                }

                @Override
                public void callTaobao(String url) {
                    ((ModelDetailActivity) requireActivity()).checkUrl(url);
                }

                // Two features trigger the same page call, the share dialog and the favourite
                // button. A pending share callback takes the URL and is cleared. Otherwise an
                // empty URL reports failure, and a non-empty one is stored before the screenshot
                // screen opens.
                @Override
                public void onGetPresentViewUrl(String url) {
                    if (mOnShareDataResultCallback != null) {
                        mOnShareDataResultCallback.onCurViewUrlGenerated(url);
                        mOnShareDataResultCallback = null;
                        return;
                    }

                    if (TextUtils.isEmpty(url)) {
                        showMsg("收藏失败");
                        return;
                    }
                    mCurLinkUrl = url;

                    Intent intent = new Intent(requireContext(), ScreenshotActivity.class);
                    // The screenshot result is handled in onActivityResult, which combines the
                    // image file with mCurLinkUrl.
                    startActivityForResult(intent, ModelDetailActivity.REQUEST_CODE_SCREENSHOT);
                }

                @Override
                public void switchScene(long sceneId) {
                    if (mPanoramaView != null) {
                        mPanoramaView.playMusic(sceneId);
                    }
                }
            };
        }

        // The listener is set on every call, including when it was reused, so a view moved in from
        // another fragment reports here.
        nullableSwitchedPanoramaView.setJavascriptInterfaceListener(mJavascriptInterfaceListener);
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_fullscreen, R.id.tv_comment_edit,
            R.id.iv_follow, R.id.iv_like_icon, R.id.iv_comment_icon, R.id.tv_comment_num,
            R.id.tv_favourite, R.id.iv_user_icon, R.id.tv_contact, R.id.tv_location, R.id.iv_favourite})
    public void onClick(View view) {
        // Most branches return early without mProjectDetailBean, because they build requests from
        // it.
        switch (view.getId()) {
            case R.id.btn_back:
                //直接模拟退出键盘
                requireActivity().onBackPressed();
                break;
            case R.id.btn_share:
                if (mProjectDetailBean == null) {
                    return;
                }

                // The share link is built from the project uid, not the model bean uid.
                String shareUrl = String.format(Locale.CHINA, "https://www.space-share.example/spaceDetail?uid=%d", mProjectDetailBean.getUid());
                // 401：邀请链接菜单权限
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_PROJECT_DETAIL)) {
                    // The code from the opening intent takes precedence over the user's own code.
                    // It is appended only with the invite-link permission.
                    shareUrl += String.format(Locale.CHINA, "&code=%s",
                            (mInviteCode == null ? NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode() : mInviteCode));
                }

                ShareDialog shareDialog;
                // Cover, title, description and link all come from the detail bean; the QR code
                // also uses the owner name.
                shareDialog = ShareDialog.of(requireActivity())
                        .shareInfo(shareUrl, mProjectDetailBean.getCoverUrl(),
                                mProjectDetailBean.getModelName(), mProjectDetailBean.getDesc(), mProjectDetailBean.getLink())
                        .qrCodeInfo(mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getOwner(), mProjectDetailBean.getModelName())
                        .showRecordButton(true)
                        .showShareCurView(true);

                shareDialog
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // A cancellable loading dialog stays up from share start until a
                                // result, error or cancel closes it.
                                ToolUtils.showLoadingCanCancel(requireContext());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }
                        })
                        .setOnShareDataRequestListener(new ShareDialog.OnShareDataRequestListener() {
                            @Override
                            public void requestCurViewUrl(ShareDialog.OnShareDataResultCallback callback) {
                                if (mPanoramaView == null) {
                                    return;
                                }
                                mOnShareDataResultCallback = callback;
                                mPanoramaView.getWebView().evaluateJavascript("javascript:getPresentViewUrl()", null);
                            }
                        });

                //添加{生成海报}菜单 && 名片
                if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    // Poster and business-card options are added only when the viewer owns the
                    // model.
                    shareDialog.enableGeneratePoster(mProjectDetailBean.getUid(), "model");
                    shareDialog.enableBusinessCard();
                }

                shareDialog.show();
                break;

            case R.id.btn_fullscreen:
                ((ModelDetailActivity) requireActivity()).switchBackToFullscreen();
                break;

            case R.id.iv_follow:
                if (mProjectDetailBean != null) {
                    // Following marks the icon selected before the request returns. Unfollowing
                    // asks for confirmation first. followToRet and unFollowToRet then reapply the
                    // stored status, which reverts the icon if the request failed.
                    if (mProjectDetailBean.getFollowStatus() == 0) {
                        ivFollow.setSelected(true);
                        presenter.followTo(-1, mProjectDetailBean.getOwnerUid());
                    } else {
                        NordelinDialogs.showConfirmDialog(requireContext(), "确认不再关注吗？",
                                "确认", new NordelinDialogs.ConfirmCallback() {
                                    @Override
                                    public void onConfirmClick() {
                                        ivFollow.setSelected(false);
                                        presenter.unFollowTo(-1, mProjectDetailBean.getOwnerUid());
                                    }
                                });
                    }
                }
                break;

            case R.id.iv_like_icon:
                if (mProjectDetailBean != null) {
                    // The handlers for the project like result ignore the position argument, so
                    // the 0 here has no effect on them.
                    if (mProjectDetailBean.isLiked()) {
                        presenter.minusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    } else {
                        presenter.plusLikeProject(0, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid());
                    }
                }
                break;

            case R.id.iv_comment_icon:
            case R.id.tv_comment_num:
                if (mProjectDetailBean == null) {
                    return;
                }

                // Opens a blank comment dialog. The submitted top-level comment comes back in
                // setParentCommentSubmitted.
                CommentDialog2.showCommentDialog(requireContext(), new CommentDialog2.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String commentContent) {
                        presenter.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mProjectDetailBean.getUid(), commentContent);
                    }
                });
                break;

            case R.id.iv_favourite:
            case R.id.tv_favourite:
                if (mProjectDetailBean == null || mPanoramaView == null) return;

                // While the panorama's cover view is visible, the footmark is added with no image
                // or link. Otherwise the page is asked for the current view URL, and if a share
                // request is still pending, that URL goes to the share dialog instead.
                if (mPanoramaView.getCoverView().getVisibility() == View.VISIBLE) {
                    presenter.addFootmark(null, mProjectDetailBean, null);
                } else {
                    //执行js方法，等待回调 onGetPresentViewUrl
                    mPanoramaView.getWebView().evaluateJavascript("javascript:getPresentViewUrl()", null);//execute the javascript method
                }
                break;

            case R.id.iv_user_icon:
                if (mProjectDetailBean == null) {
                    return;
                }

                // The owner tapping their own avatar closes the activity instead of opening a
                // homepage.
                if (mProjectDetailBean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    requireActivity().finish();
                    return;
                }

                // When BaseActivity.checkLoop returns true for the homepage class and this owner
                // uid, nothing is opened.
                if (((BaseActivity) requireActivity()).checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mProjectDetailBean.getOwnerUid()))) {
                    return;
                }

                //打开个人主页
                PersonalHomepageActivity.gotoHomepageForResult(ModelDetailActivity.REQUEST_CODE_HOMEPAGE, requireActivity(), mProjectDetailBean.getOwnerUid());
                break;

            case R.id.tv_contact:
                if (this.mProjectDetailBean != null) {
                    ChattingActivity.goToChatting(requireContext(), this.mProjectDetailBean.getOwnerUid(), mProjectDetailBean.getImUsername(),
                            mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
                }
                break;

            case R.id.tv_location:
                // A zero latitude or longitude counts as no location, so the map screen is not
                // opened.
                if (mProjectDetailBean == null || mProjectDetailBean.getLongitude() == 0 || mProjectDetailBean.getLatitude() == 0) {
                    return;
                }

                //进入地图活动
                Intent gotoAddressDetailIntent = new Intent(requireContext(), AddressDetailActivity.class);

                gotoAddressDetailIntent.putExtra("longitude", mProjectDetailBean.getLongitude());
                gotoAddressDetailIntent.putExtra("latitude", mProjectDetailBean.getLatitude());
                gotoAddressDetailIntent.putExtra("poiName", mProjectDetailBean.getPoiName());
                gotoAddressDetailIntent.putExtra("address", mProjectDetailBean.getAddress());

                startActivity(gotoAddressDetailIntent);
                break;

            case R.id.tv_comment_edit:
                if (mProjectDetailBean == null) {
                    return;
                }

                // Chat needs the owner's IM username. When TUILogin reports no logged-in user, the
                // click does nothing and shows no message.
                if (TextUtils.isEmpty(mProjectDetailBean.getImUsername())) {
                    showMsg("该用户的联系信息为空");
                    return;
                }

                if (TUILogin.isUserLogined()) {
                    // 1：单聊
                    ContactUtils.startChatActivity(mProjectDetailBean.getImUsername(), 1,
                            mProjectDetailBean.getOwner(), "");
                }
                break;
        }
    }



    /**
     * Runs an asynchronous nearby POI search with an empty keyword, five results on page 0,
     * centred on the given point. If the searcher cannot be constructed, the stack trace is
     * printed and the label stays unchanged.
     */
    private void getPoiNameBySearch(double latitude, double longitude, int searchRange) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(requireContext(), query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), searchRange));//设置周边搜索的中心点以及半径

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 is handled; any other code leaves the label as it was.
                if (i == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        // The first returned POI is used as the place name.
                        PoiItem nearestPoiItem = poiResult.getPois().get(0);
                        String poiName = nearestPoiItem.getTitle();
                        if (mProjectDetailBean != null) {
                            // Both beans get the name so later uses, such as the map screen's
                            // poiName extra, see it without searching again.
                            mProjectDetailBean.setPoiName(poiName);
                        }

                        if (mModelFullScreenBean != null) {
                            mModelFullScreenBean.setPoiName(poiName);
                        }

                        tvLocation.setText(poiName);
                    } else {
                        // An empty result at radius 100 retries once at 300. An empty result at
                        // 300 stops there, so at most two searches run.
                        if (searchRange == 100) {
                            //if pois is empty, search again
                            getPoiNameBySearch(latitude, longitude, 300);
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });


        poiSearch.searchPOIAsyn();//开始搜索
    }

    /**
     * Stores the bean even when it is null, which makes later clicks return early. With isRefresh
     * true, the whole page is filled; with false, only the liked state is taken. The like icon,
     * goods block and contact button are updated in both cases.
     */
    @Override
    public void setProjectDetail(ProjectDetailBean projectDetailBean, boolean isRefresh) {
        mProjectDetailBean = projectDetailBean;
        if (projectDetailBean == null) {
            return;
        }

        if (isRefresh) {
            // The header is filled here only when no full-screen bean was given, because
            // initModelView already filled it otherwise.
            if (mModelFullScreenBean == null) {
                GlideUtils.loadImageViewASBitmapNoCache(requireContext(), projectDetailBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
                tvUsername.setText(projectDetailBean.getOwner());
                tvTitle.setText(projectDetailBean.getModelName());

                if (projectDetailBean.getPoiName() == null) {//没有兴趣点
                    getPoiNameBySearch(mProjectDetailBean.getLatitude(), mProjectDetailBean.getLongitude(), 100);
                } else {//有兴趣点
                    tvLocation.setText(projectDetailBean.getPoiName());
                }

                //描述
                presenter.setRichText(tvDescription, projectDetailBean.getDesc());
            }

            //简介
            int summariesSize = projectDetailBean.getModelSummaries().size();
            // One row is inflated per summary and appended to the container, each with its own
            // title and major text.
            for (int i = 0; i < summariesSize; i++) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_model_detail_summaries, llSummariesContainer, false);
                TextView tvSummariesTitle = view.findViewById(R.id.tv_title);
                TextView tvSummariesMajor = view.findViewById(R.id.tv_major);

                tvSummariesTitle.setText(projectDetailBean.getModelSummaries().get(i).getTitle());
                tvSummariesMajor.setText(projectDetailBean.getModelSummaries().get(i).getMajor());
                llSummariesContainer.addView(view);
            }

            //点赞&评论
            setLikedNum(projectDetailBean.getLikeNum());
            setCommentNum(projectDetailBean.getCommentNum());

            //标签
            if (projectDetailBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(projectDetailBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }

            setFollow(projectDetailBean.getFollowStatus());
        } else {
            mProjectDetailBean.setLiked(projectDetailBean.isLiked());
        }
        ivLike.setSelected(mProjectDetailBean.isLiked());

        //商品绑定
        mGoodList.clear();
        if (projectDetailBean.getBindingProducts() != null && projectDetailBean.getBindingProducts().size() > 0) {
            llGoods.setVisibility(View.VISIBLE);
            mGoodList.addAll(projectDetailBean.getBindingProducts());
            mGoodsAdapter.setCommonData(mProjectDetailBean.getOwner(), mProjectDetailBean.getAvatarUrl());
            mGoodsAdapter.notifyDataSetChanged();
        } else {
            llGoods.setVisibility(View.GONE);
        }

        // The chat entry is shown only when contact is allowed and the viewer is not the owner.
        // INVISIBLE keeps its space in the layout.
        if (projectDetailBean.isShowContact() && projectDetailBean.getOwnerUid() != NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
            tvCommentEdit.setVisibility(View.VISIBLE);
        } else {
            tvCommentEdit.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void setComments(List<CommentBean> comments, long commentsCount, boolean isLastPage) {
        // The count shown is the server total passed in, not the size of the list.
        tvCommentCount.setText(String.format(Locale.CHINA, "共 %d 条评论", commentsCount));
        mCommentList.clear();
        mCommentList.addAll(comments);
        mCommentExpandableListAdapter.notifyDataSetChanged();

        // Every group is expanded so that all replies are visible without a tap.
        for (int i = 0;i < mCommentList.size();i++) {
            elvComments.expandGroup(i);
        }
    }

    @Override
    public void setParentCommentSubmitted(CommentBean newParentComment) {
        // A new top-level comment goes to the end and is expanded at index size - 1.
        mCommentList.add(newParentComment);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        elvComments.expandGroup(mCommentList.size()-1);
    }

    @Override
    public void setSubCommentSubmitted(int parentGroupPosition, SubCommentBean newSubCommentBean) {
        //执行添加功能
        mCommentList.get(parentGroupPosition).getSubComments().add(newSubCommentBean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setPlusLikeRet(int position, boolean isSuccess) {
        // The local count changes only on success, for example from 3 to 4. The adapter is
        // refreshed either way.
        if (isSuccess) {
            mCommentList.get(position).setLiked(true);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() + 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinusLikeRet(int position, boolean isSuccess) {
        if (isSuccess) {
            mCommentList.get(position).setLiked(false);
            mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum() - 1);
        }
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeProjectRet(int position, boolean isSuccess) {
        // On success the liked flag and count are updated together, and the label goes through
        // setLikedNum, so a count reaching 0 shows the text label again.
        if (isSuccess) {
            mProjectDetailBean.setLiked(true);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() + 1);
            ivLike.setSelected(true);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
    }

    @Override
    public void setMinusLikeProjectRet(int position, boolean isSuccess) {
        if (isSuccess) {
            mProjectDetailBean.setLiked(false);
            mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum() - 1);
            ivLike.setSelected(false);
            setLikedNum(mProjectDetailBean.getLikeNum());
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void setProjects(List<? extends ModelFullScreenBean> projects, boolean isLastPage) {

    }

    @Override
    public void finishLoadMore(boolean success) {

    }

    @Override
    public void followToRet(int position, boolean isSuccess) {
        if (isSuccess) {
            // Status 1 marks following. The full-screen bean gets the same value, and setFollow
            // always runs, so a failed request restores the icon.
            mProjectDetailBean.setFollowStatus(1);
            if (mModelFullScreenBean != null) {
                mModelFullScreenBean.setFollowStatus(mProjectDetailBean.getFollowStatus());
            }
        }

        setFollow(mProjectDetailBean.getFollowStatus());
    }

    @Override
    public void unFollowToRet(int position, boolean isSuccess) {
        if (isSuccess) {
            mProjectDetailBean.setFollowStatus(0);
            if (mModelFullScreenBean != null) {
                mModelFullScreenBean.setFollowStatus(mProjectDetailBean.getFollowStatus());
            }
        }

        setFollow(mProjectDetailBean.getFollowStatus());
    }

    private void setFollow(int followStatus) {
        // Any non-zero status shows as followed.
        ivFollow.setSelected(followStatus != 0);
    }

    private void setLikedNum(long likedNum) {
        // A count of 5 shows "5"; zero or less shows the "点赞" label instead of a number.
        if (likedNum > 0) {
            tvLikeNum.setText(String.valueOf(likedNum));
        } else {
            tvLikeNum.setText("点赞");
        }
    }

    private void setCommentNum(long commentsNum) {
        // Same rule as setLikedNum: positive counts as digits, otherwise the "评论" label.
        if (commentsNum > 0) {
            tvCommentNum.setText(String.valueOf(commentsNum));
        } else {
            tvCommentNum.setText("评论");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completes the favourite flow. The footmark is added only when the screenshot result
        // carries a non-empty path to an existing file; otherwise failure is reported.
        if (requestCode == ModelDetailActivity.REQUEST_CODE_SCREENSHOT && resultCode == ScreenshotActivity.SCREENSHOT_RESULT_CODE && data != null) {
            String imgPath = data.getStringExtra("path");
            if (TextUtils.isEmpty(imgPath)) {
                showMsg("收藏失败");
                return;
            }

            File file = new File(imgPath);
            if (!file.exists()) {
                showMsg("收藏失败");
                return;
            }

            presenter.addFootmark(file, mProjectDetailBean, mCurLinkUrl);
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_HOMEPAGE && resultCode == PersonalHomepageActivity.PERSONAL_HOMEPAGE_RESULT_CODE) {
            // The homepage returns its follow status. The default of -1 means no value was
            // returned, which leaves the current status untouched.
            int followStatus = data.getIntExtra("followStatus", -1);
            if (followStatus >= 0) {
                mProjectDetailBean.setFollowStatus(followStatus);
                ivFollow.setSelected(followStatus > 0);
            }
        } else if (requestCode == 401) {
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume reach only the panorama view this fragment currently holds.
        if (mPanoramaView != null) {
            mPanoramaView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mPanoramaView != null) {
            mPanoramaView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the text that CommentDialog2 keeps for its dialogs.
        CommentDialog2.clearCommentContent();
        if (mPanoramaView != null) {
            // Only an attached view is destroyed; a view already handed to another fragment is
            // left running.
            mPanoramaView.onDestroy();
        }
        // WebStorage.deleteAllData clears web storage for every WebView in the app, not just this
        // page's view.
        WebStorage.getInstance().deleteAllData();

        // Stops the goods adapter's timer.
        mGoodsAdapter.cancelTimer();

        super.onDestroy();
    }
}
