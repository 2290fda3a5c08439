/*
 * Shows a vertical list of full-screen panorama projects taken from the host activity's intent,
 * opens it at a given index, and appends more pages from the presenter when the user reaches the
 * end. initDate reads the intent into mList and the paging state, then builds the JavaScript
 * bridge, the load-more layout and the recycler view in that order. The adapter reports item
 * clicks here, and each click is sent either to the presenter (like, follow, footmark) or to
 * another screen. The presenter's result callbacks change mList in place and refresh only the
 * affected row with a payload. currPage is raised before each page request and lowered again in
 * finishLoadMore when the page fails.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.dialog.CommentDialog;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.mvp.contract.ModelDetailContract;
import com.nordelin.tjhx.mvp.presenter.ModelDetailPresenter;
import com.nordelin.tjhx.ui.activity.AddressDetailActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ScreenshotActivity;
import com.nordelin.tjhx.ui.adapter.ModelFullscreenAdapter;
import com.nordelin.tjhx.utils.ImageDispose;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.nordelin.tjhx.view.PanoramaPagerSnapHelper;
import com.nordelin.tjhx.view.PanoramaView;
import com.nordelin.tjhx.view.PanoramaWebView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves both as the MVP view and as the adapter's click listener; several handlers cast the host
 * to ModelDetailActivity or BaseActivity, so any other host would fail with a ClassCastException.
 */
public class ModelFullscreenFragment extends BaseFragment<ModelDetailContract.Presenter> implements ModelDetailContract.View, ModelFullscreenAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;

    /**
     * Position from the intent's "index" extra, 0 when absent; the list first scrolls to it, and
     * it is the item that receives the preloaded cover.
     */
    private int mInitIndex;
    private final ArrayList<ModelFullScreenBean> mList = new ArrayList<>();
    private ModelFullscreenAdapter mAdapter;
    private String modelSource;
    /**
     * Query parameters for the paged project request; getProjectsByPage overwrites their "pageNum"
     * entry in place before each presenter call.
     */
    private HashMap<String, String> params;
    private HashMap<String, String> extras;
    /**
     * Last page number requested, seeded from params' "pageNum" and pre-incremented before each
     * fetch; with "2" in the intent the first load-more asks for page 3, and a failed load brings
     * it back to 2.
     */
    private int currPage;
    private PanoramaView.JavascriptInterfaceListener mJavascriptInterfaceListener;

    private CommentDialog mCommentDialog;
    /**
     * Together with mCurLinkUrl, this stays set across the favourite click, the JavaScript
     * view-URL answer and the screenshot result, so onActivityResult submits the footmark for the
     * project that was clicked.
     */
    private ModelFullScreenBean mCurProjectBean;
    private String mCurLinkUrl;
    /**
     * Count of items that came with the intent; anything past this index was appended by paging.
     */
    private int originSize;
    /**
     * Pending share-dialog callback; while set, the next view URL from JavaScript goes to the
     * dialog instead of starting the favourite screenshot flow, and it is cleared after that one
     * use.
     */
    private ShareDialog.OnShareDataResultCallback mOnShareDataResultCallback;
    /**
     * Checked in initRecyclerview and reset there, so the shared-element setup runs at most once.
     */
    private boolean enableSharedElement;

    /**
     * 替换当前显示的全景
     *
     * @param panoramaView 当前播放全景webView
     */
    public void replaceCurrentPanoramaView(PanoramaView panoramaView) {
        if (panoramaView != null && mAdapter != null) {
            mAdapter.replaceCurrentPanoramaView(panoramaView);
        }
    }

    /**
     * 移除并返回当前显示的全景
     */
    public PanoramaView removeCurrentPanoramaView() {
        if (mAdapter != null) {
            return mAdapter.removeCurrentPanoramaView();
        }
        return null;
    }

    public ModelFullScreenBean getCurrentItem() {
        if (mAdapter != null) {
            return mAdapter.getCurrentItem();
        }
        return null;
    }

    /**
     * Returns -1 before the adapter exists.
     */
    public int getCurrentIndex() {
        if (mAdapter != null) {
            return mAdapter.getCurrentPosition();
        }
        return -1;
    }

    public int getCurrPage() {
        return currPage;
    }

    /**
     * Returns a copy of only the paged-in items, or null when none were added; with 10 original
     * items and 25 now, it returns items 10 to 24.
     */
    public ArrayList<ModelFullScreenBean> getIncreasedItems() {
        if (mList.size() > originSize) {
            return new ArrayList<>(mList.subList(originSize, mList.size()));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modelfullscreen;
    }

    @Override
    public void initDate() {
        // The data comes from the host activity's intent, not from fragment arguments; without it
        // nothing is set up and mAdapter stays null.
        Intent extras = requireActivity().getIntent();
        if (extras == null) {
            return;
        }
        // Order matters: initRefreshLayout reads modelSource and params, and the adapter takes the
        // JavaScript listener, so both must be ready first.
        initArgs(extras);
        initLocalJsInterface();
        initRefreshLayout();
        initRecyclerview();
    }

    @Override
    public ModelDetailContract.Presenter setPresenter() {
        return new ModelDetailPresenter(this);
    }

    public void enableSharedElement() {
        enableSharedElement = true;
    }

    private void initArgs(Intent extras) {
        // Without a project list the other extras are not read, so modelSource and params stay
        // null and paging is turned off later.
        List<ModelFullScreenBean> tempList = extras.getParcelableArrayListExtra("projectList");
        if (tempList == null) {
            return;
        }
        originSize = tempList.size();
        mList.clear();
        mList.addAll(tempList);
        mInitIndex = extras.getIntExtra("index", 0);
        modelSource = extras.getStringExtra("modelSource");
        // The "params" and "extras" extras must be serialized HashMap<String, String> values,
        // since they are cast directly.
        params = (HashMap<String, String>) extras.getSerializableExtra("params");
        this.extras = (HashMap<String, String>) extras.getSerializableExtra("extras");
        // currPage stays 0 unless a source and a pageNum are both given; a non-numeric pageNum
        // makes Integer.parseInt throw NumberFormatException.
        if (modelSource != null && params != null) {
            String pageNum = params.get("pageNum");
            if (pageNum != null) {
                currPage = Integer.parseInt(pageNum);
            }
        }
    }

    private void initLocalJsInterface() {
        // The panorama page's JavaScript calls these; three of them forward to ModelDetailActivity
        // and need that host.
        mJavascriptInterfaceListener = new PanoramaView.JavascriptInterfaceListener() {
            @Override
            public void monitorPasteboard(String msg) {
                ((ModelDetailActivity) requireActivity()).doCopyTextFromJs(msg);
            }

            @Override
            public void callPhone(String phone) {
                ToolUtils.callPhone(((ModelDetailActivity) requireActivity()), phone);
            }

            @Override
            public void callTaobao(String url) {
                ((ModelDetailActivity) requireActivity()).checkUrl(url);
            }

            // The same JavaScript answer serves two flows: a pending share request takes it once;
            // otherwise it is the favourite flow, which keeps the URL and opens the screenshot
            // screen, whose result arrives in onActivityResult.
            @Override
            public void onGetPresentViewUrl(String url) {
                if (mOnShareDataResultCallback != null) {
                    mOnShareDataResultCallback.onCurViewUrlGenerated(url);
                    mOnShareDataResultCallback = null;
                } else {
                    if (TextUtils.isEmpty(url)) {
                        showMsg("收藏失败");
                        return;
                    }
                    mCurLinkUrl = url;
                    startActivityForResult(new Intent(requireContext(), ScreenshotActivity.class), ModelDetailActivity.REQUEST_CODE_SCREENSHOT);
                }
            }

            @Override
            public void switchScene(long sceneId) {
                // Each scene switch starts that scene's background music.
                playBackgroundMusic(sceneId);
            }
        };
    }

    private void playBackgroundMusic(long sceneId) {
        // The scene id is formatted as a decimal into a fixed URL template; the explicit locale
        // keeps the number format independent of the device locale.
        String musicUrl = String.format(Locale.CHINA, "https://cdn.panorama-host.example/panorama/%d/bgmusic.mp3", sceneId);
        AudioPlayer.getInstance().play(musicUrl);
    }

    private void initRefreshLayout() {
        // Only load-more is used: pull-to-refresh is off, and load-more is not offered while the
        // content does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skipped while the recycler view's own auto-load is in progress; that path
                // requests pages too.
                if (!recyclerView.isAutoLoading()) {
                    //不用自动加载才执行
                    //联网加载数据
                    if (ToolUtils.checkNetwork(requireActivity())) {
                        // currPage rises before the request; finishLoadMore lowers it again if the
                        // page fails.
                        getProjectsByPage(++currPage);
                    } else {
                        // With no network the load-more ends as failed, and currPage is left
                        // unchanged.
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
        // With no source or params there is nothing to page through, so both views start in the
        // no-more-data state.
        if (modelSource == null || params == null) {
            recyclerView.setNoMoreData(true);
            refreshLayout.setNoMoreData(true);
        }
    }

    private void initRecyclerview() {
        // The adapter gets mList itself, so every change to mList has to be followed by a notify
        // call, as in setProjects.
        mAdapter = new ModelFullscreenAdapter(mList, mJavascriptInterfaceListener, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // The scroll is queued before the layout manager is attached, so the first layout already
        // opens at mInitIndex.
        layoutManager.scrollToPositionWithOffset(mInitIndex, 0);
        recyclerView.setLayoutManager(layoutManager);
        // Shared-element path: the cover bytes from the intent are decoded and handed to the
        // adapter for the first item before the adapter is attached, and then the postponed enter
        // transition is released.
        if (enableSharedElement && getView() != null) {
            byte[] imageByte = requireActivity().getIntent().getByteArrayExtra("cover");
            if (imageByte != null) {
                Bitmap coverBitmap = ImageDispose.bytesBitmap(imageByte);
                if (coverBitmap != null) {
                    mAdapter.setPreloadedCover(mInitIndex, coverBitmap);
                }
            }
            recyclerView.setAdapter(mAdapter);
            ViewCompat.setTransitionName(getView(), "IMG");
            requireActivity().supportStartPostponedEnterTransition();
            enableSharedElement = false;
        } else {
            recyclerView.setAdapter(mAdapter);
        }
        new PanoramaPagerSnapHelper().attachToRecyclerView(recyclerView);
        // Returns true only when a network is available and a page request was sent.
        recyclerView.setAutoLoadDataListener(() -> {
            if (ToolUtils.isOpenNetwork(requireContext())) {
                getProjectsByPage(++currPage);
                return true;
            }
            return false;
        });
    }

    /**
     * Writes the page number into params before asking the presenter, so this needs a non-null
     * params map, which exists only when the intent supplied one.
     */
    private void getProjectsByPage(int pageNum) {
        params.put("pageNum", String.valueOf(pageNum));
        presenter.getProjects(modelSource, params, extras);
    }

    @Override
    public void onItemClick(View view, int position, PanoramaWebView workingWebView) {
        // position indexes mList, and workingWebView is the page running for the clicked item;
        // each case reads the item from mList again.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                requireActivity().onBackPressed();
                break;
            //收藏
            case R.id.iv_favourite:
            case R.id.tv_favourite:
                mCurProjectBean = mList.get(position);
                // While the cover is still shown, the footmark is added with no picture and no
                // URL; otherwise the page is asked for its current view URL, and the flow
                // continues in onGetPresentViewUrl and onActivityResult.
                if (mAdapter.isCurCoverShowing()) {
                    presenter.addFootmark(null, mCurProjectBean, null);
                } else {
                    workingWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                }
                break;
            //关注
            case R.id.iv_follow:
                // A follow is only sent when the status is 0; this screen never sends an unfollow.
                if (mList.get(position).getFollowStatus() == 0) {
                    presenter.followTo(position, mList.get(position).getOwnerUid());
                }
                break;
            case R.id.iv_like:
                // Toggles the like from its current state; the login manager's personal info must
                // be present, because its uid is read directly.
                if (mList.get(position).isLiked()) {
                    presenter.minusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mList.get(position).getUid());
                } else {
                    presenter.plusLikeProject(position, NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mList.get(position).getUid());
                }
                break;
            case R.id.iv_avatar:
                // Tapping the logged-in user's own avatar closes this screen instead of opening a
                // homepage.
                if (mList.get(position).getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    requireActivity().finish();
                    return;
                }
                // The homepage is opened for a result only when the host's checkLoop returns false
                // for this owner uid.
                if (!((BaseActivity) requireActivity())
                        .checkLoop(PersonalHomepageActivity.class.getName(), String.valueOf(mList.get(position).getOwnerUid()))) {
                    PersonalHomepageActivity.gotoHomepageForResult(ModelDetailActivity.REQUEST_CODE_HOMEPAGE, requireActivity(), mList.get(position).getOwnerUid());
                }
                break;
            case R.id.iv_share:
                ModelFullScreenBean bean = mList.get(position);
                // The share listener shows a cancellable loading dialog when sharing starts and
                // closes it on result, error or cancel.
                ShareDialog shareDialog = ShareDialog.of(requireActivity())
                        .shareInfo(bean.getLink(),
                                bean.getCoverUrl(),
                                bean.getModelName(),
                                bean.getDesc())
                        .qrCodeInfo(bean.getCoverUrl(),
                                bean.getOwner(),
                                bean.getModelName())
                        .showRecordButton(true)
                        .showShareCurView(true)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(requireActivity());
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
                                // The callback is stored before the JavaScript call so that
                                // onGetPresentViewUrl sends the answer to the dialog.
                                mOnShareDataResultCallback = callback;
                                workingWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                            }
                        });
                // Poster and business-card options are added only when the logged-in user owns the
                // project.
                if (bean.getOwnerUid() == NordelinLoginManager.getInstance().getPersonalInfo().getUid()) {
                    shareDialog.enableGeneratePoster(bean.getUid(), "model");
                    shareDialog.enableBusinessCard();
                }
                shareDialog.show();
                break;
            //评论
            case R.id.iv_comment:
                // The comment dialog is reused while it belongs to the same project uid and
                // rebuilt when another project is commented on.
                if (mCommentDialog == null || mCommentDialog.getModelUid() != mList.get(position).getUid()) {
                    mCommentDialog = CommentDialog.newInstance(mList.get(position));
                }
                // A dialog not yet added is shown through the child fragment manager; one that is
                // already added is shown again directly.
                if (!mCommentDialog.isAdded()) {
                    mCommentDialog.show(getChildFragmentManager(), "comment");
                } else {
                    mCommentDialog.show();
                }
                break;
            //跳转到详情
            case R.id.tv_thoughts:
                ((ModelDetailActivity) requireActivity()).switchToDetail();
                break;
            case R.id.tv_location:
                Activity activity = requireActivity();
                // A zero longitude or latitude counts as no location, so nothing opens.
                if (mList.get(position).getLongitude() == 0 || mList.get(position).getLatitude() == 0) {
                    break;
                }
                Intent intent = new Intent(activity, AddressDetailActivity.class);
                intent.putExtra("longitude", mList.get(position).getLongitude());
                intent.putExtra("latitude", mList.get(position).getLatitude());
                intent.putExtra("poiName", mList.get(position).getPoiName());
                intent.putExtra("address", mList.get(position).getAddress());
                activity.startActivity(intent);

                break;
        }
    }

    public void mute() {
        if (mAdapter != null) {
            mAdapter.muteAudio();
        }
    }

    public void unmute() {
        if (mAdapter != null) {
            mAdapter.unmuteAudio();
        }
    }

    @Override
    public void setProjects(List<? extends ModelFullScreenBean> projectList, boolean lastPage) {
        // The last page still has its items appended; it also puts both views into the
        // no-more-data state.
        if (lastPage) {
            recyclerView.setNoMoreData(true);
            refreshLayout.setNoMoreData(true);
        }
        if (projectList != null) {
            // Only the new range is notified; 10 items plus 5 new ones notifies positions 10 to
            // 14.
            int start = mList.size();
            mList.addAll(projectList);
            mAdapter.notifyItemRangeInserted(start, projectList.size());
        }
    }

    @Override
    public void setProjectDetail(ProjectDetailBean projectBean, boolean viewPost) {

    }

    @Override
    public void setComments(List<CommentBean> commentBeans, long commentsCount, boolean lastPage) {
    }

    @Override
    public void setPlusLikeRet(int position, boolean success) {
    }

    @Override
    public void setMinusLikeRet(int position, boolean success) {
    }

    @Override
    public void setPlusLikeProjectRet(int position, boolean success) {
        // The item changes only on success, but the row is always redrawn with the "like" payload,
        // so a failed request shows the unchanged state again.
        if (success) {
            mList.get(position).setLiked(true);
            mList.get(position).setLikeNum(mList.get(position).getLikeNum() + 1);
        }
        mAdapter.notifyItemChanged(position, "like");
    }

    @Override
    public void setMinusLikeProjectRet(int position, boolean success) {
        // Same as the plus case: the count drops by one only on success, and the row is redrawn
        // either way.
        if (success) {
            mList.get(position).setLiked(false);
            mList.get(position).setLikeNum(mList.get(position).getLikeNum() - 1);
        }
        mAdapter.notifyItemChanged(position, "like");
    }

    @Override
    public void setParentCommentSubmitted(CommentBean comment) {
    }

    @Override
    public void setSubCommentSubmitted(int parentIndex, SubCommentBean subComment) {
    }

    @Override
    public void followToRet(int position, boolean success) {
        // The follow status is set only on success; the "follow" payload redraws the row in both
        // cases.
        if (success) {
            mList.get(position).setFollowStatus(1);
        }
        mAdapter.notifyItemChanged(position, "follow");
    }

    @Override
    public void unFollowToRet(int position, boolean success) {
        if (success) {
            mList.get(position).setFollowStatus(0);
        }
        mAdapter.notifyItemChanged(position, "follow");
    }

    @Override
    public void finishLoadMore(boolean success) {
        // A failed page lowers currPage, so the next load-more asks for the same page again; both
        // loading indicators are ended in either case.
        if (!success) {
            currPage--;
        }
        recyclerView.finishAutoLoadMore();
        refreshLayout.finishLoadMore(success);
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // End of the favourite flow: a missing or empty path, or a file that does not exist, shows
        // the failure message; otherwise the footmark is sent with the picture and the project and
        // URL stored before the screenshot.
        if (requestCode == ModelDetailActivity.REQUEST_CODE_SCREENSHOT && resultCode == ScreenshotActivity.SCREENSHOT_RESULT_CODE && data != null) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                showMsg("收藏失败");
                return;
            }
            File pic = new File(path);
            if (!pic.exists()) {
                showMsg("收藏失败");
                return;
            }
            presenter.addFootmark(pic, mCurProjectBean, mCurLinkUrl);
        } else if (requestCode == 401) {
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The comment dialog is dismissed and its reference dropped before the fragment goes away.
        if (mCommentDialog != null) {
            mCommentDialog.dismiss();
        }
        mCommentDialog = null;
        super.onDestroy();
    }

}
