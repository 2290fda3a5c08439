/*
 * Lets the user pick works to add to an order. initFragment reads the order id, wires the list and
 * search box, and, when the network is up, asks the presenter for the works that can be added.
 * setOrderWorks refills the shared mList and seeds the checked counts, and later checkbox changes
 * arrive from the adapter through onCheckChanged. Tapping add sends the checked works' uids to
 * addOrderWorks, and addOrderWorksRet returns the last stored counts to the caller before
 * finishing.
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
import com.nordelin.tjhx.ui.adapter.OrderAddableWorksAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mtopsdk.common.util.MtopUtils;

public class OrderAddWorksActivity extends BaseActivity<OrderWorksContract.Presenter>
        implements OrderWorksContract.View, OrderAddableWorksAdapter.OnCheckChangedListener {
    /**
     * The caller reloads only when it sees this result code; the result intent carries "works" and
     * "sites" counts.
     */
    public static final int ORDER_ADD_WORKS_RESULT_CODE = 2390;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_overview)
    TextView tvOverview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter; setOrderWorks changes its contents in place rather than reassigning
     * the field, so the list handed to the adapter stays the one that holds the data.
     */
    private List<OrderWorkBean> mList = new ArrayList<>();
    private OrderAddableWorksAdapter mAdapter;
    private long mOrderId;
    /**
     * Latest totals from onCheckChanged; addOrderWorksRet sends these back as the result.
     */
    private int mCheckedWorksNum;
    private long mCheckedSitesNum;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // A missing extra gives 0, which the add button treats as no order and ignores.
        mOrderId = getIntent().getLongExtra("id", 0);
        initRecyclerview();
        initSearch();

        // Without a network the list stays empty and only a message is shown.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getOrderAvailableWorks(mOrderId);
        } else
            showMsg("网络连接错误");
    }

    @Override
    public OrderWorksContract.Presenter setPresenter() {
        return new OrderWorksPresenter(this);
    }

    /** 设置recyclerview样式。*/
    private void initRecyclerview() {
        // Created once, so a repeated call keeps the same adapter and listener.
        if (mAdapter == null) {
            mAdapter = new OrderAddableWorksAdapter(mList);
            mAdapter.setOnCheckChangedListener(this);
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
                // setText("") also fires the text watcher below when text was present, which runs
                // the same empty search.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchstr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(OrderAddWorksActivity.this);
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
                // The filter runs on every edit, so results follow the typing; whitespace-only
                // input counts as empty and hides the clear button.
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
        // Filter.filter does its work asynchronously, so the list updates after this returns.
        mAdapter.getFilter().filter(s);
    }

    @OnClick({R.id.btn_back, R.id.tv_add_work})
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.btn_back: onBackPressed(); break;
            case R.id.tv_add_work:
                // Example: checked uids 12 and 40 give "12,40," with a trailing comma; with
                // nothing checked an empty string is sent. A zero or negative id sends nothing.
                if (mOrderId > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (OrderWorkBean bean : mList) {
                        if (bean.getChecked()) {
                            builder.append(bean.getWorksUid());
                            builder.append(",");
                        }
                    }

                    presenter.addOrderWorks(mOrderId, builder.toString());
                }
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderaddworks;
    }

    @Override
    public void setOrderWorks(List<OrderWorkBean> list) {
        mList.clear();
        mList.addAll(list);

        // Starting counts come from items already marked checked, e.g. two checked works with 3
        // and 5 sites give 2 works and 8 sites.
        int checked_works_num = 0;
        long checked_sites_num = 0;
        for (OrderWorkBean bean : list) {
            if (bean.getChecked()) {
                checked_works_num += 1;
                checked_sites_num += bean.getSiteNum();
            }
        }
        // The adapter starts from the same totals that are shown here.
        mAdapter.setCheckedOverview(checked_works_num, checked_sites_num);
        // Called directly so the stored counts and summary text match the loaded data, as a later
        // checkbox change would.
        onCheckChanged(checked_works_num, checked_sites_num);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOrderWorksRet() {
        showMsg("保存成功");
        // The extras use the counts last stored by onCheckChanged, not a recount of mList.
        setResult(ORDER_ADD_WORKS_RESULT_CODE, new
                Intent().putExtra("works", mCheckedWorksNum).putExtra("sites", mCheckedSitesNum));
        finish();
    }

    @Override
    public void onCheckChanged(int checked_works_num, long checked_sites_num) {
        mCheckedWorksNum = checked_works_num;
        mCheckedSitesNum = checked_sites_num;
        // Locale.CHINA keeps the number formatting the same whatever the device locale.
        tvOverview.setText(String.format(Locale.CHINA, "已选%d个作品 %d个站点", checked_works_num, checked_sites_num));
    }
}
