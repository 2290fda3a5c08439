/*
 * Shows a list of notices fetched through the presenter and opens the tapped one in
 * NoticeDetailActivity. initDate wires the title, the back button and the list. It then either
 * requests a page of notices or, with no network, shows the offline panel, whose tvWifi button
 * retries. The presenter answers through setNotice, which appends to the list shared with the
 * adapter, or through getError, which brings the offline panel back. Both callbacks close the
 * loading dialog opened before each request.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;
import com.nordelin.tjhx.mvp.contract.NoticeContract;
import com.nordelin.tjhx.mvp.presenter.NoticePresenter;
import com.nordelin.tjhx.ui.activity.NoticeDetailActivity;
import com.nordelin.tjhx.ui.adapter.NoticeListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeFragment extends BaseFragment<NoticeContract.Presenter> implements NoticeContract.View {
    @BindView(R.id.lv_notice)
    ListView lv;
    Unbinder unbinder;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_notice_empty)
    LinearLayout llNoticeEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private NoticeListViewAdapter adapter;
    /**
     * Paging values sent with each request; nothing shown changes currPage, so every request and
     * retry asks for page 1 with 20 items.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * The same instance is given to the adapter and read by the item click handler, so a list view
     * position indexes straight into it.
     */
    private List<GetNoticeBean.NoticesListBean> list = new ArrayList<>();

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public NoticeContract.Presenter setPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class, so it follows super.onCreateView; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDate() {
        tvTitle.setText("官方公告");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adapter = new NoticeListViewAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the notice's detail link under the key "url" for NoticeDetailActivity to
                // read.
                startActivity(new Intent(getActivity(), NoticeDetailActivity.class)
                        .putExtra("url", list.get(position).getAnnouncementDetail()));
            }
        });
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            HashMap<String, String> params = new HashMap<>();
            params.put("currPage", String.valueOf(currPage));
            params.put("pageSize", String.valueOf(pageSize));
            presenter.getNotice(params);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry hides the offline panel and shows the list as soon as the request is
                // sent, before any reply. If the device is still offline, only a short toast
                // appears and the panel stays.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("currPage", String.valueOf(currPage));
                    params.put("pageSize", String.valueOf(pageSize));
                    presenter.getNotice(params);
                    llWifi.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }


    @Override
    public void getError(Throwable e) {
        // Shows the offline panel again, which leaves the tvWifi button as the way to retry.
        ToolUtils.cancelDialog2();
        llWifi.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setNotice(GetNoticeBean bean) {
        // Items are appended only when the page is non-empty and retFlag is "1", with the size
        // check first. Visibility below depends on total alone, so total 5 with retFlag "0" shows
        // the list with no new rows, while total 0 shows the empty view.
        if (bean.getNoticesList().size() > 0 && bean.getRetFlag().equals("1")) {
            list.addAll(bean.getNoticesList());
            adapter.Updata(list);
        }
        if (bean.getTotal() > 0) {
            lv.setVisibility(View.VISIBLE);
            llNoticeEmpty.setVisibility(View.GONE);
        } else {
            lv.setVisibility(View.GONE);
            llNoticeEmpty.setVisibility(View.VISIBLE);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
