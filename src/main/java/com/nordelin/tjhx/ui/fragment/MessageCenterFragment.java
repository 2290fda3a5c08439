/*
 * Shows a paged message list that the presenter fills, with pull-to-refresh and load-more handled
 * by a SmartRefreshLayout. initDate builds the adapter over the shared list and wires the
 * listeners. If the network is up, it shows a loading dialog and asks for page 1; otherwise it
 * swaps the list area for the offline panel. Every later request comes from the refresh, load-more
 * or retry handler, each of which sets currPage before calling initMap. Replies land in setMessage
 * or getError, which use currPage to tell a load-more reply from a first-page reply, stop the
 * matching animation and roll currPage back when a page brings nothing.
 */
package com.nordelin.tjhx.ui.fragment;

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
import com.nordelin.tjhx.bean.callback.MessageCenterBean;
import com.nordelin.tjhx.mvp.contract.MessageCenterContract;
import com.nordelin.tjhx.mvp.presenter.MessageCenterPresenter;
import com.nordelin.tjhx.ui.adapter.MessageCenterListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:消息中心页面
 */

public class MessageCenterFragment extends BaseFragment<MessageCenterContract.Presenter>
        implements MessageCenterContract.View, View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRight;
    @BindView(R.id.lv_messagecenter)
    ListView lv;
    @BindView(R.id.iv_message_cir)
    ImageView ivCir;
    @BindView(R.id.tv_message_all)
    TextView tvAll;
    @BindView(R.id.tv_message_del)
    TextView tvDel;
    @BindView(R.id.ll_message_del)
    LinearLayout llDel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_todaypro_empty)
    LinearLayout llEmpty;



    //适配器
    private MessageCenterListViewAdapter adapter;
    /**
     * Stored by the refresh and load-more listeners, so it stays null until the user first pulls;
     * currPage only rises above 1 inside onLoadMore, which sets this first.
     */
    private RefreshLayout refresh;

    //初始化List
    private List<MessageCenterBean.MessageListBean> list = new ArrayList<>();

    //定义当前页
    private int currPage = 1;
    /**
     * Sent with every request; the retry handler sets it back to 20.
     */
    private int pageSize = 20;
    //回调
    @Override
    public void setMessage(MessageCenterBean bean) {
        // A retMsg equal to this fixed text marks an empty result and takes the else branch, which
        // never touches the list.
        if (!bean.getRetMsg().equals("没有数据")) {
            if (currPage > 1) {
                // An empty load-more page undoes the increment made in onLoadMore, so the next
                // pull asks for the same page again; e.g. currPage 3 with zero items drops back to
                // 2.
                if (bean.getMessageList().size()==0){
                    currPage--;
                }
                refresh.finishLoadMore(true);
                //加载更多
                if (bean.getMessageList().size() == 0){
                    ToastUtils.showShort("没有数据啦");
                }else {
                    list.addAll(bean.getMessageList());
                }

            } else {
                //刷新
                System.out.println("刷新>>>>>>>>>>>"+refresh);
                if (refresh != null) {
                    refresh.finishRefresh();

                }
                // A first-page reply closes the loading dialog opened by initDate or the retry
                // handler.
                ToolUtils.cancelDialog2();
                // The old items are cleared and pushed to the adapter before the field is pointed
                // at the server's list, so a refresh replaces the data instead of appending to it.
                list.clear();
                adapter.Updata(list);
                list = bean.getMessageList();
            }
            // Both branches end here, so the adapter is always handed the list object the field
            // currently holds.
            adapter.Updata(list);
        } else {
            //没数据
            ToolUtils.cancelDialog2();
            // With no data past page 1, the page count is stepped back the same way as for an
            // empty page above.
            if (currPage > 1) {
                currPage--;
                refresh.finishLoadMore(true);
                ToastUtils.showShort("没有数据咯");
            } else if (refresh != null) {
                refresh.finishRefresh();
            }
        }
    }
    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        // A failed load-more steps currPage back so the failed page is asked for again; a failed
        // first page only stops the refresh, marked as unsuccessful.
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore(false);
        } else if (refresh != null) {
            refresh.finishRefresh(false);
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
        return R.layout.fragment_messagecenter;
    }

    @Override
    public void initDate() {
        tvTitle.setText("消息中心");
        tvRight.setTextColor(getResources().getColor(R.color.gray3));

        adapter = new MessageCenterListViewAdapter(getActivity(), list);
        lv.setAdapter(adapter);

        initListener();

        // Offline at start, no request is sent and the offline panel replaces the list until
        // tvWifi is tapped.
        if (ToolUtils.isOpenNetwork(getActivity())){
            ToolUtils.showLodaing(getActivity());
            initMap();
        }else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reads currPage and pageSize at call time, so callers must set currPage before calling it.
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.getMessage(map);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivCir.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvDel.setOnClickListener(this);

        // Load-more does not fire while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(true);
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Kept so that setMessage and getError can later stop this same layout's
                // animation.
                refresh=refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())){
                    // currPage is raised before the request; the reply handlers lower it again on
                    // an empty page or an error.
                    currPage++;
                    initMap();
                }else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }


            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh=refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())){
                    // A refresh always starts again from page 1, so setMessage takes its replace
                    // path.
                    currPage = 1;
                    initMap();
                }else {
                    refresh.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())){
                    ToolUtils.showLodaing(getActivity());
                    // The retry restarts paging from the first page, then hides the offline panel
                    // and shows the list.
                    currPage=1;
                    pageSize=20;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });



    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back_include:
                // Only the back button is handled; the other views registered in initListener
                // reach this switch with no matching case.
                getActivity().finish();
                break;
        }
    }

    @Override
    public MessageCenterContract.Presenter setPresenter() {
        return new MessageCenterPresenter(this);
    }

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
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
        // Must run after super.onDestroyView; unbinding a second time throws, as the binding's
        // unbind shows.
        unbinder.unbind();
    }
}
