/*
 * Shows a paged two-column grid of projects for the tag passed in the host activity's intent,
 * asking the presenter for a further page each time the user scrolls to the end. initDate wires
 * the load-more and retry listeners and the list, reads the tag, and requests page 1 if the
 * network is up; the presenter answers through setProjects or getError. currPage is shared by all
 * these paths: load-more raises it before the request and getError lowers it again when a later
 * page fails. mList backs the adapter and is also the list handed to the detail screen on a tap.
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

public class TagDetailHottestFragment extends BaseFragment<HomeProjectsContract.Presenter>  implements HomeProjectsContract.View, HomeProjectListAdapter.OnItemClickListener {
    private static final String TAG = "TagHottestFragment";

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
     * Number of projects asked for per request; together with currPage it picks the slice the
     * presenter fetches.
     */
    public final static int PAGE_SIZE = 16;
    /**
     * Every project loaded so far, in page order; the adapter was built over this list, and it is
     * cleared only when page 1 arrives.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();

    /**
     * Raised before a load-more request is sent, so it already holds the new page when the answer
     * comes back.
     */
    private int currPage = 1; //默认是1

    private String mTag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects ;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initProjectsRecyclerview();

        // Read before the first request because getProjectsByPage sends mTag; with no "tag" extra
        // in the intent this is null and that null is sent.
        mTag = getActivity().getIntent().getStringExtra("tag");

        // Without network nothing is requested and the retry bar is shown; tapping tvWifi later
        // asks for currPage, still 1.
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
     * Undoes the step taken by load-more: a failed page 3 sets currPage back to 2, so the next
     * scroll asks for 3 again. A failure on page 1 leaves no list to show, so the retry bar
     * appears.
     */
    @Override
    public void getError(Throwable e) {
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages after the first are appended, and an empty one only brings a toast; page 1 replaces
     * mList and chooses between the grid and the empty notice. Here isLastPage is acted on only
     * for page 1.
     */
    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLastPage) {
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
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
            if(isLastPage) {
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
        // The adapter was given mList, so it is told to redraw after each change to that list.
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


    /**
     * Pull-to-refresh is off, so new data comes only from load-more at the bottom, and load-more
     * stays off while the content does not fill the screen.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // Pre-increment: setProjects and getError see currPage > 1 and treat the answer as
                // a later page.
                getProjectsByPage(++currPage);
                llWifi.setVisibility(View.GONE);
            } else {
                // Ends the loading footer as failed without sending anything; currPage is left as
                // it was.
                refreshlayout.finishLoadMore(false);
                ToastUtils.showShort("网络连接超时");
            }
        });
        tvWifi.setOnClickListener(view -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // Asks for currPage again rather than the next page; the bar is shown after page 1
                // could not be loaded, so this is normally page 1.
                getProjectsByPage(currPage);
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void getProjectsByPage(int page) {
        // Only the tag filter, the page and PAGE_SIZE are set; the other filters stay null, and
        // this fragment passes true as the last argument where TagDetailNewestFragment passes
        // false.
        presenter.getProjects(null, page, PAGE_SIZE, null, null, mTag, true);
    }

    private void initProjectsRecyclerview() {

        // Created only once, so a rebuilt view reattaches the same adapter and mList to the new
        // RecyclerView.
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
          Log.e(TAG,"project onItemClick:"+ position);
        Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
        // position indexes mList directly; the tapped item's uid and the whole list go to the
        // detail screen as extras.
        intent.putExtra("modelUid", mList.get(position).getUid());
        intent.putParcelableArrayListExtra("projectList", mList);
        startActivity(intent);
    }

}
