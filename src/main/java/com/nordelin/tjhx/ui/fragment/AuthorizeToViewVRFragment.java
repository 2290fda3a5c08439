/*
 * Lets the user pick one item from a paged, searchable list and authorize it for another user,
 * returning the result to the calling activity. initDate reads the target user's uid and name from
 * the host intent, sets up the list, refresh layout and search box, then loads page one. doSearch
 * restarts paging at page 1, and pulling up asks for the next page. setProjects replaces or
 * appends depending on currPage, while getError rolls the page back after a failed load-more. A
 * confirmed item tap sends the chosen item to the presenter, and authorizeWorksItemRet returns the
 * outcome as JSON and closes the activity.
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
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewVRContract;
import com.nordelin.tjhx.mvp.presenter.AuthorizeToViewVRPresenter;
import com.nordelin.tjhx.ui.adapter.AuthorizeToViewVRAdapter;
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
import java.util.Locale;

public class AuthorizeToViewVRFragment extends BaseFragment<AuthorizeToViewVRContract.Presenter> implements
        AuthorizeToViewVRContract.View,
        AuthorizeToViewVRAdapter.OnItemClickListener {


    /**
     * Page size sent with every page request.
     */
    private static final int PAGE_SIZE = 16;
    public static final int RESULT_CODE_AUTH_VR = 120;
    /**
     * Passed unchanged as the third argument of each authorize request.
     */
    private static final long AUTHORIZE_ITEM_ID_VIEW = 1;
    private AuthorizeToViewVRAdapter mAdapter;
    /**
     * Keyword of the last search that passed the network check; load-more and refresh reuse it so
     * every page belongs to the same search.
     */
    private String mSearchKeyword;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private List<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Target user's id from the "uid" extra, -1 when the extra is absent; sent with each authorize
     * request.
     */
    private long mUserUid;
    private String mUsername;

    /**
     * 1-based number of the page last requested; setProjects reads it to tell a fresh load (1)
     * from a load-more (greater than 1).
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorizetoviewvr;
    }

    @Override
    public void initDate() {
        mUserUid = getActivity().getIntent().getLongExtra("uid", -1);
        mUsername = getActivity().getIntent().getStringExtra("name");
        initRecyclerview();

        initRefreshLayout();

        initSearch();

        // doSearch repeats the same network check, so without a network the first load is skipped
        // entirely.
        if (ToolUtils.checkNetwork(getContext())) {
            doSearch(null);
        }

    }

    @Override
    public AuthorizeToViewVRContract.Presenter setPresenter() {
        return new AuthorizeToViewVRPresenter(this);
    }

    /**
     * 初始化refreshlayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the list does not fill the screen, and it is the only path
        // that moves past page 1.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // currPage is raised before the request so setProjects sees it above 1 and
                    // appends; getError lowers it again if this load fails.
                    getProjectsByPage(++currPage);
                } else {
                    // With no network nothing is requested, so the load is finished as failed at
                    // once and currPage is left as it was.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Refresh restarts from page 1 through doSearch with the current keyword.
                    doSearch(mSearchKeyword);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }


    /**********************搜索********************************/

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AuthorizeToViewVRAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchName = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(getActivity());
                    doSearch(searchName);
                    return true;
                } else {
                    return false;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchName = etSearch.getText().toString().trim();
                if (searchName.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }

                doSearch(searchName);
            }
        });
    }

    private void doSearch(String keyword) {
        if (ToolUtils.checkNetwork(getContext())) {
            this.mSearchKeyword = keyword;
            // Clearing the no-more-data flag lets load-more work again for the new search, even if
            // the previous search reached its last page.
            refreshLayout.setNoMoreData(false);
            // Resetting to 1 makes setProjects treat the answer as a replacement rather than an
            // append.
            currPage = 1;
            getProjectsByPage(currPage);
        }
    }

    private void getProjectsByPage(int page) {
        presenter.getProjects(mSearchKeyword, page, PAGE_SIZE);
    }


    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLastPage) {
        // Once the presenter reports the last page, load-more is switched off until the next
        // doSearch clears the flag.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }

        // 大于第一页，则为加载更多
        if (currPage > 1) {//加载更多
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Only the new rows are announced: with 16 items shown and 16 more arriving,
                // positions 16 to 31 are inserted.
                int startPosition = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(startPosition, list.size());
            }
        } else {//刷新
            refreshLayout.finishRefresh();
            // A fresh load drops every earlier page and, when the result is non-empty, scrolls
            // back to the top.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (llm != null) {
                    llm.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void authorizeWorksItemRet(ProjectShowBean bean) {
        CustomAuthMessageBean.CustomAuthMessage message = new CustomAuthMessageBean.CustomAuthMessage();
        // The uid is sent as text; name, cover and detail link are copied as they are, and the
        // message goes back as JSON under the "data" extra with RESULT_OK.
        message.modelUid = String.valueOf(bean.getUid());
        message.name = bean.getModelName();
        message.cover = bean.getCoverUrl();
        message.detailLink = bean.getDetailLink();

        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", GsonUtils.toJson(message)));
        requireActivity().finish();
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed load-more rolls the page back: with pages 1 and 2 shown, load-more asks
        // for page 3 and fails, so currPage returns to 2 and the next pull asks for 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            currPage--;
        }
        // Both indicators are finished as failed, since the error does not say which kind of
        // request it belongs to.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    @Override
    public void onItemClick(int position) {
        if (ToolUtils.isInvalidClick() || position < 0) return;
        final ProjectShowBean bean = mList.get(position);
        // Nothing is sent until the user confirms; on confirm a loading indicator is shown and the
        // request carries the item, mUserUid and AUTHORIZE_ITEM_ID_VIEW.
        NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", String.format(Locale.CHINA, "确认授权该作品给%s查看", mUsername),
                null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(getContext());
                        // The whole bean is looked up from mList when the item is tapped, not
                        // when the dialog is confirmed.
                        presenter.authorizeWorksItem(bean, mUserUid, AUTHORIZE_ITEM_ID_VIEW);
                    }
                });
    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

}
