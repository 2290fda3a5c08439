/*
 * Shows category tabs above a pager, with a fixed "精选" tab placed before the categories the
 * presenter returns. onCreateView asks the presenter for the categories when the network is
 * available, and setJDType rebuilds the grid data, title array, pager adapter and tab strip from
 * the answer. An "all kinds" button toggles a grid overlay that lists only the returned
 * categories. Choosing one moves the pager one position further because of the extra first tab.
 * The show flag is set when the overlay opens and cleared only when the hide animation ends.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealJDContract;
import com.nordelin.tjhx.mvp.presenter.SealJDPresenter;
import com.nordelin.tjhx.ui.activity.SearchActivity;
import com.nordelin.tjhx.ui.adapter.SealsJDVPAdapter;
import com.nordelin.tjhx.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjhx.utils.AnimationUtil;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class SealJDFragment extends BaseFragment<SealJDContract.Presenter> implements SealJDContract.View {


    private SealsJDVPAdapter vpAdapter;
    private SPUtil spLogin;
    private SPUtil spBean;
    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    /**
     * Tab titles, one per entry of listkind and in the same order.
     */
    private String[] mTitle;
    /**
     * Pager data: the fixed first entry followed by every returned category.
     */
    private List<GetTypeBean.TypeListBean> listkind = new ArrayList<>();
    /**
     * Grid data holds the returned categories alone, so grid index i is pager page i + 1. With
     * categories [A, B], listkind is [精选, A, B], and tapping B (index 1) selects page 2.
     */
    private List<GetTypeBean.TypeListBean> kindlist = new ArrayList<>();
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout llSealsKinds;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    private SealsTypeGridViewAdapter sealsTypeGridViewAdapter;
    /**
     * True from the moment the overlay is opened until a hide animation finishes.
     */
    private boolean show = false;

    public static SealJDFragment newInstance() {
        return new SealJDFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seals;
    }

    @Override
    public SealJDContract.Presenter setPresenter() {
        return new SealJDPresenter(this);
    }

    @Override
    public void initDate() {

        //跳转搜索
        tvSealsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
            }
        });

        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   // A tap with show false makes the overlay visible
                                                   // and animates it in. A tap while it is open, or
                                                   // while it is still fading out, runs typeHide.
                                                   if (show == false) {
                                                       llShowType.setVisibility(View.VISIBLE);
                                                       show = true;
                                                       typeShow();
                                                   } else
                                                       typeHide();

                                               }
                                           }

        );
        // typeHide may run twice here: once directly, and once from onPageSelected when the page
        // actually changes.
        gvShowType.setOnItemClickListener((adapterView, view, i, l) -> {
            vpSeals.setCurrentItem(i + 1);
            typeHide();
        });
        // Tapping the dimmed area outside the grid closes the overlay.
        viewShowType.setOnClickListener(v -> typeHide());
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Any page change, by swipe or by tab, collapses the overlay.
            @Override
            public void onPageSelected(int i) {
                typeHide();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter is given kindlist while it is still empty; setJDType later refills that list
        // and hands it over again through UpData.
        sealsTypeGridViewAdapter = new SealsTypeGridViewAdapter(getActivity(), kindlist);
        gvShowType.setAdapter(sealsTypeGridViewAdapter);

    }

    private void typeShow() {
        // Dims the area behind the grid with roughly half-opaque black while the grid slides in
        // from the top and fades from 0.1 to full opacity over 200 ms.
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveTopToViewLocation());
        Animation alpha = new AlphaAnimation(0.1f, 1f);
        alpha.setDuration(200);
        animationSet.addAnimation(alpha);
        gvShowType.setAnimation(animationSet);
    }

    private void typeHide() {
        // The backdrop clears at once, but the overlay is removed from layout, and show is reset,
        // only after the slide-and-fade animation ends.
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveViewToTopLocation());
        Animation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(200);
        animationSet.addAnimation(alpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                show = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(animationSet);
    }

    /**
     * 获取竞定类型成功
     */

    @Override
    public void setJDType(GetTypeBean getTypeBean) {

        // Leading entry that carries only a type name; it is placed first in listkind but not in
        // kindlist.
        GetTypeBean.TypeListBean itme = new GetTypeBean.TypeListBean();
        itme.setTypeName("精选");
        // The lists are refilled on every call, because onCreateView asks for types each time the
        // view is created.
        listkind.clear();
        kindlist.clear();
        listkind.add(itme);
        listkind.addAll(getTypeBean.getTypeList());
        kindlist.addAll(getTypeBean.getTypeList());
        // The grid is refreshed from the returned categories before the pager is rebuilt.
        sealsTypeGridViewAdapter.UpData(kindlist);
        // Titles are copied from listkind, so tab i shows the name of page i.
        mTitle = new String[listkind.size()];
        for (int a = 0; a < listkind.size(); a++) {
            mTitle[a] = listkind.get(a).getTypeName();
        }
        // The adapter is built on every call so that it holds the current lists and titles.
        vpAdapter = new SealsJDVPAdapter(getChildFragmentManager(),getActivity(), listkind, mTitle);
        vpSeals.setAdapter(vpAdapter);
        vpSeals.setOffscreenPageLimit(0);
        // The tab strip is attached after the new adapter is set, and is then restyled.
        indicator.setViewPager(vpSeals);
        setTabPagerIndicator();
    }

    /**
     * 设置指示器tab
     */
    private void setTabPagerIndicator() {
        // Selected tabs are white and the others white at about 80% opacity. Sizes are converted
        // from sp to pixels: 16 sp normally and 18 sp when selected.
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        //设置tab的文字大小
        indicator.setTextSize(ConvertUtils.sp2px(16.0f));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18.0f));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        spLogin = new SPUtil(getActivity(), "isLogin");
        spBean = new SPUtil(getActivity(), "Login");

        // When the fragment is recreated, the saved "isLogin" flag is copied back into the
        // application-wide SealsApplication.isLogin.
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }

        // Without a network no request is made, so the pager and tab strip stay empty until the
        // view is created again. Otherwise the answer arrives later through setJDType.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getJDType(-1);
        }
        return view;
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

}
