/*
 * Shows a row of category tabs over a pager of goods pages, plus a drop-down grid listing the same
 * categories. When the view is created and the network is open, the presenter is asked for types
 * with id -1. It answers through setType, which puts a featured entry with id -1 first, builds the
 * pager titles, refills the grid and attaches the tab strip to the pager. setType uses the grid
 * adapter built in initDate, so initDate has to run before the first answer arrives. The show flag
 * links the drop-down's open click with typeHide, which clears the flag only when its exit
 * animation ends.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffContract;
import com.nordelin.tjhx.mvp.presenter.GoodStaffPresenter;
import com.nordelin.tjhx.ui.activity.GoodStaffSearchActivity;
import com.nordelin.tjhx.ui.activity.MineActivity;
import com.nordelin.tjhx.ui.adapter.GoodsStaffVPAdapter;
import com.nordelin.tjhx.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjhx.utils.AnimationUtil;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodStaffFragment extends BaseFragment<GoodStaffContract.Presenter> implements GoodStaffContract.View {
    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout llSealsKinds;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    @BindView(R.id.tv_my_orders)
    TextView tvMyOrders;


    /**
     * Featured entry plus the server types, in order; it backs the pager and its titles.
     */
    private List<GetTypeBean.TypeListBean> listkind = new ArrayList<>();
    /**
     * Server types only; it backs the grid, so grid position n matches pager page n + 1.
     */
    private List<GetTypeBean.TypeListBean> kindlist = new ArrayList<>();

    private SealsTypeGridViewAdapter sealsTypeGridViewAdapter;
    private GoodsStaffVPAdapter vpAdapter;
    private String[] mTitle;
    /**
     * True from the moment the drop-down opens; typeHide clears it only at the end of its
     * animation, so a click during that animation runs typeHide again.
     */
    private boolean show = false;
    /**
     * Created in onCreateView with the names isLogin and Login.
     */
    private SPUtil spLogin, spBean;


    public static GoodStaffFragment newInstance() {
        return new GoodStaffFragment();
    }

    @Override
    public void initDate() {
        tvMyOrders.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), MineActivity.class));
        });

        tvSealsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodStaffSearchActivity.class);
                startActivity(intent);
            }
        });
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same control opens the drop-down when it is closed and animates it out when
                // it is open.
                if (!show) {
                    llShowType.setVisibility(View.VISIBLE);
                    show = true;
                    typeShow();
                } else {
                    typeHide();
                }
            }
        });

        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first page is the extra "featured" tab, so grid items are offset by one
                vpSeals.setCurrentItem(position + 1);
                typeHide();
            }
        });
        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeHide();
            }
        });
        // Any page change, whether by swiping, tapping a tab or picking from the grid, closes the
        // drop-down.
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
        // The adapter starts with the empty kindlist; setType refills it later through UpData.
        sealsTypeGridViewAdapter = new SealsTypeGridViewAdapter(getActivity(), kindlist);
        gvShowType.setAdapter(sealsTypeGridViewAdapter);
    }

    /**
     * Dims the backdrop with black at alpha 0x7f (127 of 255, about half), then slides the grid in
     * from the top while fading it from 0.1 to 1 over 200 ms.
     */
    private void typeShow() {
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(AnimationUtil.moveTopToViewLocation());
        Animation alphaAnim = new AlphaAnimation(0.1f, 1.0f);
        alphaAnim.setDuration(200L);
        as.addAnimation(alphaAnim);
        gvShowType.setAnimation(as);
    }

    /**
     * Clears the dim at once, then slides the grid up while fading it from 1 to 0 over 200 ms; the
     * panel stays visible until the animation ends.
     */
    private void typeHide() {
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(AnimationUtil.moveViewToTopLocation());
        Animation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(200L);
        as.addAnimation(alphaAnim);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Only here does the panel become GONE and show turn false, so the exit animation can
            // play on a visible view first.
            @Override
            public void onAnimationEnd(Animation animation) {
                show = false;
                llShowType.setVisibility(View.GONE);
            }
        });
        gvShowType.setAnimation(as);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstaff;
    }

    @Override
    public GoodStaffContract.Presenter setPresenter() {
        return new GoodStaffPresenter(this);
    }

    /**
     * 印章分类展示下拉列表
     */
    @Override
    public void setType(GetTypeBean getTypeBean) {
        // Clearing first means a repeated response replaces the tabs and grid instead of appending
        // to them.
        listkind.clear();
        kindlist.clear();
        vpAdapter = null;
        // Page 0 is this featured entry with id -1, which has no matching grid item.
        GetTypeBean.TypeListBean fType = new GetTypeBean.TypeListBean();
        fType.setTypeName("精选");
        fType.setTypeId(-1);
        listkind.add(fType);
        // Both lists are cleared above, so each call holds the server types once. A
        // null type list throws from addAll.
        listkind.addAll(getTypeBean.getTypeList());
        kindlist.addAll(getTypeBean.getTypeList());
        sealsTypeGridViewAdapter.UpData(kindlist);


        // One title for each listkind entry; for example, 3 server types give 4 titles, with the
        // featured name at index 0.
        mTitle = new String[listkind.size()];
        for (int i = 0; i < listkind.size(); i++) {
            String name = listkind.get(i).getTypeName();
            mTitle[i] = name;
        }
        // The adapter is rebuilt on each call and keeps the listkind reference with the
        // matching titles.
        if (vpAdapter == null) {
            vpAdapter = new GoodsStaffVPAdapter(getChildFragmentManager(), getActivity(), listkind, mTitle);
        }
        // The pager and tab strip are set up again on every response, so the tabs always follow
        // the latest list.
        vpSeals.setAdapter(vpAdapter);
        vpSeals.setOffscreenPageLimit(0);
        indicator.setViewPager(vpSeals);
        setTabPagerIndicator();
    }

    /**
     * Selected tab text is opaque white at 18 sp; other tabs are white at alpha 0xCC (about 80%)
     * at 16 sp; both sizes are converted to pixels.
     */
    private void setTabPagerIndicator() {
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));
    }

    /**
     * Errors are ignored, so the pager keeps whatever it last showed, or nothing at all.
     */
    @Override
    public void getError(Throwable throwable) {
    }

    /**
     * Restores SealsApplication.isLogin from saved state before asking for types; with no network
     * no request is made and the tabs stay empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        spLogin = new SPUtil(getActivity(), "isLogin");
        spBean = new SPUtil(getActivity(), "Login");
        if (savedInstanceState != null) {
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        if (ToolUtils.isOpenNetwork(getActivity()))
            presenter.getType(-1);
        return view;
    }


    /**
     * Progress callbacks do nothing here, so loading shows no indicator.
     */
    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
