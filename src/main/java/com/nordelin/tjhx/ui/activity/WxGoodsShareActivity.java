/*
 * Shows a share screen with three swipeable pages (image-text, poster and video fragments) under a
 * PagerSlidingTabStrip tab bar. initFragment builds the fragment list and hands it, with the
 * titles, to HomeVpAdapter on the ViewPager. It then styles the strip and finally links it to the
 * pager. The back button leaves through onBackPressed, and no presenter is used.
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
import com.nordelin.tjhx.ui.fragment.WxGoodsShareImgTextFragment;
import com.nordelin.tjhx.ui.fragment.WxGoodsSharePosterFragment;
import com.nordelin.tjhx.ui.fragment.WxGoodsShareVideoFragment;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class WxGoodsShareActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    /**
     * Cleared before it is filled in initFragment, so running that method again replaces the pages
     * instead of appending duplicates.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles are matched to fragmentList by index, so both must keep the same order and the
     * same length of three.
     */
    private String[] mTitles = {"图文", "海报", "视频"};
    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        fragmentList.clear();
        fragmentList.add(new WxGoodsShareImgTextFragment());
        fragmentList.add(new WxGoodsSharePosterFragment());
        fragmentList.add(new WxGoodsShareVideoFragment());
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        // Linked after setAdapter, so the pager already has its pages and titles when the strip is
        // attached.
        sliderTabTop.setViewPager(viewPager);

    }

    /**
     * Selected and unselected tabs differ only in colour. Both use bold 14sp text, and sizes are
     * converted to pixels before they reach the strip, with 29dp side padding and an image used as
     * the underline.
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(29));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }


    @Override
    public int gerResId() {
        return R.layout.activity_wxgoodsshare;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returning null means this activity makes no requests through a presenter of its own.
        return null;
    }


}
