/*
 * Shows two pages of AdTaskHallSubFragment, of type 0 and type 1, in a ViewPager with a styled tab
 * strip above it. Tab titles come from mTitles in the same order as the pages. No presenter is
 * created. The strip is styled first and linked to the pager only after the adapter is set.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.AdTaskHallSubFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class AdTaskHallActivity extends BaseActivity {

    /**
     * Titles match fragmentList by index: index 0 goes with type 0 and index 1 with type 1.
     */
    private String[] mTitles = {"可接任务", "已接任务"};

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_adtaskhall;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(v -> onBackPressed());

        // The list is cleared first so that running initFragment again does not add a second pair
        // of pages.
        fragmentList.clear();
        fragmentList.add(new AdTaskHallSubFragment().setType(0));
        fragmentList.add(new AdTaskHallSubFragment().setType(1));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();
        // Called after setAdapter, so the pager already holds its pages when the strip is linked.
        sliderTabTop.setViewPager(viewPager);
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        // Both states use the same 14sp size converted to pixels; the colours #333333 and #9d9d9d
        // set the selected tab apart from the others.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(35));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }
}
