/*
 * Loads the goods that can be bound and lets the user pick several of them, returning the picks to
 * the caller. initFragment wires the adapter and the search box. It then asks the presenter for
 * page 1 of a customer's goods when a non-negative "uid" extra is present, or otherwise for the
 * general list with the "forBoss" flag. The presenter answers through getWxAvailableGoodsRet.
 * mList is the adapter's backing list: the response callback refills it and the search filter
 * narrows what is shown from it. Confirm hands the adapter's checked items back under result code
 * 555.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.mvp.contract.WxBindableGoodsContract;
import com.nordelin.tjhx.mvp.presenter.WxBindableGoodsPresenter;
import com.nordelin.tjhx.ui.adapter.WxBindableGoodsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要推广的商品：列出可绑定的商品（extra "uid" 为客户的，"forBoss" 为老板的），
 * 多选后以结果码 555 返回 "list"
 */
public class WxBindableGoodsActivity extends BaseActivity<WxBindableGoodsContract.Presenter> implements WxBindableGoodsContract.View {
    public static final int BINDABLE_GOODS_RESULT_CODE = 555;
    /**
     * Only page 1 is requested with this size, so one load asks for up to 100 goods.
     */
    private static final int PAGE_SIZE = 100;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private final List<BindingProductBean> mList = new ArrayList<>();
    private WxBindableGoodsAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_wxbindablegoods;
    }

    @Override
    public WxBindableGoodsContract.Presenter setPresenter() {
        return new WxBindableGoodsPresenter(this);
    }

    @Override
    public void initFragment() {
        mAdapter = new WxBindableGoodsAdapter(mList);
        // Confirm is enabled whenever getCheckedList returns non-null, which is the same test
        // onClick uses before returning a result.
        mAdapter.setOnCheckedChangedListener(checked -> tvConfirm.setEnabled(mAdapter.getCheckedList() != null));
        tvConfirm.setEnabled(false);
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
                // Every edit re-filters with the trimmed text, so leading or trailing spaces do
                // not change the match.
                mAdapter.getFilter().filter(s.toString().trim());
            }
        });
        // Without a network no request is sent and no loading dialog is shown, so the list stays
        // empty.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // -1 is the default when no "uid" extra was passed. Any value of 0 or more selects the
            // customer request, so uid 0 still goes to getWxAvailableGoodsCustomer.
            long customerUid = getIntent().getLongExtra("uid", -1);
            if (customerUid >= 0) {
                presenter.getWxAvailableGoodsCustomer(customerUid, 1, PAGE_SIZE);
            } else {
                presenter.getWxAvailableGoods(1, PAGE_SIZE, getIntent().getBooleanExtra("forBoss", false));
            }
        }
    }

    @Override
    public void getWxAvailableGoodsRet(List<BindingProductBean> items) {
        ToolUtils.cancelDialog2();
        mList.clear();
        if (items != null) mList.addAll(items);
        // The current search text is run through the filter again, so rows that arrive after the
        // user typed are shown already narrowed.
        mAdapter.getFilter().filter(etSearch.getText().toString().trim());
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                ArrayList<BindingProductBean> checked = mAdapter.getCheckedList();
                if (checked == null) {
                    showMsg("请选择商品");
                    return;
                }
                // Callers must check for code 555 here, not RESULT_OK.
                setResult(BINDABLE_GOODS_RESULT_CODE, new Intent().putParcelableArrayListExtra("list", checked));
                finish();
                break;
        }
    }
}
