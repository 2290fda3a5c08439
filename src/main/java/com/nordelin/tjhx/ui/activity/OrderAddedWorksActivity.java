/*
 * Shows the works already in an order with a search box, a total of works and sites, and a button
 * to add more. initFragment reads "id", "addable" and "releaser" from the intent: releaser picks
 * getOrderWorks over getOrderAddedWorks, and addable false hides the add row. The presenter
 * answers through setOrderWorks, which refills mList and recounts. Add opens OrderAddWorksActivity
 * for a result; on a reported save, onActivityResult forwards that result to this screen's caller
 * and reloads. Tapping an item opens PanoramaViewerActivity with its link and cover.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;
import com.nordelin.tjhx.mvp.contract.OrderWorksContract;
import com.nordelin.tjhx.mvp.presenter.OrderWorksPresenter;
import com.nordelin.tjhx.ui.adapter.OrderAddedWorksAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mtopsdk.common.util.MtopUtils;

public class OrderAddedWorksActivity extends BaseActivity<OrderWorksContract.Presenter>
        implements OrderWorksContract.View, OrderAddedWorksAdapter.OnItemClickListener {
    /**
     * onActivityResult reloads only when both this request code and
     * OrderAddWorksActivity.ORDER_ADD_WORKS_RESULT_CODE match.
     */
    private static final int ORDER_ADDED_WORKS_REQUEST_CODE = 2389;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_overview)
    TextView tvOverview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add_work)
    LinearLayout llAddWork;

    private List<OrderWorkBean> mList = new ArrayList<>();
    private OrderAddedWorksAdapter mAdapter;
    private long mOrderId;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        mOrderId = getIntent().getLongExtra("id", 0);
        // Defaults: addable true shows the add row, and releaser false loads the added works.
        boolean addable = getIntent().getBooleanExtra("addable", true);
        boolean releaser = getIntent().getBooleanExtra("releaser", false);

        // Only the add row is hidden; the search and list still work.
        if (!addable) llAddWork.setVisibility(View.GONE);
        initRecyclerview();
        initSearch();

        if (ToolUtils.isOpenNetwork(this)) {
            if (releaser) {
                presenter.getOrderWorks(mOrderId, null);
            } else {
                presenter.getOrderAddedWorks(mOrderId, null);
            }
        } else
            showMsg("网络连接错误");
    }

    @Override
    public OrderWorksContract.Presenter setPresenter() {
        return new OrderWorksPresenter(this);
    }

    /** 设置recyclerview样式。*/
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new OrderAddedWorksAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(MtopUtils.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /** 初始化搜索组件。*/
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchstr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(OrderAddedWorksActivity.this);
                    doSearch(searchstr);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchstr = etSearch.getText().toString().trim();
                if (searchstr.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }

                doSearch(searchstr);
            }
        });
    }

    /** 搜索。
     * @param s 要搜索的内容*/
    private void doSearch(String s) {
        mAdapter.getFilter().filter(s);
    }

    @OnClick({R.id.btn_back, R.id.tv_add_work})
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.btn_back: onBackPressed(); break;
            case R.id.tv_add_work:
                // Any nonzero id opens the add screen; a missing extra gives 0 and the tap does
                // nothing.
                if (mOrderId != 0) {
                    startActivityForResult(new Intent(this, OrderAddWorksActivity.class)
                            .putExtra("id", mOrderId), ORDER_ADDED_WORKS_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderaddedworks;
    }

    @Override
    public void setOrderWorks(List<OrderWorkBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Example: works with 2, 0 and 4 sites show 3 works and 6 sites. Searching only filters
        // the adapter and never calls this, so the totals cover the full list.
        long sites = 0;
        for (OrderWorkBean bean : list) {
            sites += bean.getSiteNum();
        }
        tvOverview.setText(String.format(Locale.CHINA, "共%d个作品 %d个站点", list.size(), sites));
    }

    @Override
    public void addOrderWorksRet() {

    }

    @Override
    public void onItemClick(int position) {
        // The item is looked up by position in mList; its link and cover URL go as the "link" and
        // "coverUrl" extras.
        startActivity(new Intent(this, PanoramaViewerActivity.class)
                .putExtra("link", mList.get(position).getWorksLink())
                .putExtra("coverUrl", mList.get(position).getCoverUrl()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the add screen without saving gives another result code and changes nothing.
        if (requestCode == ORDER_ADDED_WORKS_REQUEST_CODE && resultCode == OrderAddWorksActivity.ORDER_ADD_WORKS_RESULT_CODE) {
            // Forwarding the result with its "works" and "sites" extras tells this screen's own
            // caller about the change.
            setResult(resultCode, data);
            // The reload uses getOrderAddedWorks even when the screen was opened with releaser
            // true.
            ToolUtils.showLodaing(this);
            presenter.getOrderAddedWorks(mOrderId, null);
        }
    }
}
