/*
 * Hosts three tabbed child lists of search results in a ViewPager, with titles for the composite,
 * hottest and newest tabs. initDate reads the optional "daihuo" flag and subordinate uid from its
 * own arguments and copies them into each child's arguments, so the children run the same search
 * scope. The tab strip is styled and then attached to the pager once the adapter is set.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class ProjectSearchResultAllFragment extends BaseFragment implements BaseView {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private String[] mTitles = {"综合", "最热", "最新"};
    /**
     * Defaults are false and -1 when the fragment is created without arguments.
     */
    private boolean mDaihuo;
    private long mSubordinateUid;

    @Override
    public void initDate() {
        // The arguments have to be read before the children are built, because
        // newProjSearchRetAllCompFragment copies these fields into each child's bundle.
        Bundle args = getArguments();
        if (args != null) {
            mDaihuo = args.getBoolean("daihuo",false);
            mSubordinateUid = args.getLong("subordinateUid",-1);
        }
        // The list is cleared first so that running initDate again does not stack a second set of
        // three pages.
        fragmentList.clear();
        //综合
        fragmentList.add(newProjSearchRetAllCompFragment(true));
        //最热
        fragmentList.add(newProjSearchRetAllCompFragment(true));
        //最新
        fragmentList.add(newProjSearchRetAllCompFragment(false));
        // The child fragment manager is used because these pages belong to this fragment and not
        // to the activity.
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);

        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        // The strip is attached after the pager has its adapter, so it can read the three page
        // titles.
        sliderTabTop.setViewPager(viewPager);
    }

    private ProjSearchRetAllCompFragment newProjSearchRetAllCompFragment(boolean needsFilter) {
        ProjSearchRetAllCompFragment fragment = new ProjSearchRetAllCompFragment();
        Bundle args = new Bundle();
        // The first two tabs pass true and the last passes false, so only the newest tab is built
        // with sortByPv off.
        args.putBoolean("sortByPv", needsFilter);
        args.putBoolean("daihuo",mDaihuo);
        args.putLong("subordinateUid",mSubordinateUid);
        fragment.setArguments(args);
        return fragment;
    }


    private LookAroundFragment newLookAroundFragment(String sortType) {
        LookAroundFragment fragment = new LookAroundFragment();
        Bundle args = new Bundle();
        args.putString("sortType", sortType);
        args.putInt("pageType", mDaihuo ? 1 : 0);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter setPresenter() {
        return new BasePrensenterImpl<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectsearchresultall;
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

    private void initPagerSlidingTab() {
        // Selected and unselected tabs share the same bold typeface and 14sp size, so only the
        // text color marks the selected tab.
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(21));
    }
}
