/*
 * Runs a search entry screen with three search types (pdd, tb, jd), held in type as "2", "1" and
 * "3". The user can type a keyword, tap a history chip or tap a hot-term chip. All four routes
 * open SearchResultActivity with the keyword and type under request code 1. Search history lives
 * in one "₩"-separated string that ToolUtils reads and writes; addHistroy and deleteHistroy
 * rewrite that string and then call initHistroy, which rebuilds every history chip from it. Hot
 * terms are requested from the presenter only when the network is up, and they arrive in
 * setSearchH5HelpUrl, which lays them out as chips in wrapped rows.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * Serves both as the presenter's view, receiving hot terms and the progress and error callbacks,
 * and as the single click listener for the back, delete, tab, search and retry views, which
 * onClick tells apart by view id.
 */
public class SearchFragmentTb extends BaseFragment<SearchContract.Presenter> implements SearchContract.View,
        View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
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
    @BindView(R.id.tv_search_pdd)
    TextView tvSearchPdd;
    @BindView(R.id.line_search_pdd)
    View lineSearchPdd;
    @BindView(R.id.rel_search_pdd)
    RelativeLayout relSearchPdd;
    @BindView(R.id.tv_search_tb)
    TextView tvSearchTb;
    @BindView(R.id.line_search_tb)
    View lineSearchTb;
    @BindView(R.id.rel_search_tb)
    RelativeLayout relSearchTb;
    @BindView(R.id.tv_search_jd)
    TextView tvSearchJd;
    @BindView(R.id.line_search_jd)
    View lineSearchJd;
    @BindView(R.id.rel_search_jd)
    RelativeLayout relSearchJd;
    @BindView(R.id.ll_search_history_item)
    LinearLayout llSearchHistoryItem;
    @BindView(R.id.ll_search_hot_item)
    LinearLayout llSearchHotItem;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.ll_search_hot)
    LinearLayout llSearchHot;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    private Unbinder unbinder;
    private ArrayList<String> itemList_hot = new ArrayList<>();
    /**
     * Stored history entries in stored order, newest first; initHistroy and addHistroy reload it
     * from storage, and its indexes match the tags on the history chips.
     */
    private ArrayList<String> itemList_histroy = new ArrayList<>();
    /**
     * One horizontal LinearLayout per hot-term row; setSearchH5HelpUrl fills these rows before
     * adding them to llSearchHotItem.
     */
    private ArrayList<LinearLayout> llhot = new ArrayList<>();
    private ArrayList<LinearLayout> llhistory = new ArrayList<>();
    private ArrayList<TextView> tvList = new ArrayList<>();
    private String history;
    /**
     * Current search type; initDate overwrites this default from the intent, and the tab clicks
     * change it afterwards.
     */
    private String type = "1";
    private String search;
    /**
     * A 5dp spacing unit in pixels; chip margins, the padding estimate for hot chips and the
     * row-width limit are all multiples of it.
     */
    private int margin_5 = ConvertUtils.dp2px(5);
    /**
     * Index of the right-hand drawable in the left, top, right, bottom array returned by
     * getCompoundDrawables.
     */
    private static final int DRAWABLE_RIGHT = 2;

    public static SearchFragmentTb newInstance() {
        return new SearchFragmentTb();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_new;
    }

    @Override
    public void initDate() {
        // A missing or unrecognised extra falls through to the last branch, which selects the jd
        // tab and sets type to "3".
        type = getActivity().getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            tvSearchPdd.setTextColor(ToolUtils.convertColor("#FF5A49"));
            lineSearchPdd.setVisibility(View.VISIBLE);
            tvSearchTb.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchTb.setVisibility(View.INVISIBLE);
            tvSearchJd.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchJd.setVisibility(View.INVISIBLE);
            type = "2";
        } else if ("1".equals(type)) {
            tvSearchPdd.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchPdd.setVisibility(View.INVISIBLE);
            tvSearchTb.setTextColor(ToolUtils.convertColor("#FF5A49"));
            lineSearchTb.setVisibility(View.VISIBLE);
            tvSearchJd.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchJd.setVisibility(View.INVISIBLE);
            type = "1";
        } else {
            tvSearchTb.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchPdd.setVisibility(View.INVISIBLE);
            tvSearchPdd.setTextColor(ToolUtils.convertColor("#666666"));
            lineSearchTb.setVisibility(View.INVISIBLE);
            tvSearchJd.setTextColor(ToolUtils.convertColor("#FF5A49"));
            lineSearchJd.setVisibility(View.VISIBLE);
            type = "3";
        }
        ivBack.setOnClickListener(this);
        // Keyboard search action: empty input shows a toast and is consumed with true; otherwise
        // the keyboard is hidden, the keyword goes into history and results open, and returning
        // false leaves the editor's default handling in place.
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearchKeyword.getText().toString().trim();
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                        return true;
                    }
                    KeyboardUtils.hideSoftInput(getActivity());
                    addHistroy(search);
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("search", search);
                    intent.putExtra("type", "" + type);
                    startActivityForResult(intent, 1);
                }
                return false;
            }
        });
        // The delete icon tracks the trimmed text, so text made only of spaces keeps the icon
        // hidden.
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etSearchKeyword.getText().toString().trim().length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }
        });

        relSearchPdd.setOnClickListener(this);
        relSearchTb.setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvWifi.setOnClickListener(this);
        relSearchJd.setOnClickListener(this);
        // History is built from storage before the network check, so the offline branch below has
        // to hide its container explicitly.
        initHistroy();
        // When offline, the history and hot containers are hidden and the retry panel is shown;
        // tv_wifi in onClick undoes this once the network is back.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getSearchH5HelpUrl();
            llWifiSearch.setVisibility(View.GONE);
        } else {
            llSearchHistoryItem.setVisibility(View.GONE);
            llSearchHotItem.setVisibility(View.GONE);
            llWifiSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The three tab cases repeat initDate's styling: the chosen tab gets the highlight color
        // and a visible underline, while the others turn grey with INVISIBLE underlines so the tab
        // row keeps its height.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search_delete:
                etSearchKeyword.setText("");
                ivSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.rel_search_pdd:
                tvSearchPdd.setTextColor(ToolUtils.convertColor("#FF5A49"));
                lineSearchPdd.setVisibility(View.VISIBLE);
                tvSearchTb.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchTb.setVisibility(View.INVISIBLE);
                tvSearchJd.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchJd.setVisibility(View.INVISIBLE);
                type = "2";
                break;
            case R.id.rel_search_tb:
                tvSearchPdd.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchPdd.setVisibility(View.INVISIBLE);
                tvSearchTb.setTextColor(ToolUtils.convertColor("#FF5A49"));
                lineSearchTb.setVisibility(View.VISIBLE);
                tvSearchJd.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchJd.setVisibility(View.INVISIBLE);
                type = "1";
                break;
            case R.id.rel_search_jd:
                tvSearchPdd.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchPdd.setVisibility(View.INVISIBLE);
                tvSearchTb.setTextColor(ToolUtils.convertColor("#666666"));
                lineSearchTb.setVisibility(View.INVISIBLE);
                tvSearchJd.setTextColor(ToolUtils.convertColor("#FF5A49"));
                lineSearchJd.setVisibility(View.VISIBLE);
                type = "3";
                break;
            // Same flow as the keyboard search action, except that the soft keyboard is not hidden
            // here.
            case R.id.tv_search:
                String search = etSearchKeyword.getText().toString().trim();
                if (search.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                    return;
                }
                addHistroy(search);
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("search", search);
                intent.putExtra("type", "" + type);
                startActivityForResult(intent, 1);
                break;
            // Retry from the offline panel: when online, it requests hot terms again and shows
            // both item containers; otherwise it only shows a toast.
            case R.id.tv_wifi:
                if (ToolUtils.isOpenNetwork(getActivity())) {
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

    @SuppressLint("ClickableViewAccessibility")
    private void initHistroy() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        history = ToolUtils.getSearchHistory(getActivity());
        itemList_histroy.clear();
        tvList.clear();
        if (ToolUtils.isNotNull(history)) {
            // For a stored value "a₩b₩c", this yields three entries in the order a, b, c.
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }
            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
        if (itemList_histroy.size() > 0) {
            llhistory.clear();
            llSearchHistoryItem.removeAllViews();
            for (int i = 0; i < itemList_histroy.size(); i++) {
                String s = itemList_histroy.get(i);
                TextView tv = new TextView(getActivity());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(28)));
                tv.setBackgroundResource(R.drawable.rect_hot_search);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // The two trailing spaces leave a gap between the text and the delete icon set as
                // the right drawable below.
                ToolUtils.setTextStyle(tv, s + "  ", ConvertUtils.dp2px(12), "#666666");
                // The index tag tells the touch listener which entry to remove; every delete
                // rebuilds all chips, so the tags stay in step with itemList_histroy.
                tv.setTag(i);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tvList.add(tv);
                tv.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                tv.setDuplicateParentStateEnabled(true);
                final int finalI = i;
                // A history tap searches the chip's text without calling addHistroy, since that
                // entry is already stored.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearchKeyword.setText(itemList_histroy.get(finalI));
                        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                        intent.putExtra("search", etSearchKeyword.getText().toString());
                        intent.putExtra("type", "" + type);
                        startActivityForResult(intent, 1);
                    }
                });
                Drawable drawable = getResources().getDrawable(R.mipmap.search_del);
                drawable.setBounds(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                tv.setCompoundDrawables(null, null, drawable, null);
                // An ACTION_UP whose x lies within the icon width plus the 12dp right padding of
                // the chip's right edge counts as a delete. At 3x density, for example, a 900px
                // chip with a 24px icon and 36px padding deletes when x > 840. Returning true then
                // keeps the click from firing; any other touch returns false so the click listener
                // still runs.
                tv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int tag = (int) tv.getTag();
                        //noinspection StatementWithEmptyBody
                        if (tv.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                            //如果右边没有图片，不再处理
                        } else if (event.getAction() != MotionEvent.ACTION_UP) {
                            //如果不是抬起事件，不再处理
                        } else if (event.getX() > (tv.getWidth()
                                - tv.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() - ConvertUtils.dp2px(12))) {
                            //如果点击了右边删除图标
                            itemList_histroy.remove(tag);
                            // deleteHistroy stores the shortened list and rebuilds every chip, so
                            // the layout already reflects the removal before removeView runs.
                            deleteHistroy();
                            llSearchHistoryItem.removeView(tv);
                            return true;
                        }
                        return false;
                    }
                });
                llSearchHistoryItem.addView(tv);
                // Margins are set after addView because the container has by then swapped the
                // plain ViewGroup params for LinearLayout.LayoutParams, which this cast needs.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lp.setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }
        }
    }

    /**
     * Puts search at the front of the stored history, keeps at most ten entries and rebuilds the
     * chips. When search equals an existing entry, it returns early and neither storage nor chips
     * change.
     */
    private void addHistroy(String search) {
        history = ToolUtils.getSearchHistory(getActivity());
        itemList_histroy.clear();
        if (ToolUtils.isNotNull(history)) {
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (search.equals(itemList_histroy.get(i))) {
                    return;
                }
            }
        }
        String his = ToolUtils.getSearchHistory(getActivity());
        if (ToolUtils.isNotNull(his)) {
            StringBuilder s = new StringBuilder(search).append("₩" + his);
            // Wrapping both sides in separators makes this an exact-entry check, so "ab" does not
            // match inside "abc"; the empty branch stores nothing.
            if (TextUtils.isEmpty(search) || ("₩" + his + "₩").contains("₩" + search + "₩")) {

            } else if (his.split("₩").length > 9) {
                // keep the newest entry plus the first nine stored ones
                String h = "";
                // Example: with ten stored entries a to j and search k, the stored value becomes
                // k₩a₩…₩i, which is still ten entries; with nine or fewer entries, the else branch
                // simply prepends.
                for (int i = 0; i < 9; i++) {
                    h = h + "₩" + his.split("₩")[i];
                }
                ToolUtils.setSearchHistory(search + h, getActivity());
            } else {
                ToolUtils.setSearchHistory(s.toString(), getActivity());
            }
        } else ToolUtils.setSearchHistory(search, getActivity());
        // Rebuilds the chips so the new keyword appears as the first chip.
        initHistroy();
    }

    /**
     * Joins itemList_histroy with "₩" in its current order, or stores an empty string when the
     * list is empty, then rebuilds the chips; callers must remove the entry from the list before
     * calling.
     */
    private void deleteHistroy() {
        if (itemList_histroy.size() > 0) {
            String s = "";
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (i == 0)
                    s = itemList_histroy.get(i);
                else
                    s = s + "₩" + itemList_histroy.get(i);
            }
            ToolUtils.setSearchHistory(s, getActivity());
        } else {
            ToolUtils.setSearchHistory("", getActivity());
        }
        initHistroy();
    }

    @Override
    public void setSearchH5HelpUrl(SearchH5HelpUrlBean bean) {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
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
            llSearchHotItem.removeAllViews();
            float totle = 0;
            int row = 0;
            for (int i = 0; i < itemList_hot.size(); i++) {
                String s = itemList_hot.get(i);
                // Terms longer than six characters display as their first six plus "...", but the
                // tag and the click handler use the full term.
                if (s.length() > 6) {
                    s = s.substring(0, 6) + "...";
                }
                float tw = ToolUtils.getTextWidth(s, 12)
                        + margin_5 * 8;
                // Example with a 15px unit on a 1080px screen: the limit is 630, and a 60px term
                // costs 180 plus 30 of margin. The totals then run 210, 420 and 630, so the third
                // term opens row 1 and the total restarts at 210.
                totle = totle + tw + margin_5 * 2;
                // start a new row when the current one would overflow
                if (totle >= width - margin_5 * 30) {
                    row++;
                    LinearLayout ll = new LinearLayout(getActivity());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    llhot.add(ll);
                    totle = tw + margin_5 * 2;
                } else if (row == 0 && llhot.size() == 0) {
                    LinearLayout ll = new LinearLayout(getActivity());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    llhot.add(ll);
                }
                TextView tv = new TextView(getActivity());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(28)));
                tv.setBackgroundResource(R.drawable.rect_hot_search);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                ToolUtils.setTextStyle(tv, s, ConvertUtils.dp2px(12), "#666666");
                tv.setGravity(Gravity.CENTER);
                tv.setTag(itemList_hot.get(i));
                tv.setPadding(ConvertUtils.dp2px(22), 0, ConvertUtils.dp2px(22), 0);
                tv.setDuplicateParentStateEnabled(true);
                final int finalI = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A hot-chip tap fills the box with the full term and records it in
                        // history, which also rebuilds the history chips, before opening results.
                        etSearchKeyword.setText(itemList_hot.get(finalI));
                        addHistroy(itemList_hot.get(finalI));
                        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                        intent.putExtra("search", etSearchKeyword.getText().toString());
                        intent.putExtra("type", "" + type);
                        startActivityForResult(intent, 1);
                    }
                });
                // Each chip goes into the current row, whose index row counts from 0.
                llhot.get(row).addView(tv);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lp.setMargins(0, margin_5 * 2, margin_5 * 2, 0);
            }
            // Rows are attached to the container only after every chip has been placed.
            for (int i = 0; i < llhot.size(); i++) {
                llSearchHotItem.addView(llhot.get(i));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            search = data.getStringExtra("search");
            etSearchKeyword.setText(search);
            etSearchKeyword.setSelection(etSearchKeyword.getText().length());
            if ("".equals(search)) {
                ivSearchDelete.setVisibility(View.GONE);
            } else {
                ivSearchDelete.setVisibility(View.VISIBLE);
            }
            initHistroy();
        }
    }

    /**
     * The progress and error callbacks from the presenter are accepted and do nothing on this
     * screen.
     */
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public SearchContract.Presenter setPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
