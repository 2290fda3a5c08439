/*
 * Runs a search screen: a keyword box with clear and search actions, a wrapped grid of stored
 * history chips, a wrapped grid of hot-search chips and a WebView help page. Every search path
 * opens SearchResultActivity with the keyword as the "search" extra under request code 1. History
 * is held as one string of entries joined by "₩", read and written through ToolUtils; addHistroy
 * and deleteHistroy rewrite that string and then call initHistroy, which rebuilds the history
 * chips from it. Hot keywords and the help URL arrive from the presenter in setSearchH5HelpUrl,
 * requested when the fragment is shown or the retry text is tapped while a network is present.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjhx.mvp.contract.SearchContract;
import com.nordelin.tjhx.mvp.presenter.SearchPresenter;
import com.nordelin.tjhx.ui.activity.SearchResultActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.SlideScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 搜索Fragment
 **/

public class SearchFragment extends BaseFragment<SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.ll_search_history_item)
    LinearLayout llSearchHistory;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.ll_search_hot_item)
    LinearLayout llSearchHot;
    @BindView(R.id.iv_search_pic)
    ImageView ivSearchPic;
    @BindView(R.id.ssv_search)
    SlideScrollView ssvSearch;
    @BindView(R.id.wv_search)
    WebView wvSearch;
    @BindView(R.id.ll_search_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_search_hot)
    LinearLayout llHot;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.rel_search_search)
    RelativeLayout llSearchSearch;
    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Keyword last handed back by SearchResultActivity; the click handlers work on their own local
     * copies instead.
     */
    private String search;
    private ArrayList<String> itemList_hot = new ArrayList<>();
    /**
     * Mirror of the stored history string split on "₩", in stored order; each history chip's tag
     * and click index point into this list, so it must match the chips on screen.
     */
    private ArrayList<String> itemList_histroy = new ArrayList<>();
    /**
     * Row containers for chips, one horizontal LinearLayout per visual line; cleared and refilled
     * on each layout pass, then added in order to the matching parent.
     */
    private ArrayList<LinearLayout> llhot = new ArrayList<>();
    private ArrayList<LinearLayout> llhistory = new ArrayList<>();
    private ArrayList<TextView> tvList = new ArrayList<>();
    private String history;
    /**
     * 5dp converted to pixels once; chip spacing, chip width budget and the wrap threshold are all
     * multiples of it.
     */
    private int margin_5 = ConvertUtils.dp2px(5);
    /**
     * Index of the right-hand slot in the array from getCompoundDrawables, which is ordered left,
     * top, right, bottom.
     */
    private static final int DRAWABLE_RIGHT = 2;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void initDate() {
        // 取消按钮
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchKeyword.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });
        // 搜索按钮
        tvSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected with a toast instead of
                // starting a search.
                String search = etSearchKeyword.getText().toString().trim();
                if (search.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                } else {
                    // The keyword is recorded before the result screen opens, so the history grid
                    // already holds it when the user comes back.
                    addHistroy(search);
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class).putExtra("search", search);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // 键盘按钮
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false and
                // is left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearchKeyword.getText().toString().trim();
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                        // Returning true on empty input marks the action as consumed.
                        return true;
                    }
                    KeyboardUtils.hideSoftInput(getActivity());
                    addHistroy(search);
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class).putExtra("search", search);
                    startActivityForResult(intent, 1);
                    return false;
                }
                return false;
            }
        });
        // 搜索框
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so a box holding
                // only spaces keeps it hidden.
                if (etSearchKeyword.getText().toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        // 网络恢复后重新加载
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry refetches hot keywords and the help URL only when a network is present,
                // swapping the offline panel for the normal content; otherwise the panel stays and
                // a toast reports the timeout.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    presenter.getSearchH5HelpUrl();
                    llWifiSearch.setVisibility(View.GONE);
                    wvSearch.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        ssvSearch.setOnScrollChanged(new SlideScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The search bar slides up with the scroll: at t = 0 its top margin is 130dp, at t
                // = 110dp it reaches 20dp, and past that it stays pinned at 20dp, so the two
                // branches meet without a jump.
                if (t <= ConvertUtils.dp2px(110)) {
                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) llSearchSearch.getLayoutParams();
                    lps.topMargin = ConvertUtils.dp2px(130) - t;
                    llSearchSearch.setLayoutParams(lps);
                } else {
                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) llSearchSearch.getLayoutParams();
                    lps.topMargin = ConvertUtils.dp2px(20);
                    llSearchSearch.setLayoutParams(lps);
                }
            }
        });
        // Runs after all listeners are set, so chips built here can use the keyword box.
        initHistroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown change acts: with a network it refetches presenter data and
        // shows content, without one it hides the WebView and both chip sections and shows the
        // offline panel.
        if (!hidden) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                presenter.getSearchH5HelpUrl();
                llWifiSearch.setVisibility(View.GONE);
                wvSearch.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.VISIBLE);
                llHot.setVisibility(View.VISIBLE);
            } else {
                wvSearch.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                llHot.setVisibility(View.GONE);
                llWifiSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 处理历史记录
     */
    private void initHistroy() {
        // Screen width in pixels is the budget for wrapping chips into rows.
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // Always reloads from storage, so callers change the stored string first and then call
        // this to redraw.
        history = ToolUtils.getSearchHistory(getActivity());
        itemList_histroy.clear();
        if (ToolUtils.isNotNull(history)) {
            // Splitting on "₩" yields entries in stored order, which addHistroy writes newest
            // first.
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }
        // Existing chips and rows are dropped before rebuilding, so repeated calls never stack
        // duplicate chips.
        if (itemList_histroy.size() > 0) {
            llhistory.clear();
            llSearchHistory.removeAllViews();
            int id = 0;
            float lineWidth = 0;

            for (int i = 0; i < itemList_histroy.size(); i++) {
                String clubName = itemList_histroy.get(i);
                // Labels over six characters are cut for display, e.g. "abcdefgh" shows as
                // "abcdef..."; the list keeps the full text.
                if (clubName.length() > 6) {
                    clubName = clubName.substring(0, 6) + "...";
                }
                // Chip width is the text width plus 8 margins, and each chip adds 2 more margins
                // of spacing to the running line width.
                float w = ToolUtils.getTextWidth(clubName, 12) + margin_5 * 8;
                lineWidth += w + margin_5 * 2;
                // The first chip always opens row 0; a later chip opens a new row once the running
                // width reaches the screen width minus 30 margins. With a 1080px screen and 15px
                // margins the limit is 630px, so chips adding 200px each fill a row with three,
                // and the fourth starts a row whose width restarts at 200.
                if (id == 0 && (llhistory.size() == 0)) {
                    LinearLayout ll = new LinearLayout(getActivity());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    llhistory.add(ll);
                } else {
                    if (lineWidth >= width - margin_5 * 30) {
                        id += 1;
                        LinearLayout ll = new LinearLayout(getActivity());
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        llhistory.add(ll);
                        lineWidth = w + margin_5 * 2;
                    }
                }

                final TextView tv = new TextView(getActivity());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28));
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.rect_hot_search);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // Two spaces follow the label, ahead of the delete icon on the right.
                ToolUtils.setTextStyle(tv, clubName + "  ", ConvertUtils.dp2px(12), "#666666");
                // Tag holds the index into itemList_histroy, read back by the touch listener to
                // remove that entry.
                tv.setTag(i);
                tv.setGravity(Gravity.CENTER);
                tvList.add(tv);
                tv.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(12), 0);
                tv.setDuplicateParentStateEnabled(true);
                // Row index and list index are captured per chip for the listeners below.
                final int finalId = id;
                final int finalI = i;
                // 点击历史记录，开始搜索
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full stored entry, not the shortened label, goes into the box and is
                        // sent as the keyword; addHistroy isn't called because the entry is
                        // already stored.
                        etSearchKeyword.setText(itemList_histroy.get(finalI));
                        Intent intent = new Intent(getActivity(), SearchResultActivity.class).putExtra("search", etSearchKeyword.getText().toString());
                        startActivityForResult(intent, 1);
                    }
                });
                // setCompoundDrawables draws the icon at the bounds it already has, so 8dp-square
                // bounds are set first.
                Drawable drawable = getResources().getDrawable(R.mipmap.search_del);
                drawable.setBounds(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                tv.setCompoundDrawables(null, null, drawable, null);
                // 点击删除图标，删除历史记录
                tv.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int position = (Integer) tv.getTag();
                        // Chips without a right-hand icon, and every event other than the finger
                        // lifting, pass through unconsumed, so normal clicks still reach the click
                        // listener.
                        if (tv.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                            return false;
                        }
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }

                        // A release inside the right-hand strip, covering the icon and the right
                        // padding, deletes the entry. Returning true consumes the release, so the click
                        // listener does not also start a search.
                        if (event.getX() > tv.getWidth() - tv.getTotalPaddingRight()) {
                            // The list is edited first; deleteHistroy then writes it back and
                            // rebuilds all chips through initHistroy.
                            itemList_histroy.remove(position);
                            deleteHistroy();
                            // the rows were rebuilt and may now be fewer
                            if (finalId < llhistory.size()) {
                                llhistory.get(finalId).removeView(tv);
                            }
                            return true;
                        }
                        return false;
                    }
                });
                // The cast on the next line works because LinearLayout converts plain ViewGroup
                // params into its own type during addView, so margins can only be set after the
                // chip is added.
                llhistory.get(id).addView(tv);
                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lps.setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }
            // Rows join the history container only after every chip is placed, in row order.
            for (int i = 0; i < llhistory.size(); i++) {
                llSearchHistory.addView(llhistory.get(i));
            }
        }
    }

    /**
     * 添加历史记录
     */
    private void addHistroy(String search) {
        // Returns early, with no write and no redraw, when the keyword already equals a stored
        // entry.
        history = ToolUtils.getSearchHistory(getActivity());
        itemList_histroy.clear();
        if (ToolUtils.isNotNull(history)) {
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }

            for (int j = 0; j < itemList_histroy.size(); j++) {
                if (search.equals(itemList_histroy.get(j))) {
                    return;
                }
            }

        }
        String searchHistory = ToolUtils.getSearchHistory(getActivity());
        String historys = "";
        StringBuilder sb;
        if (ToolUtils.isNotNull(searchHistory)) {
            /**
             * 去重复化的历史记录
             */
            sb = new StringBuilder(search);
            sb.append("₩" + searchHistory);
            // No write happens for an empty keyword, or when the keyword is already a whole stored
            // entry.
            if (!TextUtils.isEmpty(search) && !("₩" + searchHistory + "₩").contains("₩" + search + "₩")) {
                // The new keyword always goes first. If 10 or more entries are stored, only the
                // first 9 follow it, e.g. a store of a₩b₩…₩j plus "k" becomes k₩a₩…₩i, so the list
                // stays at 10; with fewer, the keyword is simply prepended.
                if (searchHistory.split("₩").length > 9) {
                    for (int i = 0; i < 9; i++) {
                        historys = historys + "₩" + searchHistory.split("₩")[i];
                    }
                    ToolUtils.setSearchHistory(search + historys, getActivity());
                } else {
                    ToolUtils.setSearchHistory(sb.toString(), getActivity());
                }
            }
        } else {
            // With no stored history, the keyword alone becomes the whole string.
            ToolUtils.setSearchHistory(search, getActivity());
        }
        // Redraws from the just-written string, including after a write was skipped above.
        initHistroy();
    }

    /**
     * 删除历史记录
     */
    private void deleteHistroy() {
        // Joins the remaining list back into the "₩"-separated form, e.g. [a, c] becomes "a₩c"; an
        // empty list stores an empty string.
        String histroyTemp = "";
        if (itemList_histroy.size() > 0) {
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (i == 0) {
                    histroyTemp = itemList_histroy.get(i);
                } else {
                    histroyTemp = histroyTemp + "₩" + itemList_histroy.get(i);
                }
            }
            ToolUtils.setSearchHistory(histroyTemp, getActivity());
        } else {
            ToolUtils.setSearchHistory("", getActivity());
        }
        // Rebuilds all history chips, so their tags again match list positions after the removal.
        initHistroy();
    }

    @Override
    public void setSearchH5HelpUrl(SearchH5HelpUrlBean bean) {
        // JavaScript and DOM storage are turned on for the help page before its URL from the bean
        // is loaded.
        WebSettings webSettings = wvSearch.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wvSearch.setWebChromeClient(new WebChromeClient());
        wvSearch.loadUrl(bean.getHelpH5Url());
        wvSearch.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load followed links itself instead of handing
                // them to another app.
                return false;
            }
        });
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // The hot list is refilled from the bean on every response, and the hot section hides when
        // the bean's list is empty.
        if (itemList_hot.size() > 0) {
            itemList_hot.clear();
        }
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
            llSearchHot.removeAllViews();
            int id = 0;
            float lineWidth = 0;
            for (int i = 0; i < itemList_hot.size(); i++) {
                String clubName = itemList_hot.get(i);
                if (clubName.length() > 6) {
                    clubName = clubName.substring(0, 6) + "...";
                }
                float w = ToolUtils.getTextWidth(clubName, 12) + margin_5 * 8;
                lineWidth += w + margin_5 * 2;
                // Same shortening and width rules as the history grid, but here the wrap test runs
                // first and row 0 is created in the else branch when no row exists yet.
                if (lineWidth >= width - margin_5 * 30) {
                    id += 1;
                    LinearLayout ll = new LinearLayout(getActivity());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    llhot.add(ll);
                    lineWidth = w + margin_5 * 2;
                } else {
                    if (id == 0 && (llhot.size() == 0)) {
                        LinearLayout ll = new LinearLayout(getActivity());
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        llhot.add(ll);
                    }
                }

                final TextView tv = new TextView(getActivity());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28));
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.rect_hot_search);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                ToolUtils.setTextStyle(tv, clubName, ConvertUtils.dp2px(12), "#666666");
                tv.setGravity(Gravity.CENTER);
                // The tag carries the full keyword rather than an index.
                tv.setTag(itemList_hot.get(i));
                // Padding is equal on both sides because hot chips carry no delete icon.
                tv.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(22), 0);
                tv.setDuplicateParentStateEnabled(true);
                final int index = i;
                // 点击热搜，开始搜索
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearchKeyword.setText(itemList_hot.get(index));
                        // Hot keywords enter history before the search starts, just like typed
                        // ones.
                        addHistroy(itemList_hot.get(index));
                        Intent intent = new Intent(getActivity(), SearchResultActivity.class).putExtra("search", etSearchKeyword.getText().toString());
                        startActivityForResult(intent, 1);
                    }
                });
                llhot.get(id).addView(tv);
                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lps.setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }
            for (int i = 0; i < llhot.size(); i++) {
                llSearchHot.addView(llhot.get(i));
            }
        }
    }

    /**
     * Presenter errors and progress show and hide requests have no effect on this screen.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled: the returned keyword refills the box
        // and history is redrawn, since the result screen may have changed it.
        if (requestCode == 1 && resultCode == 2) {
            search = data.getStringExtra("search");
            etSearchKeyword.setText(search);
            // Puts the cursor after the restored text.
            etSearchKeyword.setSelection(etSearchKeyword.getText().length());
            // The clear icon follows the returned text: hidden for an empty string, shown
            // otherwise.
            if (("").equals(search)) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            initHistroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings together with the view.
        unbinder.unbind();
    }

    @Override
    public SearchContract.Presenter setPresenter() {
        // Supplies the presenter that serves getSearchH5HelpUrl and calls back setSearchH5HelpUrl.
        return new SearchPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout; the fields above are bound to that view before it is
        // returned.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
}
