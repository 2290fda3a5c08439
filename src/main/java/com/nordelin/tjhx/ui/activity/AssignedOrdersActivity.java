/*
 * Shows assigned orders on three swipeable pages: available to take, unfinished and finished.
 * initFragment colours the status bar, builds one fragment per page, gives them and the titles to
 * HomeVpAdapter, styles the tab strip and then attaches it to the pager so the tabs follow page
 * changes. There is no presenter.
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
import com.nordelin.tjhx.ui.fragment.AssignedOrdersFinishedFragment;
import com.nordelin.tjhx.ui.fragment.AssignedOrdersUnassignedFragment;
import com.nordelin.tjhx.ui.fragment.AssignedOrdersUnfinishedFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 指派订单列表：可接单、未完成、已完成
 */
public class AssignedOrdersActivity extends BaseActivity {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Page order here decides which title in mTitles each page gets.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Must stay in the same order as the fragments added in initFragment; index 0 titles the first
     * added fragment.
     */
    private String[] mTitles = {"可接单", "未完成", "已完成"};
    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        btnBack.setOnClickListener(v -> onBackPressed());

        // Cleared first so that a repeated initFragment still leaves exactly three pages.
        fragmentList.clear();
        fragmentList.add(new AssignedOrdersUnassignedFragment());
        fragmentList.add(new AssignedOrdersUnfinishedFragment());
        fragmentList.add(new AssignedOrdersFinishedFragment());

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        // Styling is applied before setViewPager attaches the strip to the pager.
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));//标题选中的颜色
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);//选中字体设置
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));//标题未选中的颜色
        // Both states use 14sp converted to pixels for the current screen density.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));//标题的文字大小
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));//标题的文字大小
        // 42dp of padding on each side of every tab title, converted to pixels.
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(42));//标题间的间距
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);//底部指示线图片
    }


    @Override
    public int gerResId() {
        return R.layout.activity_assignedorders;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
