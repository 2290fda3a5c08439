/*
 * Lets the user choose an order taker from a searchable list and returns the choice to the caller.
 * initFragment wires the back button, the list and the search box; every edit and every search key
 * press goes to doSearch, which asks the presenter for available takers when the network check
 * passes. The presenter answers through getAvailableTakersRet, which replaces the adapter's items,
 * and tapping a row's item view ends the screen with RESULT_OK and the taker's "uid" and "name".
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

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseAdapterV2;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.mvp.contract.AssignOrderOwnerContract;
import com.nordelin.tjhx.mvp.presenter.AssignOrderOwnerPresenter;
import com.nordelin.tjhx.ui.adapter.AvailableTakersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;

import java.util.List;

/**
 * 选择接单人
 */
public class AssignOrderTakerActivity extends BaseEditActivity<AssignOrderOwnerContract.Presenter> implements AssignOrderOwnerContract.View, BaseAdapterV2.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;

    /**
     * Holds the latest search result; click positions in onItemClick index into these items.
     */
    private AvailableTakersAdapter adapter;

    @Override
    public void initFragment() {
        // The back button is looked up directly here rather than through a bound field.
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        initRecyclerView();
        initSearch();
    }

    @Override
    public AssignOrderOwnerContract.Presenter setPresenter() {
        return new AssignOrderOwnerPresenter(this);
    }

    private void initRecyclerView() {
        adapter = new AvailableTakersAdapter();
        adapter.setOnItemClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides this button and runs
                // a search with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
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
                // Searches on every edit, so typing "abc" sends three requests: "a", "ab", "abc".
                // Text of only spaces trims to "" and hides the delete button.
                String word = etSearch.getText().toString().trim();
                if (word.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }

                doSearch(word);
            }
        });
    }

    private void doSearch(String keyword) {
        // Without a network no request is sent, and the list keeps its previous items.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getAvailableTakers(keyword);
        }
    }

    @Override
    public void getAvailableTakersRet(List<TakerBean> list) {
        // Replaces the whole list, redraws it and scrolls back to the first row.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        adapter.scrollToTop();
    }


    @Override
    public void onItemClick(View v, int position) {
        // Returns early when ToolUtils.isInvalidClick() reports true, so a rapid repeat tap cannot
        // finish twice.
        if (ToolUtils.isInvalidClick())
            return;

        // Only clicks on the row's R.id.item view select a taker.
        if (v.getId() == R.id.item) {
            // uid and name both come from the same item, so the caller gets a matching pair.
            setResult(RESULT_OK, new Intent()
                    .putExtra("uid", adapter.getItem(position).getTakerUid())
                    .putExtra("name", adapter.getItem(position).getTakerName()));
            finish();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_assignorderowner;
    }

}
