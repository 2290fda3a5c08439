/*
 * Sets up a tabbed goods list screen with three list fragments in a ViewPager under a styled tab
 * strip, plus a search box. Each fragment gets an integer "status" argument. initFragment runs in
 * a fixed order: back button, fragments and adapter, page listener, tab styling, then attaching
 * the strip to the pager, which by then has its adapter. The search box reacts to every text
 * change and to the keyboard search action, and both pass the trimmed text to doSearch.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.WxGoodsListFragment;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;

public class WxGoodsListActivity extends BaseEditActivity {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Fragments in tab order. Entry i pairs with mTitles[i], so the two must keep the same length
     * and order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = new String[]{"上架销售中", "待上架", "已下架"};
    private HomeVpAdapter mHomeVpAdapter;

    /**
     * Layout resource the base class inflates for this screen.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_wxgoodslist;
    }

    /**
     * Returns null, so this screen runs without a presenter.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // The order of these calls sets the tab order: position 0 gets status 5, position 1 gets 0
        // and position 2 gets 11.
        fragmentList.add(newFragment(5));
        fragmentList.add(newFragment(0));
        fragmentList.add(newFragment(11));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        // re-layout the selected page's view
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getView returns null if the fragment's view has not been created yet, so the
                // re-layout is skipped in that case.
                View view = fragmentList.get(position).getView();
                if (view != null) {
                    view.requestLayout();
                }
            }
        });
        initPagerSlidingTab();
        // Called after setAdapter and the styling, so the pager already holds its three pages when
        // the strip is attached.
        sliderTabTop.setViewPager(viewPager);
        initSearch();
    }

    private WxGoodsListFragment newFragment(int status) {
        // Arguments go onto a new fragment that is not yet attached, and the fragment reads
        // "status" from them.
        WxGoodsListFragment wxGoodsListFragment = new WxGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        wxGoodsListFragment.setArguments(bundle);
        return wxGoodsListFragment;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // sp2px and dp2px convert to pixels for the current display density. Selected and
        // unselected text therefore share a 14sp size, and each tab gets 22dp of padding on both
        // sides.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(22));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged below, which hides the button
                // again and calls doSearch with an empty string.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msg = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(WxGoodsListActivity.this);
                    doSearch(msg);
                    etSearch.clearFocus();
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
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input that is only spaces counts as empty: "  " gives
                // length 0 and hides the delete button.
                String msg = etSearch.getText().toString().trim();
                if (msg.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(msg);

            }
        });
    }

    private void doSearch(String msg) {
    }
}
