/*
 * Shows a paged, searchable list of promotion works for the phone number passed in the intent, and
 * opens a market screen or a detail screen when an item is clicked. initFragment wires the back
 * button, the refresh and load-more listeners, the list and the search box, then runs an
 * empty-keyword search as the first load. Every request goes through getProjectsByPage, which
 * sends the stored phone, the current keyword, the page and PAGE_SIZE. setProjects reads currPage
 * to decide whether the reply replaces the list or is appended to it. currPage, mSearchKeyword and
 * mList are shared by the listeners and the presenter callbacks, so currPage must be set before
 * each request, and getError replaces it with the value ToolUtils.pageAfterFailedLoad returns.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
import com.nordelin.tjhx.mvp.contract.AdOrderPlaceWorksContract;
import com.nordelin.tjhx.mvp.presenter.AdOrderPlaceWorksPresenter;
import com.nordelin.tjhx.ui.adapter.PromotionWorksAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可下单的作品
 */
public class AdOrderPlaceWorksActivity extends BaseActivity<AdOrderPlaceWorksContract.Presenter> implements AdOrderPlaceWorksContract.View, PromotionWorksAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Read once from the "phone" extra and sent unchanged with every request; getStringExtra gives
     * null when the extra is absent.
     */
    private String mPhone;

    private PromotionWorksAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and the
     * adapter notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<PromotionWorkBean> mList = new ArrayList<>();
    /**
     * Stays null if the first doSearch finds no network, so a later retry from the network bar
     * sends a null keyword.
     */
    private String mSearchKeyword;
    private static final int PAGE_SIZE = 16;
    /**
     * 1-based page of the last request: reset to 1 by refresh and search, and pre-incremented by
     * load-more.
     */
    private int currPage = 1;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        // Must be read before doSearch below so the very first request carries the phone.
        mPhone = getIntent().getStringExtra("phone");
        initRefreshLayout();
        initRecyclerview();
        initSearch();

        // The initial load takes the search path with an empty keyword, so it fetches page 1 with
        // no filter.
        doSearch("");
    }

    @Override
    public AdOrderPlaceWorksContract.Presenter setPresenter() {
        return new AdOrderPlaceWorksPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // A first page too short to fill the screen does not trigger a load-more for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //加载更多回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrderPlaceWorksActivity.this)) {
                    // Incremented before the request so setProjects sees currPage > 1 and appends;
                    // after page 1 this asks for page 2.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // No request was made and currPage was not incremented, so only the footer is
                    // ended as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //刷新回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrderPlaceWorksActivity.this)) {
                    // Clears a no-more-data flag left by an earlier last page, otherwise load-more
                    // would stay blocked after the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //网络连接超时点击事件
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ToolUtils.isOpenNetwork(AdOrderPlaceWorksActivity.this)) {
                    // Retries with currPage unchanged, so the page that was last requested or
                    // restored by getError is fetched again.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }


    /**
     * The single request path, so the phone, keyword and page size always travel together.
     */
    private void getProjectsByPage(int page) {
        presenter.getProjects(mPhone, mSearchKeyword, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new PromotionWorksAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch(){
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which runs doSearch("") and
                // reloads the unfiltered list.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AdOrderPlaceWorksActivity.this);
                    // afterTextChanged has already searched for this same text, so this asks for
                    // page 1 again with the same keyword.
                    doSearch(keyword);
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
                // Runs on every edit, so typing three characters sends three page-1 requests, one
                // per intermediate keyword.
                String keyword = etSearch.getText().toString().trim();
                if (keyword.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(keyword);
            }
        });
    }

    /**
     * The keyword is stored only when the network is up; without it, the previous keyword is kept
     * and only the network bar is shown.
     */
    private void doSearch(String keyword){
        if(ToolUtils.isOpenNetwork(this)){
            mSearchKeyword = keyword;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProjects(List<PromotionWorkBean> list, boolean isLastPage) {
        // Set before the footer is finished so the footer shows the no-more-data state instead of
        // allowing another load.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }

        // The branch is chosen by currPage, not by the page in the reply. After a load-more,
        // currPage is 2, so with 16 items already shown the 16 new ones are inserted as the range
        // starting at 16 with count 16.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                int positionStart = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(positionStart, list.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            refreshLayout.finishRefresh();
            // Cleared even when the reply is empty or null, so a search with no hits shows the
            // empty view instead of stale items.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // After a replace the list jumps back to the first item, so a new search does not open
            // mid-list.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adorderplaceworks;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on the id of the clicked child view; any other id does nothing.
        switch (view.getId()){
            case R.id.ll_promotion:
                // The whole bean is passed as an extra, which compiles only because
                // PromotionWorkBean is Serializable or Parcelable.
                startActivity(new Intent(this, AdOrderPlaceMarketActivity.class).putExtra("workBean", mList.get(position)));
                break;
            case R.id.ll_show:
                startActivity(new Intent(this, ProjectDetailActivity.class).putExtra("modelUid", mList.get(position).getWorksUid()));
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Lets ToolUtils settle both the refresh layout and the page number after a failed
        // request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
