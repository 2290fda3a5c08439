/*
 * Lets the user pick one item from a searchable, pull-to-refresh list and authorize it for another
 * user, then hands the result back to the calling activity. initDate reads the target user's name
 * and phone from the host activity's intent, sets up the list, refresh layout and search box, and
 * runs a first search with a null keyword. Searches go through the presenter, which answers with
 * setProjects or getError. A confirmed item tap asks the presenter to authorize that item, and
 * authorizeWorksItemRet returns the outcome as JSON and closes the activity.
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
import com.nordelin.tjhx.bean.callback.PCAuthResultBean;
import com.nordelin.tjhx.bean.callback.SliceModelBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewPCContract;
import com.nordelin.tjhx.mvp.presenter.AuthorizeToViewPCPresenter;
import com.nordelin.tjhx.ui.adapter.AuthorizeToViewPCAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthPcMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AuthorizeToViewPCFragment extends BaseFragment<AuthorizeToViewPCContract.Presenter> implements
        AuthorizeToViewPCContract.View,
        AuthorizeToViewPCAdapter.OnItemClickListener {


    private static final int PAGE_SIZE = 16;
    public static final int RESULT_CODE_AUTH_PC = 121;
    private AuthorizeToViewPCAdapter mAdapter;
    /**
     * Keyword of the last search that passed the network check; pull-to-refresh repeats the search
     * with it, so it may be null (first load) or empty (cleared box).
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


    /**
     * Backing list shared with the adapter by reference; it is only cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the same instance.
     */
    private List<SliceModelBean> mList = new ArrayList<>();
    /**
     * Read from the host intent's "phone" extra and sent with each authorize request; null when
     * the extra is absent.
     */
    private String mUserPhone;
    /**
     * Name put into the confirm dialog text, read from the "name" extra.
     */
    private String mUsername;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorizetoviewpc;
    }

    @Override
    public void initDate() {
        mUsername = getActivity().getIntent().getStringExtra("name");
        mUserPhone = getActivity().getIntent().getStringExtra("phone");

        // The adapter and refresh layout must be set up before the first search, because its
        // answer arrives in setProjects, which uses both.
        initRecyclerview();

        initRefreshLayout();

        initSearch();

        doSearch(null);

    }

    @Override
    public AuthorizeToViewPCContract.Presenter setPresenter() {
        return new AuthorizeToViewPCPresenter(this);
    }


    /**
     * 初始化refreshlayout
     */
    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled: each answer is one whole list that replaces the old
        // one, so there are no further pages to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network no request is sent, so the refresh is finished as failed at
                // once instead of leaving the spinner running.
                if (ToolUtils.isOpenNetwork(getContext())) {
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
        // The adapter is created once and reused, so a second call only rebinds a new layout
        // manager and the same adapter to the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new AuthorizeToViewPCAdapter(mList);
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
                // setText also fires the TextWatcher added below, which hides the button and
                // searches with the empty keyword before the explicit doSearch call runs.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false lets any other
                // action get its default handling.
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
                // Each edit searches at once with the trimmed text, e.g. typing "ab " sends "ab";
                // the delete button shows only while that trimmed text is non-empty.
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
        // When the network check fails nothing is sent and mSearchKeyword keeps its old value, so
        // a later refresh repeats the last search actually sent.
        if (ToolUtils.checkNetwork(getContext())) {
            this.mSearchKeyword = keyword;
            presenter.getProjects(this.mSearchKeyword);
        }
    }


    @Override
    public void setProjects(List<SliceModelBean> list) {
        //刷新
        refreshLayout.finishRefresh();
        // finishRefresh above stops a running pull-to-refresh spinner; null or empty results then
        // leave the list empty rather than keeping old items.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // Jumps back to the top only when there is something to show, so each new search starts at
        // its first result.
        if (mList.size() > 0) {
            LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (llm != null) {
                llm.scrollToPositionWithOffset(0, 0);
            }
        }

    }

    @Override
    public void authorizeWorksItemRet(PCAuthResultBean bean) {
        CustomAuthPcMessageBean.CustomAuthPcMessage message = new CustomAuthPcMessageBean.CustomAuthPcMessage();
        message.detailLink = bean.getLink();
        // The numeric authorization id is turned into text, and the message is passed back as JSON
        // under the "data" extra with RESULT_OK.
        message.authorizationId = String.valueOf(bean.getAuthorizationId());

        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", GsonUtils.toJson(message)));
        requireActivity().finish();
    }

    @Override
    public void getError(Throwable throwable) {
        // Marks the refresh as failed; the list keeps whatever it showed before.
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void onItemClick(int position) {
        // Returns early when ToolUtils.isInvalidClick() reports true or the position lies outside
        // mList, so the lookup below stays in range.
        if (ToolUtils.isInvalidClick() || position < 0 || position >= mList.size()) return;
        final SliceModelBean item = mList.get(position);
        // Nothing is sent until the user confirms; on confirm a loading indicator is shown and the
        // item's uid goes out with mUserPhone.
        NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", String.format(Locale.CHINA, "确认授权该作品给%s查看", mUsername),
                null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(getContext());
                        // The item is taken from mList when it is tapped, not when the dialog is
                        // confirmed.
                        presenter.authorizeWorksItem(item.getUid(), mUserPhone);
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
