/*
 * Lists the authorizers of one works item, identified by the "modelUid" intent extra, and lets the
 * user filter them by keyword, remove one, or toggle single authorized items. Every load goes
 * through doSearch, which checks the network, remembers the keyword in mSearchKeyword and asks the
 * presenter. The presenter answers through getWorksAuthorizersRet and removeWorksAuthorizerRet,
 * which change mList in place and notify the adapter built on it. Pull-to-refresh, the no-network
 * retry link and a RESULT_OK return from AuthorizerAddActivity all reload with the last remembered
 * keyword.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.AuthorizeItemBean;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.mvp.contract.AuthorizationMgtContract;
import com.nordelin.tjhx.mvp.presenter.AuthorizationMgtPresenter;
import com.nordelin.tjhx.ui.adapter.AuthorizationMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权管理
 *
 */

public class AuthorizationMgtActivity extends BaseEditActivity<AuthorizationMgtContract.Presenter>
        implements AuthorizationMgtContract.View, AuthorizationMgtAdapter.OnItemClickListener {

    /**
     * Given rlEmpty as its empty view in initRecyclerview.
     */
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    private AuthorizationMgtAdapter mAdapter;
    /**
     * Passed to the adapter's constructor and kept as the one list for this screen: responses
     * clear and refill it in place, and row positions from the adapter are used directly as
     * indices into it.
     */
    private List<WorksAuthorizerBean> mList = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Works id from the "modelUid" extra, -1 when the extra is absent. It is sent with every
     * presenter call and passed on to AuthorizerAddActivity.
     */
    private long mWorksUid;

    /**
     * Keyword of the last request actually sent. It changes only when doSearch passes its network
     * check, so it stays null if the first load happens offline.
     */
    private String mSearchKeyword;

    /**
     * onActivityResult reloads only when this code comes back together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * The works id is read first because the closing doSearch("") uses it. initRecyclerview must
     * run before any result arrives, since getWorksAuthorizersRet notifies mAdapter.
     */
    @Override
    public void initFragment() {
        mWorksUid = getIntent().getLongExtra("modelUid", -1);

        initRefreshLayout();
        initRecyclerview();
        initSearch();
        doSearch("");
    }

    @Override
    public int gerResId() {
        return R.layout.activity_authorizationmgt;
    }

    @Override
    public AuthorizationMgtContract.Presenter setPresenter() {
        return new AuthorizationMgtPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_new_authorization})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped before the view id is checked.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_new_authorization:
                // Started for a result so that a successful add triggers a reload in
                // onActivityResult.
                startActivityForResult(new Intent(this, AuthorizerAddActivity.class)
                        .putExtra("modelUid", mWorksUid), REQUEST_CODE);
                break;

            default:
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Pull-down refresh only, with no paging: each response replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online, it reloads with the last keyword and getWorksAuthorizersRet later
                // finishes the refresh indicator. Offline, no request is sent, so the refresh is
                // finished here as failed.
                if (ToolUtils.isOpenNetwork(AuthorizationMgtActivity.this)) {
                    doSearch(mSearchKeyword);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        // Retry link in the no-network banner. It behaves like a refresh but has no indicator to
        // finish.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AuthorizationMgtActivity.this)) {
                    doSearch(mSearchKeyword);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void initRecyclerview() {
        // Creates the adapter only once, so a second call keeps the same instance and listener.
        if (mAdapter == null) {
            mAdapter = new AuthorizationMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);// 不添加更新动画
        mRecyclerView.setEmptyView(rlEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged below, which hides this button
                // again and reloads with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key hides the keyboard and searches the trimmed text, returning
                // true to consume the action. The text watcher has already searched on each edit,
                // so this repeats the same keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AuthorizationMgtActivity.this);
                    doSearch(searchStr);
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
                // Runs on every edit, so each keystroke sends a request. The delete button shows
                // only for non-empty trimmed text: "  " hides it and searches with "".
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(searchStr);
            }
        });
    }

    /**
     * When offline it only shows the banner and leaves mSearchKeyword unchanged, so a later
     * refresh repeats the last keyword that was actually sent.
     */
    private void doSearch(String searchStr) {
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = searchStr;
            presenter.getWorksAuthorizers(mWorksUid, mSearchKeyword);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWorksAuthorizersRet(List<WorksAuthorizerBean> list) {
        // Stops the refresh indicator whether or not this load came from a pull. A null list is
        // treated as empty, which leaves the empty view showing.
        refreshLayout.finishRefresh();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeWorksAuthorizerRet(int position) {
        // position is the index that onItemClick handed to presenter.removeWorksAuthorizer.
        // notifyItemRemoved updates only that row.
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        // A negative position means there is no row, so the click is ignored.
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Shows a cancelable loading dialog. The row index travels with the authorizer uid
                // so the reply can remove that exact row.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.removeWorksAuthorizer(position,
                            mWorksUid, mList.get(position).getAuthorizerUid());
                }
                break;

            default:
        }
    }

    @Override
    public void onSwitchClick(int position, @NonNull AuthorizeItemBean bean, Switch swhVR) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // The item's current isSelected state decides the call: a selected item is
            // unauthorized, an unselected one is authorized. The Switch is handed to the presenter
            // together with the bean.
            if (bean.isSelected()) {
                presenter.unauthorizeWorksItem(bean, swhVR, mWorksUid, mList.get(position).getAuthorizerUid());
            } else {
                presenter.authorizeWorksItem(bean, swhVR, mWorksUid, mList.get(position).getAuthorizerUid());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK finish of the add screen reloads the list. A plain back press returns
        // without reloading.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            doSearch(mSearchKeyword);
        }
    }
}
