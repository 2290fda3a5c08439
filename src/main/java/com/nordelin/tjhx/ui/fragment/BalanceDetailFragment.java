/*
 * Shows the balance history in a ListView. initDate builds the adapter on the fragment's own list
 * and then, if the network is open, shows a loading dialog and requests the first page from the
 * presenter. setBalanceDetail cancels the dialog and, on success, refills the list and passes it
 * to the adapter; getError only cancels the dialog.
 */
package com.nordelin.tjhx.ui.fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;
import com.nordelin.tjhx.mvp.contract.BalanceDetailContract;
import com.nordelin.tjhx.mvp.presenter.BalanceDetailPresenter;
import com.nordelin.tjhx.ui.adapter.BalanceDetailListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 余额明细
 */
public class BalanceDetailFragment extends BaseFragment<BalanceDetailContract.Presenter> implements BalanceDetailContract.View {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.lv_balance_detail)
    ListView lvBalanceDetail;

    /**
     * Shared with the adapter; it is final and refilled in place rather than replaced.
     */
    private final List<BalanceDetailBean.BalanceDetailListBean> list = new ArrayList<>();
    private BalanceDetailListViewAdapter adapter;

    public static BalanceDetailFragment newInstance() {
        return new BalanceDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balancedetail;
    }

    @Override
    public BalanceDetailContract.Presenter setPresenter() {
        return new BalanceDetailPresenter(this);
    }

    @Override
    public void initDate() {
        tvTitle.setText("余额明细");
        ivBack.setOnClickListener(v -> getActivity().finish());
        // The adapter must exist before the request, because setBalanceDetail updates it.
        adapter = new BalanceDetailListViewAdapter(getActivity(), list);
        lvBalanceDetail.setAdapter(adapter);
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            HashMap<String, String> map = new HashMap<>();
            // Only page 1 is requested in this fragment.
            map.put("currPage", "1");
            presenter.getBalanceDetail(map);
        }
    }

    @Override
    public void setBalanceDetail(BalanceDetailBean bean) {
        ToolUtils.cancelDialog2();
        // Null-safe check: a missing return flag is treated as failure and shows the returned
        // message.
        if (!BaseBean.RET_FLAG_SUCCESS.equals(bean.getRetFlag())) {
            showMsg(bean.getRetMsg());
            return;
        }
        // A success without a list keeps the entries already shown.
        if (bean.getBalanceDetailList() == null) return;
        list.clear();
        list.addAll(bean.getBalanceDetailList());
        adapter.Updata(list);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
    }
}
