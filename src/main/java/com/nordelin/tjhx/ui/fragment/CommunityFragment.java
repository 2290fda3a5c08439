/*
 * Hosts the community screen: a ViewPager with two tabs, the first a CommuniteDetailFragment and
 * the second a CommunityMarketingFragment, driven by a tab strip whose titles come from mTitle in
 * the same order. initDate builds both pages, then wires the adapter, the tab strip and its
 * styling. It then subscribes to each page's scroll callback so the background image fades as that
 * list scrolls down. Any change in the pager's scroll state restores the image to full opacity,
 * and the presenter and progress callbacks have no work to do here.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.EmptyContract;
import com.nordelin.tjhx.mvp.presenter.EmptyPresenter;
import com.nordelin.tjhx.ui.adapter.CommunityVpAdapter;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment<EmptyContract.Presenter> implements EmptyContract.View {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fragment_community_viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_community_bg)
    ImageView ivCommunityBg;
    private CommunityVpAdapter adapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles are matched to fragmentList by index, so both must keep the same length and order.
     */
    private String[] mTitle = {"每日爆款", "营销素材"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initDate() {
        CommuniteDetailFragment fragment1 = new CommuniteDetailFragment();
        CommunityMarketingFragment fragment2 = new CommunityMarketingFragment();
        //添加fragment
        fragmentList.clear();
        // Because the list is cleared just before, it holds exactly these two pages even if
        // initDate runs again on the same instance.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        //初始化adpter
        adapter = new CommunityVpAdapter(getChildFragmentManager(), fragmentList, mTitle);
        // 为ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // The strip reads its tabs from the pager's adapter, so the adapter must be set first.
        sliderTabTop.setViewPager(viewPager);
        //上面的指示器
        setTabPagerIndicator();
        //设置TAB之间的距离
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(24));
        ////viewpage切换滑动的改变
        fragment2.setOnScrollListener(new CommunityMarketingFragment.OnScrollListener() {
            @Override
            public void changeAlpha(int alpha) {
                // Scroll distance is capped at 500 px and mapped linearly to opacity: 0 px gives
                // 1, 250 px gives 0.5, and 500 px or more gives 0, fully hidden.
                if (alpha > 500) {
                    alpha = 500;
                }
                ivCommunityBg.setAlpha(1 - alpha / 500f);
            }
        });
        // The first page uses the same fade rule through the listener type declared in
        // CommunityMarketingFragment.
        fragment1.setOnScrollListener(new CommunityMarketingFragment.OnScrollListener() {
            @Override
            public void changeAlpha(int alpha) {
                if (alpha > 500) {
                    alpha = 500;
                }
                ivCommunityBg.setAlpha(1 - alpha / 500f);
            }
        });
        sliderTabTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Starting or ending a swipe between tabs makes the background fully visible
                // again, whatever the scroll offset of the page being shown.
                ivCommunityBg.setAlpha(1f);
            }
        });
    }

    //设置tab切换
    private void setTabPagerIndicator() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#FFFFFF"));//选择时的颜色
        // #CCFFFFFF is white at alpha 0xCC (204 of 255, about 80%), so unselected titles are
        // slightly dimmed.
        sliderTabTop.setTextColor(Color.parseColor("#CCFFFFFF"));//未选择时的颜色
        // Sizes are converted from sp to pixels, 16 sp unselected and 18 sp selected, so the
        // active tab is drawn larger.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16f));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(18f));
    }


    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public EmptyContract.Presenter setPresenter() {
        // EmptyPresenter only satisfies BaseFragment's presenter slot; this screen sends no
        // requests of its own.
        return new EmptyPresenter(this);
    }

    /**
     * Left empty like the two callbacks below: this container shows no loading or error state of
     * its own.
     */
    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }
}
