/*
 * Shows an income screen made of four tabbed pages of IncomesSubFragment, each given a period key,
 * under a header of cumulative totals. initFragment builds the pages, styles the tab strip and
 * attaches it to the pager. It then shows or hides the two signature entries from the logged-in
 * user's menu permissions and asks the presenter for cumulative income, which
 * getIncomeCumulationRet writes into four text views. Taps on the back, withdrawal, account,
 * signature and upcoming-withdrawal views all go through one onClick that opens the matching
 * screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;
import com.nordelin.tjhx.mvp.contract.IncomesContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.IncomesPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.IncomesSubFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.nordelin.tjhx.view.ViewPagerForScrollView;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Locale;

public class IncomesActivity extends BaseActivity<IncomesContract.Presenter> implements IncomesContract.View {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_incomes)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_income_last_month)
    TextView tvIncomeLastMonth;
    @BindView(R.id.tv_can_withdrawal_soon)
    TextView tvCanWithdrawalSoon;
    @BindView(R.id.tv_income_current_month)
    TextView tvIncomeCurrentMonth;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_signature2)
    TextView tvSignature2;

    /**
     * Built in initFragment from fragmentList and mTitles; the pager reads its pages through it,
     * and the strip reads the pager.
     */
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Pages are held in the order today, yesterday, current month, last month; index i here must
     * line up with mTitles[i].
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab captions, one per page in fragmentList and in the same order: four titles for four
     * fragments.
     */
    private String[] mTitles = {
            "今日",
            "昨日",
            "本月",
            "上月"
    };

    @Override
    public int gerResId() {
        return R.layout.activity_incomes;
    }

    @Override
    public void initFragment() {
        // Each page is the same fragment class, told which period to show by setDate; the key is
        // set before the fragment reaches the adapter.
        IncomesSubFragment todayFragment = new IncomesSubFragment();
        todayFragment.setDate("today");
        IncomesSubFragment yesterdayFragment = new IncomesSubFragment();
        yesterdayFragment.setDate("yesterday");
        IncomesSubFragment currentMonthFragment = new IncomesSubFragment();
        currentMonthFragment.setDate("current_month");
        IncomesSubFragment lastMonthFragment = new IncomesSubFragment();
        lastMonthFragment.setDate("last_month");
        // Clearing first keeps the list at exactly four pages if initFragment runs again, instead
        // of stacking duplicates behind the old ones.
        fragmentList.clear();
        fragmentList.add(todayFragment);
        fragmentList.add(yesterdayFragment);
        fragmentList.add(currentMonthFragment);
        fragmentList.add(lastMonthFragment);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(),
                fragmentList,
                mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        // Tab styling is applied before the strip is attached to the pager with setViewPager
        // below.
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        // Each signature entry is shown only when the current user's menu list contains its
        // permission constant, and is removed from layout (GONE) otherwise, so a user may see
        // both, one or neither.
        tvSignature.setVisibility(NordelinLoginManager.getInstance().getPersonalInfo()
                .getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.SIGNATURE.FIRST) ? View.VISIBLE : View.GONE);
        tvSignature2.setVisibility(NordelinLoginManager.getInstance().getPersonalInfo()
                .getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.SIGNATURE.SECOND) ? View.VISIBLE : View.GONE);

        // Requested last, after all views are set up, so the totals can be written into the bound
        // text views when getIncomeCumulationRet is called.
        presenter.getIncomeCumulation();
    }

    @Override
    public IncomesContract.Presenter setPresenter() {
        return new IncomesPresenter(this);
    }


    /*
     * 初始化滑动控件
     */
    private void initPagerSlidingTab() {
        // Selected and unselected tabs share the same color and size, so only the underline
        // resource marks the current tab; the 13sp text and 28dp side padding are converted to
        // pixels for the device.
        sliderTabTop.setTextColorSelected(Color.parseColor("#FF333333"));
        sliderTabTop.setTextColor(Color.parseColor("#FF333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(13));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(13));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(28));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public void getIncomeCumulationRet(IncomeCumulationBean bean) {
        tvIncomeTotal.setText(String.format(Locale.CHINA, "%.2f", bean.getAccumulatedRevenue()));

        tvIncomeLastMonth.setText(String.format(Locale.CHINA, "%.2f", bean.getLastMonthRevenue()));

        tvIncomeCurrentMonth.setText(String.format(Locale.CHINA, "%.2f", bean.getCurrentMonthRevenue()));

        tvCanWithdrawalSoon.setText(String.format(Locale.CHINA, "%.2f", bean.getSoonArrivalRevenue()));

    }

    @Override
    public void getIncomeStatisticRet(IncomeStatisticBean bean) {

    }

    @OnClick({R.id.btn_back, R.id.tv_withdrawal, R.id.tv_account, R.id.tv_signature,
            R.id.tv_signature2, R.id.ll_can_withdrawal_soon})
    public void onClick(View v) {
        // The click is dropped entirely when ToolUtils.isInvalidClick returns true, on top of the
        // binding's own debouncing; otherwise the switch dispatches on the view id.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_withdrawal:
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            case R.id.tv_account:
                startActivity(new Intent(this, WithdrawalAccountActivity.class));
                break;
            case R.id.tv_signature:
                // The second argument picks the agreement: 0 for the first signature entry and 1
                // for the second.
                JoinAgreementActivity.start(this, 0);
                break;
            case R.id.tv_signature2:
                JoinAgreementActivity.start(this, 1);
                break;
            case R.id.ll_can_withdrawal_soon:
                startActivity(new Intent(this, CanWithdrawalSoonActivity.class));
                break;
            // Only the six ids listed in @OnClick reach this method, so the default case does
            // nothing.
            default:
                break;
        }
    }
}
