/*
 * Shows the posters of one category in a three-column staggered grid, loaded page by page, and
 * turns a tapped poster into a share image. The category id comes from the fragment arguments,
 * while uid, type, path and isH5 come from the host activity's intent. Tapping a poster picks one
 * of three presenter requests from type and isH5. Whichever result arrives opens
 * PosterShareActivity and finishes the host activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;
import com.nordelin.tjhx.mvp.contract.PostersContract;
import com.nordelin.tjhx.mvp.presenter.PostersPresenter;
import com.nordelin.tjhx.ui.activity.PosterShareActivity;
import com.nordelin.tjhx.ui.adapter.PosterListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报分类下的海报列表 页面
 */
public class PostersSubFragment extends BaseFragment<PostersContract.Presenter> implements PostersContract.View, PosterListAdapter.OnItemClickListener {

    public static final int PAGE_SIZE = 16;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private long mCategoryId;
    private long mUid;
    /**
     * A null type sends taps to getCurH5Poster.
     */
    private String mType;
    private String mPath;
    /**
     * Defaults to true when the intent lacks the extra.
     */
    private boolean mIsH5;

    private ArrayList<PosterBean> mList = new ArrayList<>();

    private PosterListAdapter mAdapter;
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posterssub;
    }

    @Override
    public void initDate() {
        Bundle args = getArguments();
        // Without arguments nothing is set up or loaded.
        if (args == null) return;

        mCategoryId = args.getLong("categoryId", 0);

        Intent intent = getActivity().getIntent();
        mUid = intent.getLongExtra("uid", 0);
        mType = intent.getStringExtra("type");
        mPath = intent.getStringExtra("path");
        mIsH5 = intent.getBooleanExtra("isH5", true);

        initRefreshLayout();//下拉刷新相关

        initRecyclerview();

        refreshData();
    }

    @Override
    public PostersContract.Presenter setPresenter() {
        return new PostersPresenter(this);
    }

    @Override
    public void getPostersByCategoryRet(List<PosterBean> posters, boolean noMoreData) {
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }

        // Later pages append, e.g. 16 posters present and 16 new give start 16; the first page
        // replaces the list and toggles the empty view.
        if (currPage > 1){
            refreshLayout.finishLoadMore(true);
            if(posters == null || posters.size() == 0){
                ToastUtils.showShort("没有数据啦");
            }else{
                int start = mList.size();
                mList.addAll(posters);
                mAdapter.notifyItemRangeInserted(start, posters.size());
            }
        }else{
            mList.clear();
            if(posters != null && posters.size() > 0){
                mList.addAll(posters);
                rlEmpty.setVisibility(View.GONE);
            }else{
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                // The cast matches the manager set in initRecyclerview.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getPosterCategoriesRet(List<PosterCategoryBean> categories) {}

    @Override
    public void getMiniPosterRet(String posterUrl) {
        // Opens the share screen with the image URL and finishes the host activity, so back does
        // not return to it.
        startActivity(new Intent(getActivity(), PosterShareActivity.class).putExtra("url", posterUrl));
        getActivity().finish();
    }

    @Override
    public void getH5PosterRet(String posterUrl) {
        startActivity(new Intent(getActivity(), PosterShareActivity.class).putExtra("url", posterUrl));
        getActivity().finish();
    }

    @Override
    public void getCurH5PosterRet(byte[] image) {
        // This branch passes raw image bytes instead of a URL.
        startActivity(new Intent(getActivity(), PosterShareActivity.class).putExtra("bytes", image));
        getActivity().finish();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable Throwable) {
        // Rolls back only when a load-more is in progress, e.g. page 3 fails and currPage returns
        // to 2; the check keeps currPage at 1 or more.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            if (currPage > 1) currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 初始化 RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more does not start while the posters do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage++;
                    getPostersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    getPostersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getPostersByPage(int page) {
        // The second argument is always passed as null.
        presenter.getPostersByCategory(mCategoryId, null, page, PAGE_SIZE);
    }

    private void initRecyclerview(){
        if (mAdapter == null) {
            mAdapter = new PosterListAdapter(mList); //绑定数据源
            mAdapter.setOnItemClickListener(this);//set我们的点击监听
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from moving between columns while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshData(){
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // Restarts from page 1, which makes getPostersByCategoryRet replace the list.
            refreshLayout.setNoMoreData(false);//刷新之后清除之前的上拉刷新“没有更多信息的文字”状态

            currPage = 1;
            getPostersByPage(currPage);

            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /*点击事件监听*/
    @Override
    public void onItemClick(int position) {
        if (ToolUtils.isInvalidClick()) return;

        if(position >= 0){
            // The loading dialog is shown before the request; the chosen result callback then
            // opens the share screen.
            ToolUtils.showLoadingCanCancel(getContext());
            if(mType == null){
                presenter.getCurH5Poster(mPath, mList.get(position).getId());
            }else if(mIsH5){
                presenter.getH5Poster(mUid, mType, mPath, mList.get(position).getId());
            }else{
                presenter.getMiniPoster(mUid, mType, "YOUR_WX_APP_ID", mPath, mList.get(position).getId());
            }
        }

    }
}
