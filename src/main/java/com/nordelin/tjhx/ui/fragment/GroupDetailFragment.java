/*
 * Shows one member's team income: a header with avatar, nickname and total, above a paged list of
 * order rows that the presenter loads. initDate reads memberId from the host activity's intent,
 * attaches the adapter to the shared list and, when online, requests page 1; when offline it shows
 * the offline panel instead. The load-more and retry handlers reuse initMap, which writes
 * memberId, currPage and pageSize into one shared map before calling presenter.getGroupDetail.
 * Results arrive in setGroupDetail or getError, and both branch on currPage to tell a first load
 * from a later page.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GroupReturnBean;
import com.nordelin.tjhx.bean.callback.OrderListBean;
import com.nordelin.tjhx.mvp.contract.GroupContract;
import com.nordelin.tjhx.mvp.presenter.GroupDetailPresenter;
import com.nordelin.tjhx.ui.adapter.TodayProfitListViewAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupDetailFragment extends BaseFragment<GroupContract.Presenter> implements View.OnClickListener, GroupContract.View {


    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;
    @BindView(R.id.fragment_groupdetail_iv_head)
    ImageView fragmentGroupdetailIvHead;
    @BindView(R.id.fragment_groupdetail_tv_name)
    TextView fragmentGroupdetailTvName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.fragment_group_tv_price)
    TextView fragmentGroupTvPrice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reads from list; after a first page list points at the response's list, so each result
     * pushes the current reference through Updata.
     */
    private TodayProfitListViewAdapter adapter;
    private String memberId;
    /**
     * Rows shown so far: a first page replaces the reference with the response list, and later
     * pages append to it.
     */
    private List<OrderListBean> list = new ArrayList<>();
    /**
     * The same map is reused for every request; initMap overwrites its three keys each time.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * 1-based page index; it is raised before a load-more and lowered again when that page fails
     * or comes back empty, so the next attempt asks for the same page.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Set by the refresh and load-more callbacks so setGroupDetail and getError can call
     * finishLoadMore on a page past the first.
     */
    private RefreshLayout refresh;

    public static GroupDetailFragment newInstance() {
        return new GroupDetailFragment();
    }

    @Override
    public void initDate() {
        tvTitleInclude.setText("团队收入");

        // If the extra is absent, memberId stays null and is still put into the request map.
        memberId = getActivity().getIntent().getStringExtra("memberId");

        adapter = new TodayProfitListViewAdapter(getActivity(), list);
        lvList.setAdapter(adapter);


        if (ToolUtils.isOpenNetwork(getActivity())) {
            // The loading dialog stays up until setGroupDetail or getError calls cancelDialog2 for
            // this first page.
            ToolUtils.showLodaing(getActivity());
            initMap(memberId, currPage, pageSize);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // Listeners are attached in both branches, so the retry text works when the screen opens
        // offline.
        initListener();

    }

    private void initListener() {
        ivBackInclude.setOnClickListener(this);
        //内容不满一页时不启用加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // With pull-down refresh disabled, the OnRefreshListener below does not fire from a pull
        // while this setting stays false.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                GroupDetailFragment.this.refresh = refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Resetting to page 1 sends setGroupDetail down its first-page branch, which
                    // replaces the list.
                    currPage = 1;
                    list.clear();
                    initMap(memberId, currPage, pageSize);
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    refresh = refreshlayout;
                    // The page advances before the request: from page 2 it asks for page 3, and an
                    // error or an empty result steps it back to 2.
                    currPage++;
                    initMap(memberId, currPage, pageSize);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retry clears the rows and requests currPage as it stands, with the loading
                    // dialog shown.
                    list.clear();
                    ToolUtils.showLodaing(getActivity());
                    initMap(memberId, currPage, pageSize);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }


            }
        });
    }

    /**
     * Paging values go in as strings: page 2 with size 20 becomes "2" and "20".
     */
    private void initMap(String memberId, int currPage, int pageSize) {
        map.put("memberId", memberId);
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));

        presenter.getGroupDetail(map);

    }

    @Override
    public GroupContract.Presenter setPresenter() {
        return new GroupDetailPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_groupdetail;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void getError(Throwable e) {
        // A failed later page rolls currPage back and ends the footer animation as failed; a
        // failed first page only closes the loading dialog.
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore(false);
        } else {
            ToolUtils.cancelDialog2();
        }
    }

    @Override
    public void setGroupDetail(GroupReturnBean groupReturnBean) {

        // Header fields are refreshed on every response, later pages included.
        GlideUtils.loadImageViewASBitmap(getActivity(), groupReturnBean.getHeadFace(), fragmentGroupdetailIvHead, R.mipmap.empty_null, R.mipmap.empty_null);

        fragmentGroupTvPrice.setText("¥" + groupReturnBean.getTeamReturns());
        fragmentGroupdetailTvName.setText(groupReturnBean.getNickName());

        if (currPage > 1) {
            // An empty later page means no more rows: the index rolls back and a toast is shown.
            if (groupReturnBean.getTeamReturnsList().size() == 0) {
                currPage--;
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(groupReturnBean.getTeamReturnsList());
            }
            // Ends the load-more footer as successful, whether or not rows were added.
            refresh.finishLoadMore(true);
        } else {
            ToolUtils.cancelDialog2();
            // The old rows are cleared and pushed to the adapter before list is repointed at the
            // response list, which later pages then append to.
            list.clear();
            adapter.Updata(list);
            list = groupReturnBean.getTeamReturnsList();

        }
        adapter.Updata(list);
        // The empty panel and the list are chosen from the server's count, parsed by str2int, not
        // from the list size; a count of "0" shows the empty panel.
        if (ToolUtils.str2int(groupReturnBean.getCount()) > 0) {
            llEmpty.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        }


    }
}
