/*
 * Shows a model's comments in a bottom sheet as an expandable list, with top-level comments as
 * groups and their replies as children. newInstance stores the model uid and the initial comment
 * count as arguments. initDate reads them, wires the list and load-more, and requests page 1
 * through the presenter. The presenter's callbacks update the shared mList and then the adapter:
 * pages are appended, new comments and replies are added in place, and likes flip a comment's
 * state and count. currPage holds the last requested page and is rolled back when a load-more
 * fails.
 */
package com.nordelin.tjhx.dialog;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.mvp.contract.CommentContract;
import com.nordelin.tjhx.mvp.presenter.CommentPresenter;
import com.nordelin.tjhx.ui.adapter.CommentExpandableListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentDialog extends BaseBottomSheetDialogFragment<CommentContract.Presenter> implements CommentContract.View, CommentExpandableListAdapter.OnLikeClickListener {
    /**
     * Each page request asks the presenter for this many comments.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.elv_comments)
    ExpandableListView elvComments;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    private CommentExpandableListAdapter mAdapter;
    private final List<CommentBean> mList = new ArrayList<>();
    /**
     * Incremented before each load-more request; getCommentsRet treats the value 1 as a fresh
     * list.
     */
    private int currPage = 1;
    private long mModelUid;
    /**
     * Inflated once, then reused whenever the last page is reported.
     */
    private View footerView;

    /**
     * Only the uid and the comment count are copied into the arguments; the bean itself is not
     * kept.
     */
    public static CommentDialog newInstance(@NonNull ModelFullScreenBean bean) {
        Bundle args = new Bundle();
        args.putLong("modelUid", bean.getUid());
        args.putLong("commentNum", bean.getCommentNum());
        CommentDialog fragment = new CommentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public long getModelUid() {
        return mModelUid;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, the base dialog is returned; otherwise a BottomSheetDialog with the
        // BottomSheetEdit style.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext(), R.style.BottomSheetEdit);
    }

    @Override
    public CommentContract.Presenter setPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void initDate() {
        ivClose.setOnClickListener(v -> dismiss());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to 0, giving a uid of 0 and a title with a count of 0.
            mModelUid = bundle.getLong("modelUid", 0L);
            setTitle(bundle.getLong("commentNum", 0L));
            initListView();
            initRefreshLayout();
            if (ToolUtils.checkNetwork(requireContext())) {
                currPage = 1;
                getCommentsByPage(currPage);
            }
        }
    }

    private void setTitle(long total) {
        // For a total of 12 this shows "12条评论"; Locale.CHINA fixes how the number is formatted.
        tvTitle.setText(String.format(Locale.CHINA, "%d条评论", total));
    }

    private void initListView() {
        mAdapter = new CommentExpandableListAdapter(mList);
        mAdapter.setOnLikeClickListener(this);
        elvComments.setAdapter(mAdapter);
        // Returning true consumes the click, so tapping a group opens a reply box instead of
        // expanding or collapsing it.
        elvComments.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            CommentDialog2.showReplyDialog(requireContext(), mList.get(groupPosition).getFromName(), content -> {
                ToolUtils.showLoadingCanCancel(requireContext());
                // A reply to a top-level comment passes that comment's id both as the fourth
                // argument and as the last argument, with its author as the target. groupPosition
                // lets submitSubCommentRet find the group to append to.
                presenter.submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                        mModelUid, mList.get(groupPosition).getId(), mList.get(groupPosition).getFromUid(),
                        content, mList.get(groupPosition).getId());
            });
            return true;
        });

        elvComments.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            CommentDialog2.showReplyDialog(requireContext(),
                    mList.get(groupPosition).getSubComments().get(childPosition).getFromName(), content -> {
                        ToolUtils.showLoadingCanCancel(requireContext());
                        // A reply to a reply passes the child's pid where the group case passes
                        // the group id, the child's author as the target and the child's id last.
                        // The new reply is still appended under groupPosition.
                        presenter
                            .submitSubComment(groupPosition, NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                                    mModelUid, mList.get(groupPosition).getSubComments().get(childPosition).getPid(),
                                    mList.get(groupPosition).getSubComments().get(childPosition).getFromUid(),
                                    content, mList.get(groupPosition).getSubComments().get(childPosition).getId());
                    });
            return true;
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so only load-more fetches further pages. Load-more does not
        // trigger while the content is shorter than the view.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(requireContext())) {
                    getCommentsByPage(++currPage);
                } else {
                    // When offline, the load fails without changing currPage, so the next attempt
                    // asks for the same page.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void getCommentsByPage(int page) {
        presenter.getComments(mModelUid, page, PAGE_SIZE);
    }

    @OnClick({R.id.tv_comment_edit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comment_edit) {
            // An empty token means not logged in, so login starts instead of the comment editor.
            if (TextUtils.isEmpty(NordelinLoginManager.getInstance().getToken())) {
                NordelinLoginManager.getInstance().startLogin(this);
            } else {
                CommentDialog2.showCommentDialog(requireContext(), content -> {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    presenter.submitParentComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, content);
                });
            }
        }
    }

    /**
     * 展开所有
     */
    private void expandGroup() {
        for (int i = 0; i < mList.size(); i++) {
            elvComments.expandGroup(i);
        }
    }

    @Override
    public void onLikeClick(int position) {
        // The current liked flag picks the request: a liked comment is unliked, anything else is
        // liked. The position is returned in the result callback.
        if(mList.get(position).isLiked()){
            presenter.minusLike(position, mList.get(position).getId());
        }else{
            presenter.plusLike(position, mList.get(position).getId());
        }
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }


    @Override
    public void getCommentsRet(List<CommentBean> list, boolean hasNoMore, long total) {
        // Ends the load-more spinner in every case, including for the first page.
        refreshLayout.finishLoadMore();
        // Once the last page is reported, load-more is disabled and an end-of-list footer is
        // attached to the list.
        if (hasNoMore) {
            refreshLayout.setNoMoreData(true);
            if (footerView == null)
                footerView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_comment_content, null);
            elvComments.addFooterView(footerView);
        }
        // Page 1 replaces the list and refreshes the title with the server's total; later pages
        // only append.
        if (currPage == 1) {
            mList.clear();
            setTitle(total);
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // While the initial loading overlay is visible, a one-shot observer is registered before
        // the notify below. That change then expands every group, hides the overlay and removes
        // the observer, so later pages do not repeat this step.
        if (flLoading.getVisibility() == View.VISIBLE) {
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    mAdapter.unregisterDataSetObserver(this);
                    expandGroup();
                    flLoading.setVisibility(View.GONE);
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitParentCommentRet(CommentBean bean) {
        if (bean != null) {
            // A new top-level comment goes to the end of mList and is expanded only after the
            // adapter has been notified, since the group must exist before it can be expanded.
            mList.add(bean);
            mAdapter.notifyDataSetChanged();
            elvComments.expandGroup(mList.size() - 1);
        }
    }

    @Override
    public void submitSubCommentRet(int position, SubCommentBean subCommentBean) {
        if (subCommentBean != null) {
            // position is the group index passed to submitSubComment, so the reply is appended to
            // that group's children.
            mList.get(position).getSubComments().add(subCommentBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void plusLikeRet(int position,boolean success) {
        // Only a successful request changes the flag and the count, for example 4 likes become 5.
        // The adapter is refreshed either way.
        if(success){
            mList.get(position).setLiked(true);
            mList.get(position).setLikeNum(mList.get(position).getLikeNum()+1);
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void minusLikeRet(int position, boolean success) {
        if(success){
            mList.get(position).setLiked(false);
            // On success, for example, 5 likes become 4.
            mList.get(position).setLikeNum(mList.get(position).getLikeNum()-1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable e) {
        flLoading.setVisibility(View.GONE);
        // Only a failed load-more rolls back currPage. If page 3 fails, currPage returns to 2 and
        // the next load-more asks for page 3 again. Other errors just hide the overlay.
        if (refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }
}
