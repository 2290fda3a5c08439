/*
 * Shows a list of online customer-service entries and copies an entry's number when it is tapped.
 * initDate sets the title and back button, attaches the adapter to the shared list, and requests
 * the data through the presenter when a network is available; otherwise it shows the no-network
 * layout, whose retry tap repeats the request. setOnlineService appends the results and closes the
 * loading dialog, while getError closes the dialog and swaps in the no-network layout.
 */
package com.nordelin.tjhx.ui.fragment;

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
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;
import com.nordelin.tjhx.mvp.contract.OnlineServiceContract;
import com.nordelin.tjhx.mvp.presenter.OnlineServicePresenter;
import com.nordelin.tjhx.ui.adapter.OnlineListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineServiceFragment extends BaseFragment<OnlineServiceContract.Presenter> implements OnlineServiceContract.View {


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.lv_onlineservice)
    ListView lv;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    Unbinder unbinder;
    private OnlineListViewAdapter adapter;
    /**
     * Shared with the adapter and the item click handler, so an index here matches a row of lv.
     */
    private List<OnlineServiceBean.ListBean> list = new ArrayList<>();


    public static OnlineServiceFragment newInstance() {
        return new OnlineServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onlineservice;
    }


    @Override
    public void setOnlineService(OnlineServiceBean bean) {
        // Only a non-empty result is appended and pushed to the adapter; an empty one leaves the
        // rows unchanged, and the dialog is closed either way.
        if (bean.getList().size() > 0) {
            list.addAll(bean.getList());
            adapter.Updata(list);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void initDate() {
        tvTitle.setText("在线客服");
        // The back arrow finishes the host activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adapter = new OnlineListViewAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        // Without a network, no request is made and lv is hidden behind the no-network layout.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getOnlineService();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }

        // Retry repeats the request behind a loading dialog and shows lv again; without a network
        // it only shows a toast.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    presenter.getOnlineService();
                    llWifi.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        // Tapping a row hands that entry's number to ToolUtils.copyCode.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToolUtils.copyCode(getActivity(), list.get(position).getNumber());
            }
        });

    }

    /**
     * Any failure closes the dialog and shows the no-network layout, whose retry tap sends the
     * request again.
     */
    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        llWifi.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public OnlineServiceContract.Presenter setPresenter() {
        return new OnlineServicePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view inflated by the base class; onDestroyView
        // releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
