/*
 * Shows one period's profit summary on a pager page and sends taps on to order and detail screens.
 * onCreateView inflates the layout, binds the views, creates the presenter and registers the root
 * with the pager. The load, presenter.getProfitNew(type), starts from onActivityCreated when the
 * page is already visible, or from setUserVisibleHint once the view exists. The presenter answers
 * through setProfitNew, which fills the tb, pdd and jd rows for self and group plus the monthly
 * totals. The type given at construction decides both what is loaded and which date string onClick
 * sends to TodayProfitActivity.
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

@SuppressLint("ValidFragment")
public class MyProfitSonFragment3 extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener {
    private View view;
    /**
     * Set true in onCreateView and never reset in this class; setUserVisibleHint relies on it so a
     * load is requested only after presenter has been assigned.
     */
    private boolean isViewCreated;
    private ViewPagerForScrollView vp;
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
    Unbinder unbinder;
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
    private int fragmentID;
    /**
     * Period selector. The date logic in onClick reads 1 as the current day, 2 as the previous
     * day, 3 as the current month and 4 as the previous month; any other value still loads data,
     * but taps on the group rows then do nothing.
     */
    private int type;
    /**
     * Scratch values that onClick rebuilds for the previous-day and previous-month cases just
     * before putting them into the Intent; they carry nothing from one tap to the next.
     */
    private String timeStr = "";
    private String day;

    /**
     * Arguments are kept as given. vp and fragmentID are used only in onCreateView, while type is
     * passed to every profit request and checked in setProfitNew and onClick.
     */
    public MyProfitSonFragment3(ViewPagerForScrollView vp, int fragmentID, int type) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myprofitson;
    }

    @Override
    public MyProfitContract.Presenter setPresenter() {
        // Called from onCreateView, so each new view hierarchy gets a fresh presenter bound to
        // this view.
        return new MyProfitPresenter(this);
    }

    @Override
    public void initDate() {

    }

    /**
     * Run from onActivityCreated, after onCreateView has bound the rows, so all nine click targets
     * are non-null; onClick dispatches each one by its id.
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
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may report visibility before the view exists, and presenter is only assigned in
        // onCreateView; the isViewCreated check then leaves the first load to onActivityCreated.
        // Each later time the page becomes visible, the data is requested again.
        if (isVisibleToUser&&isViewCreated) {
            presenter.getProfitNew(type);
        }
    }

    //当Activity执行onCreate()方法时执行此方法
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when first created, whose earlier visibility
        // callback skipped the load because the view did not exist yet.
        if (getUserVisibleHint()) {
            presenter.getProfitNew(type);
        }
        initListener();
    }

    @Override
    public void setProfit(GetProfitBean mGetProfitBean) {

    }

    @Override
    public void setProfitNew(GetProfitBean mGetProfitBean) {
        // Closes any dialog ToolUtils has open before the fields are filled.
        ToolUtils.cancelDialog2();
        tvSelfTbPaynum.setText(mGetProfitBean.getTbPayNumbers());
        // Amounts get a ¥ prefix by string concatenation, so an estimate of 12.5 shows as ¥12.5;
        // the pay counts go to setText unchanged.
        tvSelfTbProfit.setText("¥"+mGetProfitBean.getTbEstimateProfit());
        tvGroupTbPaynum.setText(mGetProfitBean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥"+mGetProfitBean.getTbGroupEstimateProfit());
        tvSelfPddPaynum.setText(mGetProfitBean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥"+mGetProfitBean.getPddEstimateProfit());
        tvGroupPddPaynum.setText(mGetProfitBean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥"+mGetProfitBean.getPddGroupEstimateProfit());
        tvSelfJdPaynum.setText(mGetProfitBean.getJdPayNumbers());
        tvSelfJdProfit.setText("¥"+mGetProfitBean.getJdEstimateProfit());
        tvGroupJdPaynum.setText(mGetProfitBean.getJdGroupPayNumbers());
        tvGroupJdProfit.setText("¥"+mGetProfitBean.getJdGroupEstimateProfit());
        tvThismonthProfit.setText("¥" + mGetProfitBean.getThisMonthEstimated());
        tvThismonthCommission.setText("¥" + mGetProfitBean.getThisMonthSettlement());
        tvNextmonthProfit.setText("¥" + mGetProfitBean.getNextMonthSettlement());
        // Only the month periods (3 and 4) show the monthly panel and its title; for every other
        // type both are set GONE, so they take no space in the layout.
        if (type == 3 || type == 4) {//显示本月支付佣金和下月结算
            llMonthShow.setVisibility(View.VISIBLE);
            tvProfitTitle.setVisibility(View.VISIBLE);
        } else {
            llMonthShow.setVisibility(View.GONE);
            tvProfitTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIsAppyCash(IsAppyCashBean mIsAppyCashBean) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        presenter = setPresenter();
        // presenter is replaced on every view creation and gets the host activity as its context.
        presenter.getContext(getActivity());
        isViewCreated = true;
        // Hands the inflated root to the pager under fragmentID, the index this page was
        // constructed with.
        vp.setObjectForPosition(view, fragmentID);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, so any view update has to happen between
        // onCreateView and here.
        unbinder.unbind();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        // The three month rows only show a fixed message dialog. The self rows open
        // MyOrderActivity with type "1", "2" or "3" for tb, pdd and jd. The group rows open
        // TodayProfitActivity and pass that same code as filterType.
        switch (v.getId()) {
            case R.id.ll_thismonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_nextmonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            case R.id.ll_self_tb:

                Intent intent1 = new Intent(getActivity(), MyOrderActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.ll_self_pdd:
                Intent intent2 = new Intent(getActivity(), MyOrderActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ll_self_jd:
                Intent intent3 = new Intent(getActivity(), MyOrderActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            // For day periods the Intent type is "1" and time is year-month-day; for month periods
            // the type is "2" and time is year-month. Numbers are joined without padding, so
            // getYear() 2024, getMonth() 3 and getDay() 5 give "2024-3-5". If type is outside 1 to
            // 4, no branch matches and the tap does nothing.
            case R.id.ll_group_tb:
                if (type == 1) {// 今日数据
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                    return;
                } else if (type == 2) {// 昨日数据
                    // Previous day: on day 1 it steps back into the prior month and takes that
                    // month's last day from getLastdayOfMonth. With month 3 this gives
                    // year-2-last, and with month 1 it gives (year-1)-12-last. On any other day
                    // only the day is decreased, so day 15 becomes 14.
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-12-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                    return;
                } else if (type == 3) {// 本月数据
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (type == 4) {// 上月数据
                    // Previous month: month 1 wraps to month 12 of the prior year, so 2024 with
                    // month 1 gives "2023-12"; otherwise month 5 of 2024 gives "2024-4".
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-12";
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_group_pdd:
                // Same period selection as the tb group row, differing only in filterType "2".
                if (type == 1) {// 今日数据
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                    return;
                } else if (type == 2) {// 昨日数据
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-12-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                    return;
                } else if (type == 3) {
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (type == 4) {// 上月数据
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-12";
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                }
                break;
            case R.id.ll_group_jd:
                // Same period selection as the tb group row, differing only in filterType "3".
                if (type == 1) {// 今日数据
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                    return;
                } else if (type == 2) {// 昨日数据
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-12-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                    return;
                } else if (type == 3) {
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (type == 4) {// 上月数据
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-12";
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                }
                break;
        }
    }

}
