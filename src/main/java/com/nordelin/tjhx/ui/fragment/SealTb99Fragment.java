/*
 * Shows seal categories as a tabbed pager, plus a dropdown grid of the same categories.
 * onCreateView asks the presenter for the type list, but only when the network is open. The
 * presenter answers through setTb99Type, which rebuilds listkind (a leading extra entry with id
 * -1, then every type) for the pager and tabs, and kindlist (the types only) for the grid.
 * initDate wires the header and the overlay toggle. The overlay is hidden after a grid pick, a tap
 * on the backdrop or any page change. setTb99Type uses the grid adapter created in initDate, so
 * initDate must have run first.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealsTb99Contract;
import com.nordelin.tjhx.mvp.presenter.SealsTb99Presenter;
import com.nordelin.tjhx.ui.adapter.SealsTb99VPAdapter;
import com.nordelin.tjhx.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjhx.utils.AnimationUtil;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class SealTb99Fragment extends BaseFragment<SealsTb99Contract.Presenter> implements SealsTb99Contract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;

    @BindView(R.id.ll_seals_kinds)
    LinearLayout llSealsKinds;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;

    /**
     * Pager and tab data. Index 0 is the extra entry, so page i+1 shows the type at grid position
     * i.
     */
    private List<GetTypeBean.TypeListBean> listkind = new ArrayList<>();
    /**
     * Grid data, holding the same types as listkind without the leading entry.
     */
    private List<GetTypeBean.TypeListBean> kindlist = new ArrayList<GetTypeBean.TypeListBean>();
    private SealsTb99VPAdapter vpAdapter;
    /**
     * Tab titles, in the same order and of the same length as listkind when they are built.
     */
    private String[] mTitle;
    /**
     * True from the moment the overlay is opened until a hide animation ends. A tap while the hide
     * animation is still running calls typeHide again rather than reopening.
     */
    private boolean show = false;
    private SealsTypeGridViewAdapter sealsTypeGridViewAdapter;

    private SPUtil spLogin;
    private SPUtil spBean;


    public static SealTb99Fragment newInstance() {

        return new SealTb99Fragment();
    }

    @Override
    public void initDate() {

        // Back finishes the whole hosting activity instead of only removing this fragment.
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvTitleInclude.setText(getResources().getString(R.string.firt_9));

        // The first tap makes the overlay visible and runs the show animation. A later tap starts
        // the hide animation, which sets show to false only when it ends.
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show)
                {
                    llShowType.setVisibility(View.VISIBLE);
                    show= true;
                    typeShow();
                }
                else
                {
                    typeHide();
                }
            }
        });

        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first page is the extra "featured" tab, so grid items are shifted by one
                vpSeals.setCurrentItem(position+1);
                typeHide();
            }
        });


        // The area around the grid acts as a backdrop, and tapping it closes the overlay.
        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeHide();
            }
        });
        // Every page selection hides the overlay, whether it comes from a swipe, a tab tap or a
        // grid pick. This also runs when the overlay is already hidden.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                typeHide();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter starts with the empty kindlist. setTb99Type later refills that same list and
        // hands it to UpData.
        sealsTypeGridViewAdapter = new SealsTypeGridViewAdapter(getActivity(),kindlist);
        gvShowType.setAdapter(sealsTypeGridViewAdapter);
    }

    /**
     * The backdrop is dimmed at once to half-transparent black. The grid then slides in from the
     * top through AnimationUtil while fading from 0.1 to full opacity over 200 ms. Passing true to
     * the AnimationSet makes both animations share one interpolator.
     */
    private void typeShow() {
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet animationset = new AnimationSet(true);
        animationset.addAnimation(AnimationUtil.moveTopToViewLocation());
        Animation alpha = new AlphaAnimation(0.1f, 1f);
        alpha.setDuration(200);
        animationset.addAnimation(alpha);
        gvShowType.setAnimation(animationset);
    }

    /**
     * The backdrop turns transparent immediately, while the grid slides up and fades from 1 to 0
     * over 200 ms. Only when the set ends is show reset and the overlay set to GONE.
     */
    private void typeHide() {

        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet animationset = new AnimationSet(true);
        animationset.addAnimation(AnimationUtil.moveViewToTopLocation());
        Animation alpha = new AlphaAnimation(1f, 0.0f);
        alpha.setDuration(200);
        animationset.addAnimation(alpha);

        animationset.setAnimationListener(new Animation.AnimationListener() {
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
        gvShowType.setAnimation(animationset);
    }

    @Override
    public SealsTb99Contract.Presenter setPresenter() {
        return new SealsTb99Presenter(this);
    }

    /**
     * Example: a bean with types A, B and C gives listkind = [extra, A, B, C], kindlist = [A, B,
     * C] and four titles. Picking B (grid position 1) selects page 2, which is B.
     */
    @Override
    public void setTb99Type(GetTypeBean bean)
    {
        // The lists are cleared and refilled, so each call leaves one featured entry and one
        // copy of the types.
        listkind.clear();
        kindlist.clear();
        GetTypeBean.TypeListBean beanlist = new GetTypeBean.TypeListBean();
        beanlist.setTypeName("精选");
        beanlist.setTypeId(-1);
        listkind.add(beanlist);
        listkind.addAll(bean.getTypeList());

        kindlist.addAll(bean.getTypeList());
        sealsTypeGridViewAdapter.UpData(kindlist);

        //填充viewpage
        mTitle = new String[listkind.size()];
        for (int i = 0; i < listkind.size(); i++) {
            mTitle[i] = listkind.get(i).getTypeName();
        }
        // The pager adapter is created only once and receives the listkind list and the first
        // mTitle array. Later calls refill the same listkind list and set the adapter on the pager
        // again.
        if (vpAdapter == null) {
            vpAdapter = new SealsTb99VPAdapter(
                    getChildFragmentManager(), getActivity(),listkind,mTitle);
        }
        vpSeals.setAdapter(vpAdapter);

        vpSeals.setOffscreenPageLimit(0);
        setTabPagerIndicator();
        indicator.setViewPager(vpSeals);
    }
    /**
     * The selected tab uses top_99_color at 18sp and the other tabs use #333333 at 16sp.
     * ConvertUtils.sp2px turns these sizes into pixels that follow the user's font scale.
     */
    private void setTabPagerIndicator() {
        indicator.setTextColorSelected(getResources().getColor(R.color.top_99_color));
        indicator.setTextColor(Color.parseColor("#333333"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));
        indicator.setBottomLineResource(R.mipmap.icon_bottomline_org);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_99seals;
    }

    /**
     * super.onCreateView runs first and its view is returned. When the fragment is being
     * recreated, the global login flag is restored from the saved state. With no network, no
     * request is sent and both lists stay empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        spLogin = new SPUtil(getActivity(), "isLogin");
        spBean = new SPUtil(getActivity(), "Login");

        if(null != savedInstanceState){
            SealsApplication.isLogin= savedInstanceState.getBoolean("isLogin");
        }

        if (ToolUtils.isOpenNetwork(getActivity()))
        {
           presenter.getTb99Type( -1);
        }

        return view;
    }

    /**
     * These three view callbacks do nothing, so presenter errors and progress requests have no
     * visible effect on this screen.
     */
    @Override
    public void getError(Throwable o) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
