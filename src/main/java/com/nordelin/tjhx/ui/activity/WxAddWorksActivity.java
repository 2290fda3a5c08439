/*
 * Lets the user pick one work from a list fetched by the presenter and filtered by the search
 * text. initFragment sets up the adapter over mList and a search watcher that reruns the adapter's
 * filter. It then starts a fetch that uses the customer call when a uid extra is present and the
 * general call otherwise. getWxAvailableWorksRet replaces mList and reapplies the current search
 * text, so text typed before the data arrived still applies. Tapping an item returns it under
 * "bean" with result code 2390 and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.mvp.contract.WxAddWorksContract;
import com.nordelin.tjhx.mvp.presenter.WxAddWorksPresenter;
import com.nordelin.tjhx.ui.adapter.WxAvailableWorksAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择推广商品的作品：列出可绑定的作品（extra "uid" 为客户的，"forBoss" 为老板的），
 * 可按名称过滤，选中后以结果码 2390 返回 "bean"
 */
public class WxAddWorksActivity extends BaseActivity<WxAddWorksContract.Presenter> implements WxAddWorksContract.View {
    /**
     * Callers must compare the result code against this value, not RESULT_OK.
     */
    public static final int ADD_WORKS_RESULT_CODE = 2390;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Refilled in place by the result callback; this same instance was handed to the adapter.
     */
    private final List<WxAddWorkBean> mList = new ArrayList<>();
    private WxAvailableWorksAdapter mAdapter;
    private long mCustomerUid;

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddworks;
    }

    @Override
    public WxAddWorksContract.Presenter setPresenter() {
        return new WxAddWorksPresenter(this);
    }

    @Override
    public void initFragment() {
        // -1 marks a missing uid, so any uid of 0 or more picks the customer request; e.g. uid 15
        // calls getWxAvailableWorksCustomer(15, null).
        mCustomerUid = getIntent().getLongExtra("uid", -1);
        mAdapter = new WxAvailableWorksAdapter(mList);
        mAdapter.setOnItemClickListener(position -> {
            if (ToolUtils.isInvalidClick() || position < 0) return;
            // Reads from the adapter's showing list, not mList, so the position is taken against
            // the rows the adapter currently shows under the active filter.
            setResult(ADD_WORKS_RESULT_CODE, new Intent().putExtra("bean", mAdapter.getShowingList().get(position)));
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the filter with the trimmed text, so leading or trailing
                // spaces do not change the match.
                mAdapter.getFilter().filter(s.toString().trim());
            }
        });
        if (ToolUtils.checkNetwork(this)) {
            // The loading dialog is dismissed in getWxAvailableWorksRet; without network neither
            // the dialog nor the request starts.
            ToolUtils.showLoadingCanCancel(this);
            if (mCustomerUid >= 0) {
                presenter.getWxAvailableWorksCustomer(mCustomerUid, null);
            } else {
                presenter.getWxAvailableWorks(null, getIntent().getBooleanExtra("forBoss", false));
            }
        }
    }

    @Override
    public void getWxAvailableWorksRet(List<WxAddWorkBean> items) {
        ToolUtils.cancelDialog2();
        mList.clear();
        if (items != null) mList.addAll(items);
        // Reapplying the filter is what refreshes the shown rows after mList changes, using
        // whatever is in the search box at that moment.
        mAdapter.getFilter().filter(etSearch.getText().toString().trim());
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
