/*
 * Shows ad spending: three cost totals in the header, and a tabbed pager with one
 * AdCostSubFragment for each of today, yesterday, the current month and the last month.
 * initFragment creates the four fragments, gives each a date key through setDate, hands them with
 * mTitles to HomeVpAdapter, styles the tab strip and attaches it to the pager. It then asks the
 * presenter for the summary only if the network is open. The presenter's answer arrives in
 * getAdCostSummaryRet, which fills the header texts.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdCostSummaryBean;
import com.nordelin.tjhx.mvp.contract.AdPurchaseHistoryContract;
import com.nordelin.tjhx.mvp.presenter.AdPurchaseHistoryPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.AdCostSubFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.nordelin.tjhx.view.ViewPagerForScrollView;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 广告购买记录
 */

public class AdPurchaseHistoryActivity extends BaseActivity<AdPurchaseHistoryContract.Presenter> implements AdPurchaseHistoryContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_costs)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_cost_last_month)
    TextView tvCostLastMonth;
    @BindView(R.id.tv_cost_current_month)
    TextView tvCostCurrentMonth;

    private HomeVpAdapter mHomeVpAdapter;
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    /**
     * Titles match fragmentList by index, so their order and count must follow the four fragments
     * added in initFragment.
     */
    private String[] mTitles = {"今日","昨日","本月","上月"};

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        AdCostSubFragment todayFragment=new AdCostSubFragment();
        todayFragment.setDate("today");
        AdCostSubFragment yesTodayFragment=new AdCostSubFragment();
        yesTodayFragment.setDate("yesterday");
        AdCostSubFragment currentMonthFragment=new AdCostSubFragment();
        currentMonthFragment.setDate("current_month");
        AdCostSubFragment lastMonthFragment=new AdCostSubFragment();
        lastMonthFragment.setDate("last_month");
        // Cleared first so the list holds exactly these four pages even if initFragment runs
        // again.
        fragmentList.clear();
        fragmentList.add(todayFragment);
        fragmentList.add(yesTodayFragment);
        fragmentList.add(currentMonthFragment);
        fragmentList.add(lastMonthFragment);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(),fragmentList,mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Offline, only a message is shown; the header keeps its layout text and nothing here
        // retries the request.
        if(ToolUtils.isOpenNetwork(this)){
            presenter.getAdCostSummary();
        }else{
            showMsg("网络连接超时");
        }

    }


    @Override
    public AdPurchaseHistoryContract.Presenter setPresenter() {
        return new AdPurchaseHistoryPresenter(this);
    }
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#FF333333"));
        sliderTabTop.setTextColor(Color.parseColor("#FF333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Sizes are converted to pixels with ConvertUtils: 13sp text for both selected and
        // unselected tabs, and 28dp of padding on each side.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(13));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(13));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(28));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);

    }

    @Override
    public void getAdCostSummaryRet(AdCostSummaryBean bean) {
        // The fee values are shown exactly as the bean returns them, with no formatting applied.
        tvCostTotal.setText(bean.getSoFarAccumulatedFee());
        tvCostCurrentMonth.setText(bean.getCurrentMonthAccumulatedFee());
        tvCostLastMonth.setText(bean.getLastMonthAccumulatedFee());
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adpurchasehistory;
    }
}
