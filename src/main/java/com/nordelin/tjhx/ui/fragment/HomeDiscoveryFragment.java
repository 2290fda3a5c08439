/*
 * Shows a horizontal strip of hot tags above a two-column staggered grid of projects that load
 * page by page through the presenter, with pull-to-refresh and load-more from SmartRefreshLayout.
 * initDate sets up the adapters and listeners, then requests the tags. It fetches the current page
 * only when the network check passes and shows the wifi panel otherwise. The presenter answers
 * through setHotTopTags, setProjects and getError. currPage is shared state: the refresh,
 * load-more and retry paths set it before each request, and setProjects and getError read it to
 * decide whether to replace or append the list, or to roll back a page.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchActivity;
import com.nordelin.tjhx.ui.activity.TagDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjhx.ui.adapter.HomeTagListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoveryFragment extends BaseFragment<HomeProjectsContract.Presenter>
        implements HomeProjectsContract.View, HomeTagListAdapter.OnItemClickListener,
        HomeProjectListAdapter.OnItemClickListener {
    public static final String TAG = "HomeDiscoveryFragment";

    @BindView(R.id.tags_recyclerview) RecyclerView mTagsRecyclerview;
    @BindView(R.id.ll_search_keyword) RelativeLayout rlSearch;
    @BindView(R.id.projects_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice) TextView tvEmptynotice;
    @BindView(R.id.rl_empty) LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;
    @BindView(R.id.classicheader) ClassicsHeader classicheader;
    /**
     * Backing list handed to the tag adapter. setHotTopTags refills it in place so the adapter
     * keeps the same reference.
     */
    private List<CategoryEntity> mCompTagList = new ArrayList<>();
    private HomeTagListAdapter mHomeTagListAdapter;
    private HomeProjectListAdapter mAdapter;
    /**
     * Backing list handed to the project adapter, refilled or appended in place.
     * onProjectsItemClick indexes into it by adapter position.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Page size sent with every project request. The end of the data is signalled by the
     * presenter's isLastPage flag, not by counting items here.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Page counter that starts at 1. When it is 1, the next setProjects result replaces the grid;
     * any higher value makes the result be appended.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_projects;
    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    @Override
    public void initDate() {
        // The tag adapter must exist before getHotTopTags runs, because setHotTopTags notifies it.
        initTagsRecyclerview();
        initSearch();
        //获取顶部热门标签组
        presenter.getHotTopTags();
        initRefreshLayout();
        initProjectsRecyclerview();
        // Without a network no project request is made and the wifi panel stays visible; its retry
        // button, wired in initRefreshLayout, fetches currPage later.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
           llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        // Only a failed load-more (page above 1 while the layout is in the Loading state) undoes
        // the increment. For example, a failed page 3 leaves currPage at 2, so the next pull asks
        // for page 3 again.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
        }
        // Both refresh and load-more are finished as failed, because this one handler serves
        // errors from either gesture.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onTagsItemClick(int position) {
        Log.e(TAG, "tag onItemClick:" + position);
        Intent intent = new Intent(getContext(), TagDetailActivity.class);
        // A main category passes the whole CategoryEntity as the extra, while a plain tag passes
        // only its name, under a different key.
        if (mCompTagList.get(position).isCategory()) {//主分类
            intent.putExtra("category", mCompTagList.get(position));
        } else {//标签
            intent.putExtra("tag", mCompTagList.get(position).getName());
        }
        startActivity(intent);
    }


    private void initTagsRecyclerview() {
        if (mHomeTagListAdapter == null) {
            mHomeTagListAdapter = new HomeTagListAdapter(mCompTagList);
            mHomeTagListAdapter.setOnItemClickListener(this);
        }
        // The default vertical orientation is switched to horizontal for the tag strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagsRecyclerview.setLayoutManager(layoutManager);
        mTagsRecyclerview.setAdapter(mHomeTagListAdapter);

    }

    private void initSearch() {
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProjectSearchActivity.class));
            }
        });

    }
    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the grid does not fill the screen, so a short first page
        // cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(getActivity())){
                    // currPage is incremented before the request; getError rolls it back if this
                    // page fails.
                    currPage ++;
                    getProjectsByPage(currPage);
                   llWifi.setVisibility(View.GONE);
                }else{
                    // With no network the spinner is stopped as failed and currPage is not
                    // touched.
                    refreshLayout.finishLoadMore(false);
                   ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(getActivity())){
                    // Load-more is re-enabled, since setProjects turns it off after a last page.
                    // Resetting to page 1 makes setProjects replace the list rather than append to
                    // it.
                    refreshLayout.setEnableLoadMore(true);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    refreshLayout.finishRefresh(false);
                   ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ToolUtils.isOpenNetwork(getActivity())){
                    // Retry requests whatever currPage currently holds, which is 1 unless a later
                    // page was reached before the connection dropped.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }


    private void getProjectsByPage(int page) {
        presenter.getProjects(null, page, PAGE_SIZE, null, null, null,true);
    }


    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Two columns. GAP_HANDLING_NONE keeps items from being moved between columns to close
        // gaps while scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);


    }


    @Override
    public void onProjectsItemClick(int position) {
        Log.e(TAG, "project onItemClick:" + position);
        Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
        // Sends the clicked uid plus the list tail from the clicked item to the end. For example,
        // position 5 of 20 sends items 5 to 19, and the last item sends a one-element list. The
        // subList view is copied into a new ArrayList before it goes into the intent.
        intent.putExtra("modelUid", mList.get(position).getUid());
        List<ProjectShowBean> tempList;
        if (position == mList.size() - 1) {
            tempList = new ArrayList<>();
            tempList.add(mList.get(position));
        } else {
            tempList = mList.subList(position, mList.size());
        }
        intent.putParcelableArrayListExtra("projectList", new ArrayList<>(tempList));
        startActivity(intent);
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLastPage) {
        // A last page turns load-more off whichever page it was; only onRefresh turns it back on.
        if (isLastPage) {
            refreshLayout.setEnableLoadMore(false);
        }
        // currPage, not the list contents, decides whether this result is an appended page or a
        // first page and refresh.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Inserted range starts at the old size. For example, 16 existing items plus 16
                // new ones notify positions 16 to 31, so the existing rows are not rebound.
                int star = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(star, list.size());
            }
        } else {
            refreshLayout.finishRefresh();
            // Page 1 replaces the contents, and a null list is treated like an empty one, which
            // shows the empty notice.
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            if (list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvEmptynotice.setText("尚未有任何内容");
                rlEmpty.setVisibility(View.VISIBLE);
              }
            // Scrolls to the top and does a full notify, since every position may have changed.
            mRecyclerView.scrollToPosition(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> list) {
        // The list is refilled in place so the adapter's reference stays valid; list must not be
        // null or addAll throws.
        mCompTagList.clear();
        mCompTagList.addAll(list);
        mHomeTagListAdapter.notifyDataSetChanged();
    }

}
