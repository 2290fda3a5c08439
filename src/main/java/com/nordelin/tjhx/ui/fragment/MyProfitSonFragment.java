/*
 * Shows one period's self and group order counts and profits for three sources (tb, pdd, jd) as
 * one page of a pager, and opens order or profit screens when a row is tapped. The period type
 * given to the constructor drives both jobs: it is passed to the presenter's getProfitNew, whose
 * result arrives in setProfitNew, and it picks the date string a group-row click sends. Data is
 * requested once the page is both visible and has a view, and that is checked from
 * setUserVisibleHint and from onActivityCreated because either may come first. onCreateView binds
 * the views, creates the presenter and registers the view with the pager under fragmentID.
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
 * The pager, page index and period type come in through the constructor instead of fragment
 * arguments, and the suppressed ValidFragment lint check is the one that flags such constructors.
 */
@SuppressLint("ValidFragment")
public class MyProfitSonFragment extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener {

    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;
    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;
    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;


    /**
     * ButterKnife.bind returns this in onCreateView, and onDestroyView uses it to clear the bound
     * fields.
     */
    Unbinder unbinder;
    private View view;
    /**
     * timeStr and day are scratch fields that click handling overwrites for types 2 and 4. They
     * keep the last value between clicks, but each branch that sends them rebuilds them first.
     */
    private String timeStr = "";
    private String day;

    /**
     * Set in onCreateView and checked in setUserVisibleHint, so a visibility change that arrives
     * before the views are bound and the presenter is created does not call the presenter.
     */
    private boolean isViewCreated;
    private ViewPagerForScrollView vp;
    /**
     * Page index under which onCreateView registers this fragment's view with vp.
     */
    private int fragmentID;
    /**
     * Values outside 1 to 4 still request data, but group-row clicks then start nothing.
     */
    private int type;//1为今日，2为昨日,3为本月,4为上月;
    /**
     * The jd rows are bound the same way as the tb and pdd rows above, and setProfitNew and
     * onClick handle all three sources alike.
     */
    @BindView(R.id.tv_self_jd_paynum)
    TextView tvSelfJdPaynum;
    @BindView(R.id.tv_self_jd_profit)
    TextView tvSelfJdProfit;
    @BindView(R.id.tv_group_jd_paynum)
    TextView tvGroupJdPaynum;
    @BindView(R.id.tv_group_jd_profit)
    TextView tvGroupJdProfit;
    @BindView(R.id.ll_self_jd)
    LinearLayout llSelfJd;
    @BindView(R.id.ll_group_jd)
    LinearLayout llGroupJd;

    /**
     * Only stores the arguments. Nothing touches vp until onCreateView, so vp must be set by then.
     */
    public MyProfitSonFragment(ViewPagerForScrollView vp, int fragmentID, int type) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        this.type = type;
    }

    @Override
    public MyProfitContract.Presenter setPresenter() {
        // Called from onCreateView, so each new view gets a fresh presenter that reports back to
        // this fragment as its View.
        return new MyProfitPresenter(this);
    }

    /**
     * Sends taps on all six rows to onClick, which tells them apart by view id. It is called from
     * onActivityCreated, after onCreateView has bound the rows.
     */
    private void initListener() {
        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llSelfJd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
        llGroupJd.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible again after its view exists, the data is requested
        // anew.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            //片段可见且视图已创建时加载数据
            presenter.getProfitNew(type);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            //创建时若已可见，也加载数据
            presenter.getProfitNew(type);
        }
        // Listeners are attached here whether or not data was requested, once onCreateView has
        // bound the rows.
        initListener();
    }

    @Override
    public void setProfitNew(GetProfitBean bean) {
        // Closes the dialog through ToolUtils.cancelDialog2 and then fills all twelve texts from
        // the one result. Profit values get a ¥ prefix by string concatenation, so a null profit
        // would show as "¥null", while counts are set as they come.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the framework attaches the returned view to
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before anything that touches the annotated fields, including
        // initListener and setProfitNew.
        unbinder = ButterKnife.bind(this, view);
        presenter = setPresenter();
        presenter.getContext(getActivity());
        //在这里加标志位
        isViewCreated = true;
        //把视图登记到ViewPager对应的位置
        vp.setObjectForPosition(view, fragmentID);
        return view;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, the jd rows included, or binding fails.
        return R.layout.fragment_myprofitson2;
    }

    @Override
    public void initDate() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed. A later onCreateView binds again
        // and replaces unbinder.
        unbinder.unbind();
    }

    /**
     * The other contract callbacks do nothing in this fragment, so only the getProfitNew result
     * changes the screen. Errors and progress requests from the presenter leave it as it is.
     */
    @Override
    public void setProfit(GetProfitBean bean) {

    }

    @Override
    public void setIsAppyCash(IsAppyCashBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }


    @Override
    public void onClick(View v) {
        // Self rows open MyOrderActivity with type "1", "2" or "3" for tb, pdd and jd and ignore
        // the period. Group rows open TodayProfitActivity with filterType "1", "2" or "3" for the
        // same sources. Periods 1 and 2 send type "1" with a day string, and periods 3 and 4 send
        // type "2" with a month string.
        switch (v.getId()) {
            case R.id.ll_self_tb:
                // intent is declared in this first case and reused by later cases, since all cases
                // of a switch share one scope.
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_self_pdd:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_self_jd:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.ll_group_tb:
                if (type == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    // Today as year-month-day, built from ToolUtils ints with no zero padding:
                    // year Y, month 6, day 5 gives "Y-6-5".
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (type == 2) {
                    // Yesterday: on day 1 the day comes from ToolUtils.getLastdayOfMonth for the
                    // previous month, rolling back to December of year Y-1 in January. On any
                    // other day only the day drops, so day 15 of month 6 gives "Y-6-14".
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-" + 12 + "-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (type == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    // This month as year-month, for example "Y-6".
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (type == 4) {
                    // Last month: January rolls back to "(Y-1)-12", and any other month steps back
                    // one, so month 6 gives "Y-5".
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-" + 12;
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                }
                break;
            // Same date logic as the tb group row, with filterType "2".
            case R.id.ll_group_pdd:
                if (type == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (type == 2) {
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-" + 12 + "-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (type == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (type == 4) {
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-" + 12;
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                }
                break;
            // Same date logic again, with filterType "3".
            case R.id.ll_group_jd:
                if (type == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + ToolUtils.getDay());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (type == 2) {
                    if (ToolUtils.getDay() == 1) {
                        if (ToolUtils.getMonth() == 1) {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12) + "";
                            timeStr = (ToolUtils.getYear() - 1) + "-" + 12 + "-" + day;
                        } else {
                            day = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth() - 1) + "";
                            timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1) + "-" + day;
                        }
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (type == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", ToolUtils.getYear() + "-" + ToolUtils.getMonth());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (type == 4) {
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = (ToolUtils.getYear() - 1) + "-" + 12;
                    } else {
                        timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeStr);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                }
                break;

            case R.id.ll_thismonth_profit:
                // Shows a fixed text in an alert dialog through ToolUtils.showMsgAlertDialog and
                // starts no screen.
                ToolUtils.showMsgAlertDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_nextmonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                ToolUtils.showMsgAlertDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            // Any other id starts nothing.
            default:
                break;
        }
    }
}
