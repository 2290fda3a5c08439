package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;
import com.nordelin.tjhx.mvp.contract.SearchSuggestContract;
import com.nordelin.tjhx.mvp.presenter.SearchSuggestPresenter;
import com.nordelin.tjhx.ui.adapter.SearchSuggestionsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想：输入时列出联想词，选中或提交后以结果码 8 返回 "keyword"
 */
public class SearchSuggestActivity extends BaseActivity<SearchSuggestContract.Presenter> implements SearchSuggestContract.View {
    public static final int SEARCH_RESULT_CODE = 8;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private final List<SearchSuggestionBean> mList = new ArrayList<>();
    private SearchSuggestionsAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_searchsuggest;
    }

    @Override
    public SearchSuggestContract.Presenter setPresenter() {
        return new SearchSuggestPresenter(this);
    }

    @Override
    public void initFragment() {
        mAdapter = new SearchSuggestionsAdapter(mList);
        mAdapter.setOnItemClickListener(position -> {
            if (position >= 0) back(mList.get(position).getWord());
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
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    presenter.getSearchSuggestions(keyword);
                }
            }
        });
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                back(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void back(String keyword) {
        setResult(SEARCH_RESULT_CODE, new Intent().putExtra("keyword", keyword));
        finish();
    }

    @Override
    public void getSearchSuggestionsRet(String keyword, List<SearchSuggestionBean> suggestions) {
        // answers to an older keyword are dropped
        if (!keyword.equals(etSearch.getText().toString().trim())) return;
        mList.clear();
        if (suggestions != null) mList.addAll(suggestions);
        mAdapter.setKeywordHead(keyword);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        onBackPressed();
    }
}
