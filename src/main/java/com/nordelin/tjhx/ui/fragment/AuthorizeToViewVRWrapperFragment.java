/*
 * Hosts two tabbed pages in a ViewPager: AuthorizeToViewVRFragment titled "VR" and the recommended
 * works list titled "推荐". initDate fills fragmentList and passes it, together with mTitles, to
 * HomeVpAdapter on the child fragment manager. It then styles the tab strip and attaches the strip
 * to the pager last. setPresenter returns null, so this fragment has no presenter.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 授权给客户查看VR的作品列表wrapper
 */
public class AuthorizeToViewVRWrapperFragment extends BaseFragment {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles pair with fragmentList by index, so both must keep the same order and count.
     */
    private final String[] mTitles = {
            "VR", "推荐"
    };
    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorizetoviewvrwrapper;
    }

    @Override
    public void initDate() {
        // Clearing first keeps a repeated initDate from adding a second pair of pages.
        fragmentList.clear();
        fragmentList.add(new AuthorizeToViewVRFragment());
        fragmentList.add(new AuthorizeToViewVRRecommendedFragment());
        HomeVpAdapter homeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList,mTitles);
        viewPager.setAdapter(homeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        // Selected and unselected tabs share one 14sp size and a bold typeface, so only the text
        // colour marks the selected tab.
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(20));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
