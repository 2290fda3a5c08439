/*
 * Drives a product search screen with a keyword box, a list of past searches and rows of hot
 * searches fetched through the presenter. Submitting by the keyboard action or the search button,
 * or tapping a history or hot entry, opens GoodStaffSearchRetActivity with the keyword under
 * "search" and request code 1. Past searches live in one string kept by ToolUtils, with entries
 * joined by "₩" and the newest first. addHistroy and deleteHistroy rewrite that string and then
 * call initHistroy, which rebuilds the history views from it. When there is no network, both lists
 * stay hidden until the retry text finds a connection.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjhx.mvp.contract.SearchContract;
import com.nordelin.tjhx.mvp.presenter.SearchPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 印章商城搜片
 */
public class GoodStaffSearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View, View.OnClickListener {

    /**
     * Index of the right-hand drawable in the array from getCompoundDrawables(), which is ordered
     * left, top, right, bottom.
     */
    private static final int DRAWABLE_RIGHT = 2;

    //搜索页面
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.ll_search_keyword)
    LinearLayout llSearchKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.ll_search_history_item)
    LinearLayout llSearchHistoryItem;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.ll_search_hot_item)
    LinearLayout llSearchHotItem;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;


    /**
     * Keyword handed back by the results screen in onActivityResult.
     */
    private String search;

    private Unbinder unbinder;
    //搜索项内容
    private ArrayList<String> itemList_hot = new ArrayList<>();
    /**
     * In-memory copy of the stored history in stored order, newest first; history rows keep their
     * position in it as their tag.
     */
    private ArrayList<String> itemList_histroy = new ArrayList<>();
    /**
     * One horizontal LinearLayout per row of hot-search chips, filled in setSearchH5HelpUrl and
     * then added to llSearchHotItem in order.
     */
    private ArrayList<LinearLayout> llhot = new ArrayList<>();
    private ArrayList<LinearLayout> llhistory = new ArrayList<>();
    private ArrayList<TextView> tvList = new ArrayList<>();


    /**
     * 5dp converted to pixels once, used as the unit for chip margins and for the hot-row width
     * budget.
     */
    private int margin_5 = ConvertUtils.dp2px(5);
    /**
     * Raw "₩"-joined history string as last read from storage.
     */
    private String history;

    @Override
    public void initFragment() {
        ivBack.setOnClickListener(this);
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only the IME search action is handled; other editor actions fall through to
                // return false.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearchKeyword.getText().toString().trim();
                    // A blank or whitespace-only keyword shows a toast and is consumed without
                    // saving history or leaving the screen.
                    if (search.isEmpty()){
                        ToastUtils.showShort("请输入商品名称");
                        return true;
                    }
                    KeyboardUtils.hideSoftInput(GoodStaffSearchActivity.this);
                    // History is saved before the results screen opens, so the new entry is
                    // already stored when this screen is shown again.
                    addHistroy(search);

                    Intent intnt = new Intent(GoodStaffSearchActivity.this, GoodStaffSearchRetActivity.class);
                    intnt.putExtra("search", search);
                    startActivityForResult(intnt, 1);
                }
                return false;
            }
        });
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String seach = etSearchKeyword.getText().toString().trim();
                // The clear icon shows only while the trimmed text is non-empty, so a box holding
                // only spaces hides it.
                if (seach.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        ivSearchDelete.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvWifi.setOnClickListener(this);

        initHistroy();
        // Hot searches are requested only when a network is found; otherwise the history and hot
        // containers are hidden and the retry panel is shown.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getSearchH5HelpUrl();
            llWifiSearch.setVisibility(View.GONE);
        } else {
            llSearchHistoryItem.setVisibility(View.GONE);
            llSearchHotItem.setVisibility(View.GONE);
            llWifiSearch.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public SearchContract.Presenter setPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_goodstaffsearch;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search_delete:
                // Clearing the text also fires afterTextChanged, which hides the icon as well.
                etSearchKeyword.setText("");
                ivSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                String search = etSearchKeyword.getText().toString().trim();
                if (search.isEmpty()){
                    ToastUtils.showShort("请输入商品名称");
                    return;
                }
                // This button path does not hide the soft keyboard, unlike the IME action path.
                addHistroy(search);
                Intent intnt = new Intent(this, GoodStaffSearchRetActivity.class);
                intnt.putExtra("search", search);
                startActivityForResult(intnt, 1);
                break;
            case R.id.tv_wifi:
                // The retry re-checks the network and, if it is up, requests hot searches and
                // shows the containers that were hidden while offline.
                if (ToolUtils.isOpenNetwork(this)) {
                    presenter.getSearchH5HelpUrl();
                    llWifiSearch.setVisibility(View.GONE);
                    llSearchHistoryItem.setVisibility(View.VISIBLE);
                    llSearchHotItem.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
        }
    }


    //初始化历史搜素
    @SuppressLint("ClickableViewAccessibility")
    private void initHistroy() {
        WindowManager systemService = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(outMetrics);
        final int width = outMetrics.widthPixels;
        // Re-reads storage on each call, so the rows always match the stored string and not any
        // earlier in-memory state.
        history = ToolUtils.getSearchHistory(GoodStaffSearchActivity.this);
        itemList_histroy.clear();

        if (ToolUtils.isNotNull(history)) {
            // Splits the stored string on "₩"; for example "red₩blue" gives the rows "red" then
            // "blue".
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }
            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }

        if (itemList_histroy.size() > 0) {
            llhistory.clear();
            // Old rows are removed before rebuilding, so calling this after each add or delete
            // never duplicates rows.
            llSearchHistoryItem.removeAllViews();
            for (int i = 0; i < itemList_histroy.size(); i++) {
                String item = itemList_histroy.get(i);
                TextView itemTextView = new TextView(this);
                itemTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(28)));
                itemTextView.setBackgroundResource(R.drawable.rect_hot_search);
                itemTextView.setMaxLines(1);
                itemTextView.setEllipsize(TextUtils.TruncateAt.END);
                // The two trailing spaces keep the text apart from the delete icon placed on the
                // right.
                ToolUtils.setTextStyle(itemTextView, item + "  ", ConvertUtils.dp2px(12), "#666666");
                // The tag is the row's position in itemList_histroy, which the touch listener uses
                // to remove the right entry.
                itemTextView.setTag(i);
                itemTextView.setGravity(Gravity.CENTER_VERTICAL);
                tvList.add(itemTextView);
                itemTextView.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                itemTextView.setDuplicateParentStateEnabled(true);

                final int finalI = i;//必须要final 否则报错
                itemTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history row searches its full text again without calling
                        // addHistroy, so the stored order is unchanged.
                        etSearchKeyword.setText(itemList_histroy.get(finalI));
                        Intent intnt = new Intent(GoodStaffSearchActivity.this, GoodStaffSearchRetActivity.class);
                        intnt.putExtra("search", etSearchKeyword.getText().toString());
                        startActivityForResult(intnt, 1);
                    }
                });
                //左右drawable   setBounds  可以控制大小
                Drawable drawable = getResources().getDrawable(R.mipmap.search_del);
                // 一定要设置下面这句  否则看不到
                drawable.setBounds(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                // setCompoundDrawables uses the bounds set above, so the icon is drawn at 8dp by
                // 8dp.
                itemTextView.setCompoundDrawables(null, null, drawable, null);

                itemTextView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int index = (int) itemTextView.getTag();
                        if (itemTextView.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                            return false;
                        }
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }
                        // The delete zone is the rightmost icon width plus 12dp of right padding,
                        // so on a 300px-wide row with an 8dp icon and density 3 it starts at x =
                        // 300 - 24 - 36 = 240. Returning true consumes the event so the row's
                        // click search does not also run.
                        if (event.getX() > itemTextView.getWidth() - itemTextView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - ConvertUtils.dp2px(12)) {
                            // 执行删除操作
                            itemList_histroy.remove(index);
                            // deleteHistroy rewrites storage from the shortened list and rebuilds
                            // every row, which renumbers the tags to match the new positions.
                            deleteHistroy();
                            llSearchHistoryItem.removeView(itemTextView);
                            return true;
                        }
                        return false;
                    }
                });

                // Margins are set after addView because the LinearLayout parent replaces the plain
                // ViewGroup.LayoutParams with LinearLayout.LayoutParams, which the cast needs.
                llSearchHistoryItem.addView(itemTextView);
                ViewGroup.LayoutParams params = itemTextView.getLayoutParams();
                ((LinearLayout.LayoutParams) params).setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }
        }
    }

    //添加历史记录
    private void addHistroy(String search) {
        history = ToolUtils.getSearchHistory(GoodStaffSearchActivity.this);
        itemList_histroy.clear();
        if (ToolUtils.isNotNull(history)) {
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }

            // If the keyword is already stored, the method returns here, leaving the stored order
            // untouched and skipping the rebuild.
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (search.equals(itemList_histroy.get(i))) {
                    return;
                }
            }
        }
        String oldHistory = ToolUtils.getSearchHistory(GoodStaffSearchActivity.this);
        if (ToolUtils.isNotNull(oldHistory)) {
            StringBuilder newHistory = new StringBuilder(search).append("₩" + oldHistory);
            if (!TextUtils.isEmpty(search) && !("₩" + oldHistory + "₩").contains("₩" + search + "₩")) {
                // The stored list is capped: with more than nine old entries only the first nine
                // are kept behind the new one, giving ten in all. For example, twelve stored
                // entries plus "x" are saved as "x" followed by the first nine.
                if (oldHistory.split("₩").length > 9) {
                    String inserHistory = "";
                    for (int i = 0; i < 9; i++) {
                        inserHistory += "₩" + oldHistory.split("₩")[i];
                    }
                    inserHistory = search + inserHistory;
                    ToolUtils.setSearchHistory(inserHistory, GoodStaffSearchActivity.this);
                } else {
                    ToolUtils.setSearchHistory(newHistory.toString(), GoodStaffSearchActivity.this);

                }
            }
        } else {
            // With no stored history, the keyword alone becomes the whole stored string.
            ToolUtils.setSearchHistory(search, GoodStaffSearchActivity.this);
        }
        initHistroy();
    }

    //删除历史记录
    private void deleteHistroy() {
        // Joins the list with "₩" and no leading separator; for example ["a","b","c"] is stored as
        // "a₩b₩c", and an empty list stores "".
        if (itemList_histroy.size() > 0) {
            String delateHistory = "";
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (i == 0) {
                    delateHistory = itemList_histroy.get(i);
                } else {
                    delateHistory += "₩" + itemList_histroy.get(i);
                }

            }
            ToolUtils.setSearchHistory(delateHistory, GoodStaffSearchActivity.this);
        } else {
            ToolUtils.setSearchHistory("", GoodStaffSearchActivity.this);
        }
        initHistroy();
    }

    //成功取得热搜
    @Override
    public void setSearchH5HelpUrl(SearchH5HelpUrlBean bean) {
        WindowManager systemService = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(outMetrics);
        final int width = outMetrics.widthPixels;
        // Old hot terms are dropped so that each response replaces the list rather than adding to
        // it.
        if (itemList_hot.size() > 0) {
            itemList_hot.clear();

        }

        // The hot section is shown only when the response has at least one term.
        if (bean.getHotsearchList().size() > 0) {
            llSearchHot.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getHotsearchList().size(); i++) {
                itemList_hot.add(bean.getHotsearchList().get(i).getHotSearch());
            }
        } else {
            llSearchHot.setVisibility(View.GONE);
        }

        if (itemList_hot.size() > 0) {
            llhot.clear();
            llSearchHotItem.removeAllViews();
            LinearLayout ll = null;
            float sumMargin = 0;
            int row = 0;
            for (int i = 0; i < itemList_hot.size(); i++) {
                String item = itemList_hot.get(i);
                //超过6个字的热搜词截断显示
                if (item.length() > 6) {
                    // Only the chip text is shortened, for example "abcdefgh" to "abcdef..."; the
                    // tag and the click still use the full term from itemList_hot.
                    item = item.substring(0, 6) + "...";
                }
                float w = ToolUtils.getTextWidth(item, 12);
                // Each chip adds its text width from ToolUtils.getTextWidth plus ten margin units
                // to the row total. On a 1080px screen at density 3, margin_5 is 15px, so the
                // limit is 1080 - 450 = 630. Three chips of width 90 give 240, 480, 720, and the
                // third starts a new row whose total resets to 240.
                sumMargin = sumMargin + (w + 8 * margin_5) + 2 * margin_5;
                if (sumMargin >= (width - margin_5 * 30)) {//留出至少一个搜索词的宽度  满了换行
                    ll = new LinearLayout(this);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    llhot.add(ll);
                    sumMargin = (w + 8 * margin_5) + 2 * margin_5;
                    row++;
                } else {
                    if (row == 0 && llhot.size() == 0) {//处理第一次（行首）进入
                        ll = new LinearLayout(this);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        llhot.add(ll);
                    }
                }

                TextView itemTextView = new TextView(this);
                itemTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28)));
                itemTextView.setBackgroundResource(R.drawable.rect_hot_search);
                itemTextView.setMaxLines(1);
                itemTextView.setEllipsize(TextUtils.TruncateAt.END);
                ToolUtils.setTextStyle(itemTextView, item, ConvertUtils.dp2px(12), "#666666");
                itemTextView.setGravity(Gravity.CENTER);
                itemTextView.setTag(itemList_hot.get(i));
                itemTextView.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(22), 0);
                itemTextView.setDuplicateParentStateEnabled(true);//当父组件状态改变时，该组件状态是否随着相应变化  和和背景selector联系起来
                final int finalI = i;//必须要final 否则报错
                itemTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearchKeyword.setText(itemList_hot.get(finalI));
                        // Unlike a history tap, a hot-term tap also records the term in history
                        // before opening the results screen.
                        addHistroy(itemList_hot.get(finalI));

                        Intent intnt = new Intent(GoodStaffSearchActivity.this, GoodStaffSearchRetActivity.class);
                        intnt.putExtra("search", etSearchKeyword.getText().toString());
                        startActivityForResult(intnt, 1);
                    }
                });
                // row always indexes the last layout in llhot, because row grows by one exactly
                // when a new row layout is added.
                llhot.get(row).addView(itemTextView);
                ViewGroup.LayoutParams params = itemTextView.getLayoutParams();
                ((LinearLayout.LayoutParams) params).setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }

            // Rows are attached only after all chips are placed, in top-to-bottom order.
            for (int j = 0; j < llhot.size(); j++) {
                llSearchHotItem.addView(llhot.get(j));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 2 for request 1, refilling the box with the returned keyword
        // and placing the cursor at its end.
        if (requestCode == 1 && resultCode == 2) {
            search = data.getStringExtra("search");
            etSearchKeyword.setText(search);
            etSearchKeyword.setSelection(etSearchKeyword.getText().length());
            if ("".equals(search)) {
                ivSearchDelete.setVisibility(View.GONE);
            } else {
                ivSearchDelete.setVisibility(View.VISIBLE);
            }
            // Rebuilds history rows, since a search made on the results screen may have changed
            // the stored string.
            initHistroy();
        }
    }


}
