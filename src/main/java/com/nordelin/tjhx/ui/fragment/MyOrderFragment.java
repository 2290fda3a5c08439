/*
 * Shows a paged order list for one of three order kinds, picked by the "type" extra on the hosting
 * activity's intent, with tabs that filter it by a numeric status type. initDate sets the title
 * from that kind, requests page 1 if online, builds the adapter and wires the load-more, retry,
 * find-order and tab listeners. initMap sends type, currPage and pageSize to one of three
 * presenter calls, chosen by orderType. setMyOrder either appends a load-more page or replaces the
 * list, then toggles between the list and the empty view. Changing tabs resets to page 1 and
 * refetches.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.MyOrderBean;
import com.nordelin.tjhx.mvp.contract.MyOrderContract;
import com.nordelin.tjhx.mvp.presenter.MyOrderPresenter;
import com.nordelin.tjhx.ui.activity.FindOrderActivity;
import com.nordelin.tjhx.ui.adapter.MyOrderListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:订单中心页面
 */

public class MyOrderFragment extends BaseFragment<MyOrderContract.Presenter>
        implements MyOrderContract.View, View.OnClickListener {
    /**
     * Bound in onCreateView and released in onDestroyView; the view fields are null outside that
     * span.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;
    @BindView(R.id.tv_myorder_all)
    TextView tvAll;
    @BindView(R.id.tv_myorder_pay)
    TextView tvPay;
    @BindView(R.id.tv_myorder_commit)
    TextView tvCommit;
    @BindView(R.id.tv_myorder_lose)
    TextView tvLose;
    @BindView(R.id.lv_myorder)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;


    //适配器
    private MyOrderListViewAdapter adapter;
    /**
     * Set only inside onLoadMore, and currPage exceeds 1 only after that handler runs, so the
     * load-more paths below always find it set.
     */
    private RefreshLayout refresh;
    //初始化List
    private List<MyOrderBean.BalanceDetailListBean> list = new ArrayList<>();
    //定义当前页
    private int currPage = 1;
    /**
     * Sent with each request and never changed here.
     */
    private int pageSize = 20;
    //订单筛选类型
    private int type = 0;
    /**
     * Taken from each reply and passed to FindOrderActivity when the right-hand title button is
     * tapped, so it holds the latest reply's value.
     */
    private String detailUrl;
    private String orderType;//1为淘宝,2为拼多多,其他为京东

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public void setMyOrder(MyOrderBean bean) {
        // Updated before any branch, so even an empty page refreshes the find-order URL.
        detailUrl = bean.getFindOrderUrl();
        // Unlike the message list, an empty load-more page keeps currPage raised; only getError
        // steps it back.
        if (currPage > 1) {
            refresh.finishLoadMore();
            //加载更多
            if (bean.getBalanceDetailList().size() > 0) {
                list.addAll(bean.getBalanceDetailList());
            } else {
                ToastUtils.showShort("没有数据啦");
            }

        } else {
            // For a first-page reply, clearing and pushing the old list before reassigning means
            // the tab's data is replaced, not appended.
            ToolUtils.cancelDialog2();
            list.clear();
            adapter.Updata(list, type);
            list = bean.getBalanceDetailList();
        }
        adapter.Updata(list, type);
        // The empty view and the list are swapped on every reply, so an empty first page hides the
        // refresh layout and with it further load-more.
        if (list.size() > 0) {
            //有数据
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            //无数据
            rlEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getError(Throwable throwable) {
        // A failed load-more steps currPage back so the next pull retries the same page; a failed
        // first page only closes the loading dialog.
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore();
        } else {
            ToolUtils.cancelDialog2();
        }
    }

    @Override
    public void startProgressDialog(String str) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void initDate() {
        // "1" and "2" choose the first two titles; any other value, including a missing extra,
        // falls to the third, matching initMap's dispatch.
        orderType = getActivity().getIntent().getStringExtra("type");
        if ("1".equals(orderType)) {
            tvTitle.setText("淘宝订单");
            tvRightInclude.setText("找回订单");
            tvRightInclude.setTextSize(16f);
            tvRightInclude.setVisibility(View.VISIBLE);

        } else if ("2".equals(orderType)) {
            tvTitle.setText("拼多多订单");
            tvRightInclude.setVisibility(View.GONE);

        } else {
            tvTitle.setText("京东订单");
            tvRightInclude.setVisibility(View.GONE);

        }
        // The first request goes out before the adapter is created further down, so this order
        // relies on the reply arriving after initDate returns.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        adapter = new MyOrderListViewAdapter(getActivity(), list, type, orderType);
        lv.setAdapter(adapter);
        initListener();

        // Pull-to-refresh is off; page 1 is fetched again only through the retry button or a tab
        // change.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Held for setMyOrder and getError, which finish this layout's load-more
                    // animation.
                    refresh = refreshLayout1;
                    currPage++;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout1.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    // The retry reuses the current currPage and type as they stand, without
                    // resetting them.
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        //点击找回
        tvRightInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindOrderActivity.class);
                intent.putExtra("detailUrl", detailUrl);
                startActivity(intent);
            }
        });


    }

    /**
     * The three presenter calls get the same map; only orderType decides which one is used, with
     * the same 1, 2 or other split as the title.
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        if ("1".equals(orderType)) {
            presenter.getMyTbOrder(map);
        } else if ("2".equals(orderType)) {
            presenter.getMyOrder(map);
        } else {
            presenter.getMyJDOrder(map);
        }
    }

    @Override
    public MyOrderContract.Presenter setPresenter() {
        return new MyOrderPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvLose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_myorder_all:
                changeBackgroundColor(0);
                break;
            case R.id.tv_myorder_pay:
                changeBackgroundColor(1);
                break;
            case R.id.tv_myorder_commit:
                changeBackgroundColor(2);
                break;
            case R.id.tv_myorder_lose:
                changeBackgroundColor(3);
                break;
        }
    }

    /**
     * Highlights the tapped tab and greys the rest, then refetches only if the tab differs from
     * the current type; tapping the active tab changes nothing else.
     */
    private void changeBackgroundColor(int textType) {
        TextView[] array = {tvAll, tvPay, tvCommit, tvLose};

        for (int i = 0; i < array.length; i++) {
            if (i == textType) {
                array[textType].setTextColor(getResources().getColor(R.color.selecttimecolor));
            } else {
                array[i].setTextColor(getResources().getColor(R.color.gray6));
            }
        }
        //筛选
        if (type != textType) {
            // The adapter is cleared with the old type, and type is updated only afterwards, so
            // initMap sends the new one; e.g. moving from 0 to 2 clears under 0 and requests type
            // 2, page 1.
            currPage = 1;
            list.clear();
            adapter.Updata(list, type);
            type = textType;
            if (ToolUtils.isOpenNetwork(getActivity())) {
                ToolUtils.showLodaing(getActivity());
                initMap();
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // Offline, the cleared list stays empty and the offline panel's retry will request
                // the new type.
                llWifi.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }


}
