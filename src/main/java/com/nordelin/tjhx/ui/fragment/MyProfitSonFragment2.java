/*
 * Shows one page of a profit pager: it asks the presenter for figures of a given type, then fills
 * self and group rows for Tb, Pdd and Jd with order counts and ¥ amounts. A monthly block is shown
 * only for types 3 and 4. The constructor fixes the pager, the page position and the type.
 * onCreateView binds views, creates the presenter and registers the root view with the pager. The
 * load runs from onActivityCreated or setUserVisibleHint, whichever first finds the page visible
 * with its view in place, and the presenter answers through setProfitNew. Self rows open
 * MyOrderActivity, group rows open TodayProfitActivity with a date or month derived from type, and
 * monthly rows show fixed messages.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.mvp.contract.MyProfitContract;
import com.nordelin.tjhx.mvp.presenter.MyProfitPresenter;
import com.nordelin.tjhx.ui.activity.MyOrderActivity;
import com.nordelin.tjhx.ui.activity.TodayProfitActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ViewPagerForScrollView;

/**
 * Suppresses the lint check that expects fragments to have a public no-argument constructor, since
 * the only constructor here takes the pager, position and type.
 */
@SuppressLint("ValidFragment")
public class MyProfitSonFragment2 extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener {
    /**
     * Views bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView,
     * so they are usable only between those two calls.
     */
    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;
    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;
    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;
    @BindView(R.id.tv_profit_title)
    TextView tvProfitTitle;
    @BindView(R.id.tv_thismonth_profit)
    TextView tvThismonthProfit;
    @BindView(R.id.ll_thismonth_profit)
    LinearLayout llThismonthProfit;
    @BindView(R.id.tv_nextmonth_profit)
    TextView tvNextmonthProfit;
    @BindView(R.id.ll_nextmonth_profit)
    LinearLayout llNextmonthProfit;
    @BindView(R.id.tv_thismonth_commission)
    TextView tvThismonthCommission;
    @BindView(R.id.ll_thismonth_commission)
    LinearLayout llThismonthCommission;
    @BindView(R.id.ll_month_show)
    LinearLayout llMonthShow;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears every
     * bound field.
     */
    Unbinder unbinder;

    /**
     * Date string built in onClick for the previous day or month before it is passed as the "time"
     * extra; each such click overwrites it.
     */
    private String timeStr = "";
    /**
     * Pager that receives this page's root view under fragmentID in onCreateView.
     */
    private ViewPagerForScrollView vp;
    private int fragmentID;
    /**
     * Becomes true in onCreateView, the same place presenter is assigned; setUserVisibleHint
     * checks it so a visibility change that arrives earlier does not call the presenter.
     */
    private boolean isViewCreated;
    /**
     * Selects the period: onClick builds day strings for 1 and 2 and month strings for 3 and 4,
     * setProfitNew shows the monthly block for 3 and 4, and the value goes unchanged to
     * getProfitNew.
     */
    private int type;
    private View view;
    /**
     * Last day of the previous month as text, set only on the month-rollover path of the
     * previous-day calculation.
     */
    private String day;
    /**
     * Jd row views, bound in the same ButterKnife pass as the fields above.
     */
    @BindView(R.id.tv_self_jd_paynum)
    TextView tvSelfJdPaynum;
    @BindView(R.id.tv_self_jd_profit)
    TextView tvSelfJdProfit;
    @BindView(R.id.ll_self_jd)
    LinearLayout llSelfJd;
    @BindView(R.id.tv_group_jd_paynum)
    TextView tvGroupJdPaynum;
    @BindView(R.id.tv_group_jd_profit)
    TextView tvGroupJdProfit;
    @BindView(R.id.ll_group_jd)
    LinearLayout llGroupJd;

    /**
     * Stores the pager, the position key later passed to setObjectForPosition, and the type that
     * drives both the data request and the click targets.
     */
    public MyProfitSonFragment2(ViewPagerForScrollView vp, int fragmentID, int type) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        this.type = type;
    }


    @Override
    public MyProfitContract.Presenter setPresenter() {
        // Called from onCreateView, so each new view gets a new presenter.
        return new MyProfitPresenter(this);
    }

    /**
     * Routes all nine clickable rows to onClick; it needs the rows already bound, which is why it
     * runs from onActivityCreated, after onCreateView.
     */
    private void initListener() {
        llThismonthProfit.setOnClickListener(this);
        llNextmonthProfit.setOnClickListener(this);
        llThismonthCommission.setOnClickListener(this);
        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llSelfJd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
        llGroupJd.setOnClickListener(this);
    }

    @Override
    public void initDate() {

    }

    /**
     * Loads data when the page becomes visible, but only if the view and presenter already exist;
     * a hint that arrives before onCreateView is covered by the check in onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            presenter.getProfitNew(type);
        }
    }

    /**
     * Second load path, for a page that is already visible when its view is set up, since
     * setUserVisibleHint may have fired before isViewCreated was true; listeners are attached here
     * because the bound rows exist by now.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            presenter.getProfitNew(type);
        }
        initListener();

    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void setProfit(GetProfitBean bean) {

    }

    /**
     * Presenter callback with the figures for this page's type. It closes the dialog through
     * ToolUtils.cancelDialog2. It then writes the self and group order counts and the ¥-prefixed
     * estimates for each source, followed by the three monthly amounts. It must run while the
     * views are bound.
     */
    @Override
    public void setProfitNew(GetProfitBean bean) {
        ToolUtils.cancelDialog2();
        tvSelfTbPaynum.setText(bean.getTbPayNumbers());
        tvSelfTbProfit.setText("¥" + bean.getTbEstimateProfit());
        tvGroupTbPaynum.setText(bean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + bean.getTbGroupEstimateProfit());

        tvSelfPddPaynum.setText(bean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + bean.getPddEstimateProfit());
        tvGroupPddPaynum.setText(bean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + bean.getPddGroupEstimateProfit());

        tvSelfJdPaynum.setText(bean.getJdPayNumbers());
        tvSelfJdProfit.setText("¥" + bean.getJdEstimateProfit());
        tvGroupJdPaynum.setText(bean.getJdGroupPayNumbers());
        tvGroupJdProfit.setText("¥" + bean.getJdGroupEstimateProfit());

        tvThismonthProfit.setText("¥" + bean.getThisMonthEstimated());
        tvThismonthCommission.setText("¥" + bean.getThisMonthSettlement());
        tvNextmonthProfit.setText("¥" + bean.getNextMonthSettlement());
        // The monthly block and its title are visible only for types 3 and 4; any other type sets
        // GONE, so they take no layout space.
        if (type == 3 || type == 4) {
            llMonthShow.setVisibility(View.VISIBLE);
            tvProfitTitle.setVisibility(View.VISIBLE);
        } else {
            llMonthShow.setVisibility(View.GONE);
            tvProfitTitle.setVisibility(View.GONE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myprofitson;
    }

    /**
     * Views are bound before the presenter is created and before isViewCreated is set, so any load
     * triggered afterwards finds both; the presenter also receives the host activity through
     * getContext.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = setPresenter();
        presenter.getContext(getActivity());
        isViewCreated = true;
        vp.setObjectForPosition(view, fragmentID);
        return view;
    }

    /**
     * Clears the ButterKnife bindings; unbinding again without a new bind throws
     * IllegalStateException from the binding class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setIsAppyCash(IsAppyCashBean bean) {

    }

    /**
     * Dispatches on the clicked row's id. Group rows open TodayProfitActivity with "filterType" 1,
     * 2 or 3 for Tb, Pdd and Jd and a "time" chosen by the page type; a type outside 1 to 4 makes
     * a group click do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Self rows open MyOrderActivity and differ only in the "type" extra, passed as the
            // string 1, 2 or 3 for Tb, Pdd and Jd.
            case R.id.ll_self_tb:
                Intent iself = new Intent(getActivity(), MyOrderActivity.class);
                iself.putExtra("type", "1");
                startActivity(iself);
                break;
            case R.id.ll_self_pdd:
                Intent iselfpdd = new Intent(getActivity(), MyOrderActivity.class);
                iselfpdd.putExtra("type", "2");
                startActivity(iselfpdd);
                break;
            case R.id.ll_self_jd:
                Intent iselfjd = new Intent(getActivity(), MyOrderActivity.class);
                iselfjd.putExtra("type", "3");
                startActivity(iselfjd);
                break;
            // Each monthly row shows a fixed explanatory message through
            // ToolUtils.showMsgAlertDialog and does not navigate.
            case R.id.ll_nextmonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            // Tb group row: type 1 sends the current year-month-day with "type" 1, type 2 the
            // previous day, type 3 year-month with "type" 2, and type 4 the previous month; the
            // Pdd and Jd cases below repeat this with another filterType.
            case R.id.ll_group_tb:
                if (type == 1) {
                    Intent iselftb_thisdayyes = new Intent(getActivity(), TodayProfitActivity.class);
                    iselftb_thisdayyes.putExtra("type", "1");
                    // Parts are joined with '-' and no zero padding, so year Y, month 3, day 7
                    // gives Y-3-7.
                    iselftb_thisdayyes.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    iselftb_thisdayyes.putExtra("filterType", "1");
                    startActivity(iselftb_thisdayyes);
                } else if (type == 2) {
                    // previous day, rolling back into the previous month or year when needed
                    if (ToolUtils.getDay() == 1) {
                        // On day 1 the previous day lies in the previous month; in month 1 that is
                        // December of the prior year, whose last day comes from
                        // getLastdayOfMonth(year - 1, 12).
                        if (ToolUtils.getMonth() == 1) {
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
                            // Java evaluates left to right, so getYear() - 1 is computed before
                            // any concatenation: year Y gives (Y-1)-12-<last day>.
                            timeStr = ToolUtils.getYear() - 1 + "-12-" + day;
                        } else {
                            // On day 1 of month 3, the lookup is for month 2 of the same year and
                            // the string becomes Y-2-<last day of month 2>.
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1);
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        // Any later day just steps back one: day 15 of month 6 gives Y-6-14.
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent iself_thisdayno = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thisdayno.putExtra("type", "1");
                    iself_thisdayno.putExtra("time", timeStr);
                    iself_thisdayno.putExtra("filterType", "1");
                    startActivity(iself_thisdayno);
                } else if (type == 3) {
                    Intent iself_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thismonth.putExtra("type", "2");
                    // Month form without a day, for example Y-6, paired with "type" 2 as in the
                    // other month branch.
                    iself_thismonth.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    iself_thismonth.putExtra("filterType", "1");
                    startActivity(iself_thismonth);
                } else if (type == 4) {
                    // previous month
                    if (ToolUtils.getMonth() == 1) {
                        // January rolls back to December of the previous year, again relying on
                        // subtraction before concatenation.
                        timeStr = ToolUtils.getYear() - 1 + "-12";
                    } else {
                        // The parentheses keep month - 1 numeric; without them the int would be
                        // concatenated first and the subtraction would not compile. Month 6 gives
                        // Y-5.
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent iself_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thismonth.putExtra("type", "2");
                    iself_thismonth.putExtra("time", timeStr);
                    iself_thismonth.putExtra("filterType", "1");
                    startActivity(iself_thismonth);
                }
                break;
            case R.id.ll_group_pdd:
                // Same four-way choice as the Tb group row, with filterType 2.
                if (type == 1) {
                    Intent iself_thisyes = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thisyes.putExtra("type", "1");
                    iself_thisyes.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    iself_thisyes.putExtra("filterType", "2");
                    startActivity(iself_thisyes);
                } else if (type == 2) {
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
                            timeStr = ToolUtils.getYear() - 1 + "-12-" + day;
                        } else {
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1);
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent iselfpdd_thisdayno = new Intent(getActivity(), TodayProfitActivity.class);
                    iselfpdd_thisdayno.putExtra("type", "1");
                    iselfpdd_thisdayno.putExtra("time", timeStr);
                    iselfpdd_thisdayno.putExtra("filterType", "2");
                    startActivity(iselfpdd_thisdayno);
                } else if (type == 3) {
                    Intent iselfpdd_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iselfpdd_thismonth.putExtra("type", "2");
                    iselfpdd_thismonth.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    iselfpdd_thismonth.putExtra("filterType", "2");
                    startActivity(iselfpdd_thismonth);
                } else if (type == 4) {
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = ToolUtils.getYear() - 1 + "-12";
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent iselfpdd_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iselfpdd_thismonth.putExtra("type", "2");
                    iselfpdd_thismonth.putExtra("time", timeStr);
                    iselfpdd_thismonth.putExtra("filterType", "2");
                    startActivity(iselfpdd_thismonth);
                }


                break;
            // Same four-way choice again, with filterType 3.
            case R.id.ll_group_jd:
                if (type == 1) {
                    Intent iself_thisyes = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thisyes.putExtra("type", "1");
                    iself_thisyes.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    iself_thisyes.putExtra("filterType", "3");
                    startActivity(iself_thisyes);
                } else if (type == 2) {
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
                            timeStr = ToolUtils.getYear() - 1 + "-12-" + day;
                        } else {
                            day = "" + ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1);
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent iselfjd_thisdayno = new Intent(getActivity(), TodayProfitActivity.class);
                    iselfjd_thisdayno.putExtra("type", "1");
                    iselfjd_thisdayno.putExtra("time", timeStr);
                    iselfjd_thisdayno.putExtra("filterType", "3");
                    startActivity(iselfjd_thisdayno);
                } else if (type == 3) {
                    Intent iselfjd_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iselfjd_thismonth.putExtra("type", "2");
                    iselfjd_thismonth.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    iselfjd_thismonth.putExtra("filterType", "3");
                    startActivity(iselfjd_thismonth);
                } else if (type == 4) {
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = ToolUtils.getYear() - 1 + "-12";
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent iself_thismonth = new Intent(getActivity(), TodayProfitActivity.class);
                    iself_thismonth.putExtra("type", "2");
                    iself_thismonth.putExtra("time", timeStr);
                    iself_thismonth.putExtra("filterType", "3");
                    startActivity(iself_thismonth);
                }
                break;
        }
    }

}
