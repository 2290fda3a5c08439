/*
 * Shows one project: a panorama page in a web view, the owner, title, location, description, tags,
 * like and follow state, and a two-level comment list. initDate reads the model uid from the host
 * activity's intent and asks the presenter for the detail and for all comments. The presenter
 * answers through setProjectDetail and setComments, which fill the shared mProjectDetailBean and
 * mCommentList. Clicks and list listeners send follow, like and comment requests, and the matching
 * result callbacks update that local state and the views in place rather than reloading. The web
 * page reports back through the LocalJsInterface.JsCallback methods near the end.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.dialog.CommentDialog;
import com.nordelin.tjhx.dialog.EmbededPanoramaViewer;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.mvp.contract.ProjectDetailContract;
import com.nordelin.tjhx.mvp.presenter.ProjectDetailPresenter;
import com.nordelin.tjhx.ui.activity.AddressDetailActivity;
import com.nordelin.tjhx.ui.activity.TagDetailActivity;
import com.nordelin.tjhx.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.CommentExpandableListView;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 项目详情，项目名，用户名，介绍，喜欢评论，评论列表数据加载
 */
public class ProjectDetailFragment extends BaseFragment<ProjectDetailContract.Presenter> implements ProjectDetailContract.View, LocalJsInterface.JsCallback {


    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_edit_time)
    TextView tvEditTime;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_like_icon)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_comment_icon)
    ImageView ivComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.elv_comments)
    CommentExpandableListView elvComments;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Holds the web view, and is handed with it to the fullscreen viewer on the first fullscreen
     * tap.
     */
    @BindView(R.id.rl_panorama_container)
    FrameLayout rlPanoramaContainer;

    /**
     * Read from the "modelUid" intent extra, or 0 if it is absent; every detail, comment and
     * reload request uses it.
     */
    private long mModelUid;
    /**
     * Null until the first full refresh in setProjectDetail. The click handlers check for null,
     * and the like and follow result callbacks rely on it being set because their requests only
     * come from those guarded clicks.
     */
    private ProjectDetailBean mProjectDetailBean;
    /**
     * Backs the tag adapter; its contents are replaced in place so the adapter keeps the same list
     * reference.
     */
    private List<String> mTagList=new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Backs the comment adapter. Group positions index into this list and are sent to the
     * presenter, which passes them back to the result callbacks below.
     */
    private List<CommentBean> mCommentList=new ArrayList<>();
    private CommentExpandableListAdapter mCommentExpandableListAdapter;
    /**
     * Created lazily on the first fullscreen tap; until then it is null, which onPause, onResume
     * and onBackPressed check for.
     */
    private EmbededPanoramaViewer mEmbededPanoramaViewer;
    /**
     * Taken from the "projectList" intent extra; only its first element is read here, for
     * linearDis and for the POI name update.
     */
    private List<ProjectShowBean> mProjectList;

    @Override
    public ProjectDetailContract.Presenter setPresenter() {
        return new ProjectDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectdetail;
    }

    @Override
    public void initDate() {
        // Views and adapters are set up before the requests go out, so the presenter's callbacks
        // find the adapters ready. The JS bridge is also registered before setProjectDetail loads
        // the page.
        initWebView();
        initTagListAdapter();
        initCommentExpandableListView();
        //进来之后先获取数据详情，再获取评论列表
        Intent intent = getActivity().getIntent();
        mModelUid = intent.getLongExtra("modelUid",0);
        presenter.getProjectDetail(mModelUid,true);
        // Page 1 with a page size of Integer.MAX_VALUE fetches every comment in a single page.
        presenter.getComments(mModelUid,1,Integer.MAX_VALUE);
        mProjectList = intent.getParcelableArrayListExtra("projectList");
    }

    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    @OnClick({R.id.btn_back, R.id.iv_follow, R.id.iv_like_icon, R.id.btn_fullscreen, R.id.tv_location, R.id.btn_share, R.id.tv_comment_edit, R.id.iv_comment_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_fullscreen:
                // Built once and reused on later taps, so fullscreen state carries across taps.
                if(mEmbededPanoramaViewer==null){
                    mEmbededPanoramaViewer=new EmbededPanoramaViewer(getActivity(), mWebView, rlPanoramaContainer,mProjectList);
                }
                mEmbededPanoramaViewer.showInFullscreen();
                break;
            case R.id.btn_share:
                // Sharing needs the loaded detail. The listener shows a cancelable loading dialog
                // when sharing starts and closes it on result, error or cancel.
                if(mProjectDetailBean!=null)
                    ShareDialog.show(getActivity(), mProjectDetailBean, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            ToolUtils.showLodaingCanCancel(getActivity());
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToolUtils.cancelDialog2();
                            ToastUtils.showShort( throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                        }
                    });
                break;
            case R.id.iv_follow:
                if(mProjectDetailBean!=null){
                    // A follow status of 0 sends a follow; any other value, for example 1, sends
                    // an unfollow. The icon changes only in followToRet or unFollowToRet.
                    if(mProjectDetailBean.getFollowStatus()==0){
                        presenter.followTo(mProjectDetailBean.getOwnerUid());
                    }else{
                        presenter.unFollowTo(mProjectDetailBean.getOwnerUid());
                    }
                }
                break;
            case R.id.iv_like_icon:
                //喜欢或取消喜欢
                if(mProjectDetailBean!=null){
                    // The request is chosen by the current liked flag. The count and icon change
                    // only when setPlusLikeProjectRet or setMinusLikeProjectRet reports back.
                    if(mProjectDetailBean.isLiked()){
                        presenter.minusLikeProject(SealsApplication.nordelinUserId,mProjectDetailBean.getUid());
                    }else{
                        presenter.plusLikeProject(SealsApplication.nordelinUserId,mProjectDetailBean.getUid());
                    }
                }
                break;
            case R.id.tv_location:
                if(mProjectDetailBean!=null){
                    // Both coordinates must be non-zero; a project with latitude 0 and any
                    // longitude does not open the address page.
                    if(mProjectDetailBean.getLongitude()!=0d&&mProjectDetailBean.getLatitude()!=0d){
                        Intent intent=new Intent(getContext(), AddressDetailActivity.class);
                        intent.putExtra("longitude", mProjectDetailBean.getLongitude());
                        intent.putExtra("latitude", mProjectDetailBean.getLatitude());
                        intent.putExtra("poiName", mProjectDetailBean.getPoiName());
                        intent.putExtra("address", mProjectDetailBean.getAddress());
                        // The distance comes from the first entry of the project list passed in
                        // the intent.
                        intent.putExtra("linearDis",mProjectList.get(0).getLinearDis());
                        startActivity(intent);
                        // The current activity is finished after the address page starts, so going
                        // back does not return to this screen.
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_comment_edit:
                //编辑评论
                CommentDialog.showCommentDialog(getContext(), new CommentDialog.CommentDialogCallback() {
                    @Override
                    public void onCommentEditFinished(String content) {
                        presenter.submitParentComment(SealsApplication.nordelinUserId,mModelUid,content);
                    }
                });
                break;
        }
    }
    private void initWebView(){
        // Calls from page script to the name "LocalJsInterface" arrive at this fragment's
        // JsCallback methods.
        mWebView.addJavascriptInterface(new LocalJsInterface(this),"LocalJsInterface");
    }
    private void initTagListAdapter(){
        // The adapter is created only once, while the horizontal layout manager and adapter are
        // attached on every call. A clicked position indexes mTagList, which is why the list is
        // changed in place.
        if(mTagListAdapter==null){
            mTagListAdapter=new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent=new Intent(getContext(),TagDetailActivity.class);
                    intent.putExtra("tag",mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(linearLayoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }
    private void initCommentExpandableListView(){
        mCommentExpandableListAdapter=new CommentExpandableListAdapter(getContext(),mCommentList);
        elvComments.setAdapter(mCommentExpandableListAdapter);
        // Tapping a top-level comment opens a reply addressed to its author. Returning true
        // consumes the click, so the group does not collapse.
        elvComments.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, final int groupPosition, long l) {
                //回复主评论
                CommentDialog.showReplyDialog(getContext(), mCommentList.get(groupPosition).getFromName()
                        , new CommentDialog.CommentDialogCallback() {
                            @Override
                            public void onCommentEditFinished(String content) {
                                // For a reply to a top-level comment, that comment's id is passed
                                // both as the group id and as the last argument. The group
                                // position is echoed back to setSubCommentSubmitted.
                                presenter.submitSubComment(groupPosition,SealsApplication.nordelinUserId,mModelUid
                                        ,mCommentList.get(groupPosition).getId(),mCommentList.get(groupPosition).getFromUid(),
                                        content,mCommentList.get(groupPosition).getId());
                            }
                        });
                return true;
            }
        });
        elvComments.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPosition, long l) {
                //回复子评论
                SubCommentBean item = mCommentList.get(groupPosition).getSubComments().get(childPosition);
                CommentDialog.showReplyDialog(getContext(), item.getFromName()
                        , new CommentDialog.CommentDialogCallback() {
                            @Override
                            public void onCommentEditFinished(String content) {
                                // The reply targets the child's author, and the last argument is
                                // the child's pid rather than the group id.
                                presenter.submitSubComment(groupPosition,SealsApplication.nordelinUserId,mModelUid
                                        ,mCommentList.get(groupPosition).getId(),
                                        mCommentList.get(groupPosition).getSubComments().get(childPosition).getFromUid(),
                                        content,mCommentList.get(groupPosition).getSubComments().get(childPosition).getPid());
                            }
                        });
                return true;
            }
        });
        // Likes apply to top-level comments only. The position returned to setPlusLikeRet or
        // setMinusLikeRet is the one sent here.
        mCommentExpandableListAdapter.setOnLikeClickListener(new CommentExpandableListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                //喜欢主评论
                if(mCommentList.get(position).isLiked()){
                    presenter.minusLike(position,mCommentList.get(position).getFromUid(),mCommentList.get(position).getId());
                }else{
                    presenter.plusLike(position,mCommentList.get(position).getFromUid(),mCommentList.get(position).getId());
                }
            }
        });
    }

    /**
     * poisearch 搜索，范围由小到大
     */
    private void getPoiNameBySearch(final double latitude, final double longitude, final int range){
        // Looks for a nearby place name around the point, using a circle whose radius is range,
        // and asks for a single page of 5 results. The first call uses 100. If that succeeds with
        // no results, it retries once at 300; an empty result at 300 ends the search. Results
        // arrive asynchronously.
        Log.e("tset","search range:"+range+",latitude:"+latitude);
        PoiSearch.Query query=new PoiSearch.Query("","","");
        query.setPageSize(5);
        query.setPageNum(0);
        PoiSearch poiSearch=new PoiSearch(getContext(),query);
        // LatLonPoint takes latitude first, then longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,longitude),range));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only result code 1000 is handled; any other code leaves the location text
                // unchanged and does not retry.
                if (i == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        Log.e("tset", "title:" + poiResult.getPois().get(0).getTitle());
                        // The first result's title is written to the detail bean (assigned before
                        // this search starts), to the first project entry and to the location
                        // view.
                        mProjectDetailBean.setPoiName(poiResult.getPois().get(0).getTitle());
                        mProjectList.get(0).setPoiName(mProjectDetailBean.getPoiName());
                        tvLocation.setText(mProjectDetailBean.getPoiName());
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

    @Override
    public void setProjectDetail(ProjectDetailBean projectDetail,boolean fullRefresh) {
        if(projectDetail!=null){
            if(fullRefresh){
                GlideUtils.loadImageView(getContext(),projectDetail.getCoverUrl(),ivCover);
                // The bean is assigned before getPoiNameBySearch is called, because that search's
                // callback writes into it.
                mProjectDetailBean=projectDetail;

                mWebView.loadUrl(projectDetail.getLink());
                tvUsername.setText(projectDetail.getOwner());
                tvTitle.setText(projectDetail.getModelName());
                // Only a null POI name starts the nearby search; any non-null name is shown as it
                // is.
                if(projectDetail.getPoiName()==null){
                    //地址为空时通过周边搜索获取，并更新本地数据
                    getPoiNameBySearch(projectDetail.getLatitude(),projectDetail.getLongitude(),100);
                }else{
                    tvLocation.setText(projectDetail.getPoiName());
                }
                presenter.setRichText(tvDescription,projectDetail.getDesc());
                // The edit time is set only when createTime is non-empty; otherwise the view keeps
                // its previous text.
                if(!TextUtils.isEmpty(projectDetail.getCreateTime())){
                    tvEditTime.setText(String.format(Locale.CHINA,"编辑于 %s",projectDetail.getCreateTime()));
                }
                tvLikeNum.setText(String.valueOf(projectDetail.getLikeNum()));
                tvCommentNum.setText(String.valueOf(projectDetail.getCommentNum()));
                GlideUtils.loadImageViewASBitmapNoCache(getContext(),projectDetail.getAvatarUrl(),ivUserIcon,R.mipmap.icon_user,R.mipmap.icon_user);
                // A null tag list keeps the tags already shown.
                if(projectDetail.getTags()!=null){
                    mTagList.clear();
                    mTagList.addAll(projectDetail.getTags());
                    mTagListAdapter.notifyDataSetChanged();
                }
                // Any non-zero follow status shows the follow icon as selected, matching the check
                // in onClick.
                ivFollow.setSelected(projectDetail.getFollowStatus()!=0);
            }else{
                mProjectDetailBean.setLiked(projectDetail.isLiked());
            }
            ivLike.setBackgroundResource(mProjectDetailBean.isLiked()?R.mipmap.icon_like_project:R.mipmap.icon_dislike_project);
        }
    }

    @Override
    public void setComments(List<CommentBean> commentList,long commentCount,boolean isLastPage) {
        // The count shown is the server's commentCount, not the size of the list.
        tvCommentCount.setText(String.format(Locale.CHINA,"共 %d 条评论",commentCount));

        // The whole list is replaced in place, so the adapter and the listeners keep one list
        // reference.
        mCommentList.clear();
        mCommentList.addAll(commentList);
        mCommentExpandableListAdapter.notifyDataSetChanged();

        // Groups are expanded after the adapter is notified, so every reply is visible. This
        // includes groups that were collapsed before the reload.
        for(int i=0;i<mCommentList.size();i++)
            elvComments.expandGroup(i);
    }


    //评论回复后只刷新评论部分
    @Override
    public void setParentCommentSubmitted(CommentBean commentBean) {
        // A new top-level comment is appended at the end and its group is expanded straight away.
        mCommentList.add(commentBean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
        elvComments.expandGroup(mCommentList.size()-1);
    }
    @Override
    public void setSubCommentSubmitted(int groupPosition,SubCommentBean subCommentBean){
        // groupPosition is the one passed earlier to submitSubComment. The reply is added at the
        // end of that group.
        mCommentList.get(groupPosition).getSubComments().add(subCommentBean);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeRet(int position) {
        // Runs after the server confirms the like; a like count of 4 becomes 5.
        mCommentList.get(position).setLiked(true);
        mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum()+1);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinusLikeRet(int position) {
        mCommentList.get(position).setLiked(false);
        // The reverse of setPlusLikeRet; a like count of 5 becomes 4.
        mCommentList.get(position).setLikeNum(mCommentList.get(position).getLikeNum()-1);
        mCommentExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusLikeProjectRet() {
        // The flag, the count and both views are updated together, so a second tap on the icon
        // sends the opposite request.
        mProjectDetailBean.setLiked(true);
        mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum()+1);
        ivLike.setBackgroundResource(R.mipmap.icon_like_project);
        tvLikeNum.setText(String.valueOf(mProjectDetailBean.getLikeNum()));
    }



    @Override
    public void setMinusLikeProjectRet() {
        mProjectDetailBean.setLiked(false);
        mProjectDetailBean.setLikeNum(mProjectDetailBean.getLikeNum()-1);
        ivLike.setBackgroundResource(R.mipmap.icon_dislike_project);
        tvLikeNum.setText(String.valueOf(mProjectDetailBean.getLikeNum()));
    }

    @Override
    public void followToRet() {
        //关注，更新ui
        mProjectDetailBean.setFollowStatus(1);
        ivFollow.setSelected(true);
    }

    @Override
    public void unFollowToRet() {
        // Status 0 makes the next follow tap send a follow again.
        mProjectDetailBean.setFollowStatus(0);
        ivFollow.setSelected(false);
    }

    @Override
    public void onPause() {
        // The viewer exists only after a fullscreen tap, so there is nothing to mute before that.
        if(mEmbededPanoramaViewer !=null){
            mEmbededPanoramaViewer.mute();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(mEmbededPanoramaViewer !=null){
            mEmbededPanoramaViewer.unmute();
        }
        super.onResume();
    }

    @Override
    public void monitorPasteboard() {
        // Reached from page script. The host must be a BaseActivity for this cast.
        FragmentActivity activity=getActivity();
        if(activity!=null){
            ((BaseActivity)activity).checkClipBoardText();
        }
    }

    @Override
    public void onPanoramaLoadFinished() {
        // Bridge callbacks can arrive off the main thread, so hiding the cover image is posted to
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivCover.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void callPhone(String phoneNumber) {
        FragmentActivity activity=getActivity();
        // A null number is ignored.
        if(activity!=null&&phoneNumber!=null){
            ToolUtils.callPhone(activity,phoneNumber);
        }
    }

    @Override
    public void callTaobao(String url) {
        FragmentActivity activity=getActivity();
        // The URL check is handed to the host activity, which must be a BaseActivity.
        if(activity!=null){
            ((BaseActivity)activity).checkUrl(url);
        }
    }

    /**
     * This does not override anything, so the host activity must call it. Returning true means the
     * back press only left fullscreen.
     */
    public boolean onBackPressed() {
        if(mEmbededPanoramaViewer !=null&& mEmbededPanoramaViewer.getIsInFullscreenMode()){
            mEmbededPanoramaViewer.hideFullscreenView();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("test","onActivityResult:"+requestCode);
        // For request code 401, it refreshes the comment dialog's content, reloads the like state
        // with a partial refresh and reloads the full comment list.
        if(requestCode==401){
            CommentDialog.refreshCommentContent();
            presenter.getProjectDetail(mModelUid,false);//再刷新一次喜欢数据
            presenter.getComments(mModelUid,1,Integer.MAX_VALUE);
        }
    }

    @Override
    public void onDestroy() {
        if(mEmbededPanoramaViewer !=null){
            mEmbededPanoramaViewer =null;
        }
        if(mWebView!=null){
            // The web view is detached from its parent before it is destroyed. Loading is stopped
            // and JavaScript is turned off before history and child views are cleared.
            ViewParent parent = mWebView.getParent();
            if(parent!=null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();

            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView=null;
        }
        // Clears the web storage data held by the platform's WebStorage.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
        // Share resources are released after super.onDestroy, and only while the fragment still
        // has an activity.
        if(getActivity()!=null)
            UMShareAPI.get(getActivity()).release();
    }
}
