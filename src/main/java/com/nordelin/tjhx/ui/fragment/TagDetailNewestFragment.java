/*
 * Shows a paged two-column grid of projects for the tag taken from the host activity's intent,
 * loading one more page from the presenter whenever the user reaches the end. initDate sets up the
 * listeners and the list, reads the tag and requests page 1 if the network is up; replies arrive
 * through setProjects or getError. currPage links these steps: load-more raises it before sending
 * and getError lowers it when a later page fails. Unlike TagDetailHottestFragment, the last-page
 * flag is obeyed on every page and a failed first page changes nothing on screen.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TagDetailNewestFragment extends BaseFragment<HomeProjectsContract.Presenter>  implements HomeProjectsContract.View, HomeProjectListAdapter.OnItemClickListener {
    private static final String TAG = "TagNewestFragment";

    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private HomeProjectListAdapter mAdapter;

    /**
     * Projects requested per page; page 2 with this size asks for the second block of 16.
     */
    public final static int PAGE_SIZE = 16;
    /**
     * Projects loaded so far, appended page by page; the adapter shows this list and a tap sends
     * it to the detail screen.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    private int currPage = 1; //默认是1

    private String mTag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initProjectsRecyclerview();

        // Must be set before the first request below, since getProjectsByPage sends mTag; a
        // missing "tag" extra leaves it null.
        mTag = getActivity().getIntent().getStringExtra("tag");

        // Offline, no request is made and the retry bar is shown; its tap handler requests
        // currPage, which is still 1.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    /**
     * Only a failed later page is handled: the footer ends as failed and currPage goes back, e.g.
     * from 4 to 3, so the next scroll asks for 4 again. A failure on page 1 leaves the screen as
     * it is.
     */
    @Override
    public void getError(Throwable e) {
        if (currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage--;
        }
    }

    /**
     * currPage tells the two cases apart: above 1 the page is appended, at 1 mList is replaced and
     * either the grid or the empty notice is shown.
     */
    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLastPage) {
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // Load-more is turned off as soon as any page reports it is the last, so no further
            // request is made.
            if (isLastPage) {
                refreshLayout.setEnableLoadMore(false);
            }
            // An empty later page adds nothing and only shows a toast; the footer has already been
            // ended as successful.
            if (list == null || list.size() == 0) { //没有数据了
                ToastUtils.showShort("没有数据啦");
            } else {
                mList.addAll(list);
            }
        } else {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            // A last page turns load-more off.
            if (isLastPage) {
                refreshLayout.setEnableLoadMore(false);
            }
            if(list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else {
                tvEmptynotice.setText("没有更多内容了");
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
        // The adapter holds mList, so it must be told to redraw after it changes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startProgressDialog(String s) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setHotTopTags(List<CategoryEntity> tags) {

    }



    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);   //关闭Refresh下拉刷新Header
        refreshLayout.setEnableScrollContentWhenLoaded(true);   //加载完成时是否支持列表滚动
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);///是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // currPage is raised before sending so setProjects sees a value above 1 and
                // appends.
                getProjectsByPage(++currPage);
                llWifi.setVisibility(View.GONE);
            } else {
                // Ends the footer as failed without a request; currPage is not raised.
                refreshlayout.finishLoadMore(false);
                ToastUtils.showShort("网络连接超时");
            }
        });
        tvWifi.setOnClickListener(view -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // Retries currPage instead of the next page.
                getProjectsByPage(currPage);
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void getProjectsByPage(int page) {
        // Sends the tag, page and PAGE_SIZE with the other filters null; false as the last
        // argument is where TagDetailHottestFragment sends true.
        presenter.getProjects(null, page, PAGE_SIZE, null, null, mTag,false);
    }

    private void initProjectsRecyclerview() {

        // The adapter is made once and reused, so it stays attached to the same mList across view
        // rebuilds.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e(TAG, "project onItemClick:" + position);
        Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
        // The position comes straight from the adapter and indexes mList; the uid and the full
        // list are passed as extras.
        intent.putExtra("modelUid", mList.get(position).getUid());
        intent.putParcelableArrayListExtra("projectList", mList);
        startActivity(intent);
    }

}
