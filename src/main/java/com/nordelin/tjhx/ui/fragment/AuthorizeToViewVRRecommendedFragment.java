/*
 * Lists works page by page in a pull-to-refresh list, filters them by a search keyword, and
 * returns the chosen work to the calling activity. initDate reads the uid and name extras from the
 * hosting activity's intent, sets up the list, refresh layout and search box, and runs a first
 * search when the network check passes. Every search, refresh and load-more ends in
 * presenter.getProjects, and the presenter answers through setProjects or getError. These share
 * currPage and mSearchKeyword, so a load-more always continues the last search. Confirming a row
 * sends the work back as JSON under "data" with RESULT_OK and finishes the activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewVRRecommendedContract;
import com.nordelin.tjhx.mvp.presenter.AuthorizeToViewVRRecommendedPresenter;
import com.nordelin.tjhx.ui.adapter.AuthorizeToViewVRRecommendedAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权给客户查看VR的作品列表Fragment
 */
public class AuthorizeToViewVRRecommendedFragment extends BaseFragment<AuthorizeToViewVRRecommendedContract.Presenter>
        implements AuthorizeToViewVRRecommendedContract.View, AuthorizeToViewVRRecommendedAdapter.OnItemClickListener {

    public static final int RESULT_CODE_AUTH_VR = 0x78;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Declared final and handed to the adapter once; setProjects only clears or appends to it and
     * then notifies the adapter.
     */
    private final List<FootmarkBean> mList = new ArrayList<>(); // RecyclerView   list
    private static final int PAGE_SIZE = 16;
    /**
     * Starts at 1. doSearch resets it to 1, onLoadMore raises it before the request, and getError
     * lowers it again when a load-more fails, so it names the last page that loaded.
     */
    private int currPage = 1;    //当前请求的页码
    /**
     * Null for the first load and empty after clearing. It changes only when doSearch passes its
     * network check, and every later page request reuses it.
     */
    private String mSearchKeyword;  //当前所搜关键词
    private long mUserUid;  //用户Uid
    private String mUsername;   //用户name
    private AuthorizeToViewVRRecommendedAdapter mAdapter;
    private final static long AUTHORIZE_ITEM_ID_VIEW = 1L; // 查看

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorizetoviewvr;
    }

    @Override
    public void initDate() {
        // Without these extras the uid is -1 and the name is null; the name appears in the confirm
        // dialog text.
        mUserUid = getActivity().getIntent().getLongExtra("uid", -1);
        mUsername = getActivity().getIntent().getStringExtra("name");
        // The adapter and refresh layout are set up before the first search, because the answer
        // reaches setProjects, which uses both.
        initRecyclerview();
        initRefreshLayout();
        initSearch();
        if (ToolUtils.checkNetwork(getContext())) {//初始网络监测加载
            doSearch(null);
        }
    }

    @Override
    public AuthorizeToViewVRRecommendedContract.Presenter setPresenter() {
        return new AuthorizeToViewVRRecommendedPresenter(this);
    }

    private void initRefreshLayout(){
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载更多完成显示更多数据
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // currPage is raised before the call, and getError lowers it again if this
                    // page fails, so the next pull asks for the same page.
                    getProjectsByPage(++currPage);
                } else {
                    // No request was sent, so currPage stays as it is and only the load-more
                    // animation is ended as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    doSearch(mSearchKeyword);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void initRecyclerview(){
        // The adapter is created once and kept, so a later call reattaches the same adapter and
        // list.
        if (mAdapter == null) {
            mAdapter = new AuthorizeToViewVRRecommendedAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager mllm = new LinearLayoutManager(getContext());
        mllm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mllm);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch(){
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
                // Only the keyboard search action is consumed; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key  = etSearch.getText().toString().trim();
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(getActivity());
                    doSearch(key);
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
                String key  = etSearch.getText().toString().trim();
                // The clear button shows only while the trimmed text is non-empty, so text made
                // only of spaces keeps it hidden.
                if (key.length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
                // Each text change starts a new page-1 search with the trimmed text.
                doSearch(key);
            }
        });
    }

    /**
     * 搜索
     * @param keyword 关键词
     */
    private void doSearch(String keyword) {
        // Without network nothing changes: the old keyword, page and no-more-data flag all stay as
        // they were.
        if (ToolUtils.checkNetwork(getContext())) {
            mSearchKeyword = keyword;
            // Clears the end flag that an earlier search may have set in setProjects, so load-more
            // works again for the new results.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
        }
    }

    private void getProjectsByPage(int page) {
        // The keyword always comes from mSearchKeyword, so pages after the first continue the
        // search that doSearch last stored.
        presenter.getProjects(mSearchKeyword, page, PAGE_SIZE);
    }

    @Override
    public void setProjects(List<FootmarkBean> list, boolean isEnd) {
        // Once set, load-more stays off until doSearch clears the flag for a new search.
        if (isEnd)
            refreshLayout.setNoMoreData(true);  //总页数小于当前页 说明到底了
        // currPage above 1 means this answers a load-more, so rows are appended. Otherwise it
        // answers a search or refresh, and the list is replaced.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0)
                ToastUtils.showShort("没有数据啦");
            else {
                // Example: with 16 rows shown and 16 new ones, positionStart is 16, and rows 16 to
                // 31 are reported as inserted.
                int positionStart = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(positionStart, list.size());
            }
        } else {
            refreshLayout.finishRefresh();
            mList.clear();
            if (list != null && list.size() > 0)
                mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // Scrolls back to the first row, so a new result set is seen from the top even if the
            // old list was scrolled down.
            if (mList.size() > 0) {//滚到顶部
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager != null)
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * 授权客户查看VR作品结果回调
     */
    @Override
    public void authorizeWorksItemRet(FootmarkBean selectItem) {
        // Builds the same result as the confirm click in onItemClick: the work's uid as text, its
        // name, cover and detail link. These are sent as JSON under "data" with RESULT_OK before
        // the activity finishes.
        CustomAuthMessageBean.CustomAuthMessage auth = new CustomAuthMessageBean.CustomAuthMessage();
        auth.modelUid = String.valueOf((selectItem.getUid()));
        auth.name = selectItem.getModelName();
        auth.cover = selectItem.getCoverUrl();
        auth.detailLink = selectItem.getDetailLink();

        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", GsonUtils.toJson(auth)));
        requireActivity().finish();
    }

    @Override
    public void getError(Throwable throwable) {
        // The layout state tells which request failed. Loading means a load-more, whose earlier
        // ++currPage is undone: a failed page 3 sets currPage back to 2. Any other state is
        // treated as a page-1 request.
        if (refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * 授权点击效果
     */
    @Override
    public void onItemClick(int position) {
        // Clicks are ignored when ToolUtils.isInvalidClick() returns true or when the position is
        // negative.
        if(!ToolUtils.isInvalidClick() && position >= 0){
            final FootmarkBean selectItem = mList.get(position);
            NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示","确认分享该作品给"+ mUsername + "查看",
                    null, new NordelinDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirmClick() {
                            // The row is read from mList when the dialog opened, not when the
                            // user confirms.
                            CustomAuthMessageBean.CustomAuthMessage auth = new CustomAuthMessageBean.CustomAuthMessage();
                            auth.modelUid = String.valueOf((selectItem.getUid()));
                            auth.name = selectItem.getModelName();
                            auth.cover = selectItem.getCoverUrl();
                            auth.detailLink = selectItem.getDetailLink();

                            // The caller receives RESULT_OK with the work as JSON under "data",
                            // and finishing closes the activity that hosts this fragment.
                            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", GsonUtils.toJson(auth)));
                            requireActivity().finish();
                        }
                    });
        }
    }
}
