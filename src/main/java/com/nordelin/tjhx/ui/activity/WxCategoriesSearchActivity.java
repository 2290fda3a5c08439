/*
 * A category search screen that runs a query on every text edit and on the keyboard's search
 * action, shows the results in a vertical list, and hands the tapped result back to the caller.
 * initFragment wires the list and the listeners. Each query goes through doSearch, which calls the
 * presenter only when the network check passes. The presenter's answer comes back through
 * searchWxCategoriesRet, which swaps in the new list. onItemClick then reads the tapped entry from
 * that latest list and returns its "cats" and "desc" extras with RESULT_OK.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;
import com.nordelin.tjhx.mvp.contract.WxCategoriesSearchContract;
import com.nordelin.tjhx.mvp.presenter.WxCategoriesSearchPresenter;
import com.nordelin.tjhx.ui.adapter.WxCategoriesSearchAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class WxCategoriesSearchActivity extends BaseEditActivity<WxCategoriesSearchContract.Presenter>
    implements WxCategoriesSearchContract.View, WxCategoriesSearchAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Replaced wholesale by each search result rather than edited in place. onItemClick indexes
     * into it, so it must match what was last handed to the adapter through setData.
     */
    private List<WxCategorySearchBean> mList = new ArrayList<>();
    private WxCategoriesSearchAdapter mAdapter;

    @Override
    public void initFragment() {
        // The adapter must exist before any search can complete, because searchWxCategoriesRet
        // calls mAdapter directly.
        initRecyclerView();
        initSearch();
        etSearch.requestFocus();
    }

    @Override
    public WxCategoriesSearchContract.Presenter setPresenter() {
        return new WxCategoriesSearchPresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new WxCategoriesSearchAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which hides this button again and
                // sends a search for the empty string.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        // search when the keyboard's search action is pressed
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString().trim();
                    // The keyboard is hidden before searching so the results list is not covered.
                    KeyboardUtils.hideSoftInput(WxCategoriesSearchActivity.this);
                    doSearch(s);
                    return true;
                }
                return false;
            }
        });
        // search again on every text change
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so whitespace-only input counts as empty: "  " hides the
                // delete button, while " ab " becomes "ab" and shows it.
                String s = etSearch.getText().toString().trim();
                if (s.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Runs on every edit, including down to empty, so typing "abc" sends the queries
                // "a", "ab" and "abc" in turn.
                doSearch(s);
            }
        });
    }

    private void doSearch(String s){
        // Without a network nothing is sent, and the list keeps showing the previous results.
        if (ToolUtils.checkNetwork(this)) {
            presenter.searchWxCategories(s);
        }
    }

    @Override
    public void searchWxCategoriesRet(List<WxCategorySearchBean> list) {
        mList = list;
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Returns early whenever ToolUtils.isInvalidClick() reports true, so no result is set.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (position >= 0) {
            // These keys are what WxCategoriesSelectorActivity.onActivityResult reads. It takes
            // "cats" as a parcelable ArrayList of Cat and "desc" as a String, and ignores the
            // result if either is missing.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("cats", mList.get(position).getCats())
                    .putExtra("desc", mList.get(position).getCats_desc())
            );
            finish();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wxcategoriessearch;
    }
}
