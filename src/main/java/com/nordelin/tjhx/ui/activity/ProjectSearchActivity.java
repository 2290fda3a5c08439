/*
 * Search entry screen: it reads location and filter extras from the launching intent, asks the
 * presenter for hot search words, and shows saved searches as chips in a flow layout. Picking a
 * chip, a hot word or a typed query starts ProjectSearchResultActivity with that word and the same
 * extras. History lives in two parallel structures, mHistorys and the child views of flHistory,
 * whose order must match, newest first, because addHistory trims both from the end.
 * SearchHistoryUtils stores the list after each accepted add, and clearHistory empties all three
 * together.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.ProjectSearchContract;
import com.nordelin.tjhx.mvp.presenter.ProjectSearchPresenter;
import com.nordelin.tjhx.utils.SearchHistoryUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.LinkedList;
import java.util.List;

public class ProjectSearchActivity extends BaseActivity<ProjectSearchContract.Presenter> implements ProjectSearchContract.View {

    /**
     * 最大历史记录条数
     */
    private static final int MAX_HISTORY_COUNT = 10;

    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.gl_hottest_search)
    GridLayout glHottestSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    /**
     * Saved searches, newest first, matching flHistory's children one to one; it is non-null once
     * initSearchHistory has run.
     */
    private LinkedList<String> mHistorys;
    private String mAdCode;
    private String mRemoteLngLat;
    private boolean mDaihuo;
    private long mSubordinateUid;

    @Override
    public ProjectSearchContract.Presenter setPresenter() {
        return new ProjectSearchPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsearch;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        mAdCode = intent.getStringExtra("adCode");
        mRemoteLngLat = intent.getStringExtra("remoteLngLat");
        mDaihuo = intent.getBooleanExtra("daihuo", false);
        // -1 is the value used when the launcher passed no subordinateUid, and it is forwarded
        // unchanged to the result screen.
        mSubordinateUid = intent.getLongExtra("subordinateUid", -1);
        // setHottestSearchWords is the view method that renders the hot-word list once it is
        // supplied.
        presenter.getHottestSearchWords();
        initSearchHistory();

        initSearch();
    }

    /**
     * Builds one chip per stored entry in stored order, so the chip at index i matches list index
     * i. A null result from storage is replaced with an empty list so that addHistory and
     * clearHistory can use it.
     */
    private void initSearchHistory() {
        mHistorys = SearchHistoryUtils.getInstance().get();
        if (mHistorys != null) {
            for (String history : mHistorys) {
                TextView newElement = getNewElement();
                newElement.setText(history);
                newElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a history chip reruns that exact word without calling
                        // addHistory, so its position in the list does not change.
                        gotoSearch(history);
                    }
                });
                flHistory.addView(newElement);
            }
        } else {
            mHistorys = new LinkedList<>();
        }
    }

    /**
     * 获取添加元素模板
     */
    private TextView getNewElement() {
        // Inflated with a null parent, so the XML root's layout params are not applied; the code
        // sets them explicitly just below.
        TextView newItem = (TextView) LayoutInflater.from(ProjectSearchActivity.this).inflate(R.layout.item_project_search_history, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 4.5dp left and right and 11dp top, with no bottom margin, each converted to
        // pixels for this device.
        lp.setMargins(ToolUtils.dp2px(ProjectSearchActivity.this, 4.5f), ToolUtils.dp2px(ProjectSearchActivity.this, 11), ToolUtils.dp2px(ProjectSearchActivity.this, 4.5f), 0);
        newItem.setLayoutParams(lp);
        return newItem;
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only text counts as empty and shows
                    // the prompt toast.
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectSearchActivity.this);
                        // 网络连接判断
                        if (ToolUtils.isOpenNetwork(ProjectSearchActivity.this)) {
                            gotoSearch(search);
                            addHistory(search);
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    }
                    return true;
                }
                return false;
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
                // Keeps the clear button visible only while the trimmed text is non-empty; for
                // example, typing "  " hides it.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加搜索历史
     */
    private void addHistory(final String search) {
        // Skips empty and already-saved words, so searching an existing entry again does not move
        // it to the front.
        if (TextUtils.isEmpty(search) || mHistorys.contains(search)) {
            return;
        }
        TextView newElement = getNewElement();
        newElement.setText(search);
        newElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearch(search);
            }
        });
        // The word and its chip are both inserted at index 0, which keeps mHistorys aligned with
        // flHistory's children.
        mHistorys.addFirst(search);
        flHistory.addView(newElement, 0);
        // Example: with 10 saved entries, an 11th search makes the size 11, so the oldest string
        // and the last chip are dropped together, returning the size to 10.
        if (mHistorys.size() > MAX_HISTORY_COUNT) {
            mHistorys.removeLast();
            flHistory.removeViewAt(flHistory.getChildCount() - 1);
        }
        SearchHistoryUtils.getInstance().save(mHistorys);
    }

    /**
     * 清除所有搜索历史记录
     */
    private void clearHistory() {
        // Clears memory, views and storage together so that a later addHistory starts from a
        // consistent empty state.
        mHistorys.clear();
        flHistory.removeAllViews();
        SearchHistoryUtils.getInstance().clear();
    }

    /**
     * 跳转搜索结果界面
     *
     * @param search 搜索内容
     */
    private void gotoSearch(String search) {
        // Passes on every extra read in initFragment along with the chosen word. This screen is
        // not finished, so back returns here.
        Intent intent = new Intent(this, ProjectSearchResultActivity.class);
        intent.putExtra("searchWord", search);
        intent.putExtra("adCode", mAdCode);
        intent.putExtra("remoteLngLat", mRemoteLngLat);
        intent.putExtra("daihuo", mDaihuo);
        intent.putExtra("subordinateUid", mSubordinateUid);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancel, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.btn_delete:
                // History is cleared only from the dialog's confirm callback.
                NordelinDialogs.showConfirmDialog4(this, "是否删除所有搜索记录?", null, null,() -> clearHistory());
                break;
        }
    }

    @Override
    public void setHottestSearchWords(List<String> words) {
        // A null or empty list adds nothing. Items are appended to whatever the grid already
        // holds.
        if (words != null && words.size() > 0) {
            for (final String word : words) {
                LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_project_search_hottest, null);
                TextView tvWord = item.findViewById(R.id.tv_word);
                tvWord.setText(word);
                tvWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoSearch(word);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Each item takes the next free column with weight 1, so items in a row share its
                // width equally.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                glHottestSearch.addView(item, params);
            }
        }
    }
}
