/*
 * Hosts two tabs, "VR" and "点云", in a ViewPager with a PagerSlidingTabStrip above it, and has no
 * presenter. initFragment builds the fragment list in the same order as mTitles and gives both to
 * HomeVpAdapter. It then styles the strip and attaches the strip to the pager last.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewContract;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.AuthorizeToViewPCFragment;
import com.nordelin.tjhx.ui.fragment.AuthorizeToViewVRWrapperFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 授权他人浏览: VR / 点云
 *
 */

public class AuthorizeToViewActivity extends BaseEditActivity {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;

    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by index, matching the order of fragmentList: 0 is the VR wrapper fragment and 1
     * is the PC fragment.
     */
    private String[] mTitles = {"VR", "点云"};
    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_authorizetoview;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        btnBack.setOnClickListener(v -> onBackPressed());

        // Cleared first so that a repeated call does not append duplicate fragments.
        fragmentList.clear();
        fragmentList.add(new AuthorizeToViewVRWrapperFragment());
        fragmentList.add(new AuthorizeToViewPCFragment());

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        // Attached only after the pager has its adapter and the strip has been styled.
        sliderTabTop.setViewPager(viewPager);
    }

    @Override
    public AuthorizeToViewContract.Presenter setPresenter() {
        // No presenter is created, so this screen makes no presenter calls.
        return null;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        // Selected and unselected tabs are both 14sp converted to pixels, so selection changes the
        // colour but not the size.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(20));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }
}
