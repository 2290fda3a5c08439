/*
 * Search results screen with two tabs, All and User, in a ViewPager. Rather than handing the query
 * to the pages directly, it posts a sticky ProjectSearchEvent on EventBus holding the word and the
 * remote coordinates. Because the event is sticky, a page that registers after the post can still
 * receive the latest query. Each search from the box replaces that event, and onDestroy removes it
 * so the query does not outlive this screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.ProjectSearchResultAllFragment;
import com.nordelin.tjhx.ui.fragment.ProjectSearchResultUserFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectSearchResultActivity extends BaseEditActivity {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private String[] mTitles = {"全部", "用户"};
    private String mRemoteLngLat;
    private boolean mDaihuo;
    private long mSubordinateUid;

    @Override
    public BasePresenter setPresenter() {
        // Returns no presenter; this screen has no presenter of its own.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsearchresult;
    }

    @Override
    public void initFragment() {
        String searchWord = getIntent().getStringExtra("searchWord");
        mRemoteLngLat = getIntent().getStringExtra("remoteLngLat");
        mDaihuo = getIntent().getBooleanExtra("daihuo", false);
        mSubordinateUid = getIntent().getLongExtra("subordinateUid", -1);
        // A missing extra is shown as empty text rather than null.
        etSearch.setText(searchWord == null ? "" : searchWord);
        // An event is posted only for a non-empty word; with no word, the pages get no query from
        // this screen.
        if (!TextUtils.isEmpty(searchWord)) {
            btnSearchDelete.setVisibility(View.VISIBLE);
            // The previous sticky query is removed before the new one is posted, so only the
            // current search is held.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(searchWord, mRemoteLngLat));
        }

        // Cleared first so that the list holds exactly these two pages, in the order that matches
        // mTitles.
        fragmentList.clear();
        // Only the All page receives daihuo and subordinateUid; the User page is created without
        // arguments.
        fragmentList.add(newProjectSearchResultAllFragment());
        fragmentList.add(new ProjectSearchResultUserFragment());

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();

        // The adapter is set on the pager before the strip is linked to it.
        sliderTabTop.setViewPager(viewPager);

        initSearch();
    }

    private ProjectSearchResultAllFragment newProjectSearchResultAllFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("daihuo", mDaihuo);
        bundle.putLong("subordinateUid", mSubordinateUid);
        ProjectSearchResultAllFragment fragment = new ProjectSearchResultAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置PagerSlidingTab
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Both states use 16sp converted to pixels, so selecting a tab changes its color but not
        // its size.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(22));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline2);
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectSearchResultActivity.this);
                        // 网络连接判断
                        if (ToolUtils.isOpenNetwork(ProjectSearchResultActivity.this)) {
                            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
                            EventBus.getDefault().postSticky(new ProjectSearchEvent(search, mRemoteLngLat));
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
                // Shows the clear button only while the trimmed text is non-empty.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the query before teardown so that nothing registering later receives this
        // screen's search.
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
        super.onDestroy();
    }

}
