/*
 * Shows the user's income screen: balance and totals, order counts and estimated profit for the
 * self and group rows of two order sources, three monthly figures, a four-page period pager, and
 * the way into withdrawal. On resume, or when the offline bar's retry link is tapped, it shows a
 * loading indicator and asks the presenter for data for the current period type. Results come back
 * through setProfitNew, setProfit, setIsAppyCash or getError; the profit setters and getError call
 * ToolUtils.cancelDialog2. The int field type is shared by the tab clicks, the pager's page
 * changes, the data request, the visibility of the monthly block and the date strings sent to
 * TodayProfitActivity. The balance from the last profit response is kept so the withdrawal form
 * can receive it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.mvp.contract.MyProfitContract;
import com.nordelin.tjhx.mvp.presenter.MyProfitPresenter;
import com.nordelin.tjhx.ui.activity.ApplyCashActivity;
import com.nordelin.tjhx.ui.activity.ApplyCashDetailActivity;
import com.nordelin.tjhx.ui.activity.BalanceDetailActivity;
import com.nordelin.tjhx.ui.activity.BindBankCardActivity;
import com.nordelin.tjhx.ui.activity.MyOrderActivity;
import com.nordelin.tjhx.ui.activity.TodayProfitActivity;
import com.nordelin.tjhx.ui.adapter.MyProfitAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ViewPagerForScrollView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyProfitFragment extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener {

    @BindView(R.id.tv_right_include)
    TextView tvRight;
    Unbinder unbinder;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_myprofit_balance)
    TextView tvBalance;
    @BindView(R.id.tv_myprofit_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_myprofit_carsh)
    TextView tvCarsh;
    @BindView(R.id.tv_myprofit_allprofit)
    TextView tvAllprofit;
    @BindView(R.id.tv_thismonth_profit)
    TextView tvThismonthProfit;
    @BindView(R.id.ll_thismonth_profit)
    LinearLayout llThismonthProfit;
    @BindView(R.id.tv_thismonth_commission)
    TextView tvThismonthCommission;
    @BindView(R.id.ll_thismonth_commission)
    LinearLayout llThismonthCommission;
    @BindView(R.id.tv_nextmonth_profit)
    TextView tvNextmonthProfit;
    @BindView(R.id.ll_nextmonth_profit)
    LinearLayout llNextmonthProfit;
    @BindView(R.id.vp_myprofit)
    ViewPagerForScrollView vpMyprofit;
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;
    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;
    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;
    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;
    @BindView(R.id.tv_profit_title)
    TextView tvProfitTitle;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_thismonth)
    TextView tvThismonth;
    @BindView(R.id.tv_lastmonth)
    TextView tvLastmonth;
    @BindView(R.id.line_today)
    View lineToday;
    @BindView(R.id.line_yesterday)
    View lineYesterday;
    @BindView(R.id.line_thismonth)
    View lineThismonth;
    @BindView(R.id.line_lastmonth)
    View lineLastmonth;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.ll_thismonth)
    LinearLayout llThismonth;
    @BindView(R.id.ll_lastmonth)
    LinearLayout llLastmonth;


    /**
     * Holds the four child pages in pager order; each page's index equals its type value minus
     * one.
     */
    private List<BaseFragment> list = new ArrayList<BaseFragment>();


   /**
    * Last dialog built by ShowDialog. Button listeners read this field when clicked rather than
    * when created, so they act on whichever dialog was shown most recently.
    */
   AlertDialog dialog;
    /**
     * Two-button dialog for the no-withdrawal-account case. Either button dismisses it and sets it
     * to null, so a later call builds a fresh one.
     */
    AlertDialog dialog_cash;

    /**
     * Scratch date string for the yesterday and last-month queries, rebuilt on every group-row
     * click.
     */
    private String timeStr="";
    /**
     * Parsed from the latest profit response and forwarded as text to the withdrawal form; it
     * stays 0.0 until a response arrives.
     */
    private double balance;
    /**
     * Withdrawal amount from the response, kept both parsed here and as the raw string in quota1.
     */
    private double quota;
    private String quota1;
    /**
     * Values 2, 3 and 4 mean yesterday, this month and last month, matching pager positions 1 to
     * 3. The value selects both the request period and the date format sent to
     * TodayProfitActivity.
     */
    private int type=1;//1----当天

    @BindView(R.id.ll_month_show)
    LinearLayout llMonthShow;
    /**
     * Last day of the previous month as text; it is set only when yesterday falls in the previous
     * month.
     */
    private String day;


    /**
     * No arguments are passed, so all state starts from the field defaults and type begins at 1.
     */
    public static MyProfitFragment newInstance() {

        return new MyProfitFragment();
    }

    @Override
    public void setProfit(GetProfitBean bean) {
        // Double.valueOf throws on null or non-numeric text. In that case none of the labels below
        // are updated and cancelDialog2 is not reached.
        balance = Double.valueOf(bean.getBalance());
        quota = Double.valueOf(bean.getWithdrawalAmount());
        quota1 = bean.getWithdrawalAmount();
        // Amounts are shown as received, prefixed with the yuan sign; no rounding or formatting
        // happens here.
        tvBalance.setText("¥" + bean.getBalance());
        tvAllprofit.setText("¥" + bean.getAllToProfit());
        tvCarsh.setText("¥" + bean.getAllToCarsh());

        // Called once the labels are updated; it follows the ToolUtils.showLodaing call made
        // before the request.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setIsAppyCash(IsAppyCashBean bean) {
        // Routes the result of the withdrawal check. A value of 1 opens the application form, 0
        // shows the pending-request dialog, and any other value falls through to the account
        // handling below.
        if (1==bean.getIsApplication()){
            // Both extras are sent as strings. The balance comes from the last profit response, so
            // 12.5 is sent as "12.5", and 0.0 is sent if no response has arrived.
            startActivity(new Intent(getActivity(), ApplyCashActivity.class)
                    .putExtra("maxWithdraw",""+bean.getMaxWithdraw())
                    .putExtra("balance",""+balance));
        }else if (0==bean.getIsApplication()){
            // Dismisses any earlier ShowDialog dialog before ShowDialog overwrites the field, so
            // it is not left on screen with nothing referencing it.
            if (dialog!=null) {
                dialog.dismiss();
            }
            // The message says an application is already being processed and asks the user to
            // wait. The confirm button cancels the dialog and opens the application detail screen.
            ShowDialog("您有一笔提现申请正在处理中！\u0020请等待处理完成后再次申请。", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    getActivity().startActivity(new Intent(getActivity(),
                            ApplyCashDetailActivity.class));
                }
            });
        }else {
            //未绑定提现状态
            if ("1".equals(bean.getIsBindAccount())){
                // When the account flag is "1", the server's message is shown in a single confirm
                // dialog instead of the bind prompt.
                ToolUtils.showSureDialog(getActivity(), bean.getRetMsg());
            }else {
                //无提现账户
                if (dialog_cash!=null) {
                    dialog_cash.dismiss();
                }
                // The left button only closes the dialog. The right button opens bank-card binding
                // with type "1", but only when SealsApplication reports a logged-in user.
                dialog_cash = ToolUtils.ShowDialogTwoBtn(getActivity(), bean.getRetMsg(),
                        "知道了", "立即绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//取消按钮
                                if (dialog_cash!=null) {
                                    dialog_cash.dismiss();
                                    // Setting the field to null lets the outer null check skip a
                                    // dialog that has already been dismissed.
                                    dialog_cash=null;
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//绑卡
                                if (dialog_cash!=null) {
                                    dialog_cash.dismiss();
                                    dialog_cash=null;
                                }
                                // A logged-out user gets the dialog closed with no navigation.
                                if (SealsApplication.getLoginStatus()) {
                                    //去绑卡界面
                                    Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                                    intent.putExtra("type", "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
            }
        }
    }

    @Override
    public void setProfitNew(GetProfitBean bean) {
        // Fills the same header fields as setProfit, then the per-source self and group rows and
        // the three monthly figures.
        balance = Double.valueOf(bean.getBalance());
        quota = Double.valueOf(bean.getWithdrawalAmount());
        quota1 = bean.getWithdrawalAmount();
        tvBalance.setText("¥" + bean.getBalance());
        tvAllprofit.setText("¥" + bean.getAllToProfit());
        tvCarsh.setText("¥" + bean.getAllToCarsh());

        // Pay counts are shown without the currency sign; the profit values beside them get the
        // yuan prefix.
        tvSelfTbPaynum.setText(bean.getTbPayNumbers());
        tvSelfTbProfit.setText("¥" + bean.getTbEstimateProfit());

        tvGroupTbPaynum.setText(bean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + bean.getTbGroupEstimateProfit());

        tvSelfPddPaynum.setText(bean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + bean.getPddEstimateProfit());

        tvGroupPddPaynum.setText(bean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + bean.getPddGroupEstimateProfit());

        tvThismonthProfit.setText("¥" + bean.getThisMonthEstimated());
        tvThismonthCommission.setText("¥" + bean.getThisMonthSettlement());
        tvNextmonthProfit.setText("¥" + bean.getNextMonthSettlement());

        // The monthly block and the profit title appear only for types 3 and 4. Type is read when
        // the response arrives, so a tab switch made before that decides the visibility.
        if (3==type||4==type){
            llMonthShow.setVisibility(View.VISIBLE);
            tvProfitTitle.setVisibility(View.VISIBLE);
        }else {
            llMonthShow.setVisibility(View.GONE);
            tvProfitTitle.setVisibility(View.GONE);
        }


        // Closes the loading dialog only after every label is filled.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void getError(Throwable e) {
        // Only closes the loading dialog. The views keep their previous values and no message is
        // shown.
        ToolUtils.cancelDialog2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myprofit;
    }

    @Override
    public void initDate() {
        // Sets the title bar, registers the click listeners, then builds the four period pages.
        // Each child page receives the pager, its index and its type value, which is the index
        // plus one.
        tvTitle.setText("收入");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("余额明细");
        tvRight.setTextColor(getResources().getColor(R.color.gray3));
        initListener();
        list.add(new MyProfitSonFragment(vpMyprofit, 0, 1));
        list.add(new MyProfitSonFragment1(vpMyprofit, 1, 2));
        list.add(new MyProfitSonFragment2(vpMyprofit, 2, 3));
        list.add(new MyProfitSonFragment3(vpMyprofit, 3, 4));
        MyProfitAdapter adapter = new MyProfitAdapter(getChildFragmentManager(), list);
        vpMyprofit.setAdapter(adapter);
        // ViewPager raises an offscreen limit below 1 to 1, so neighbouring pages are still
        // created.
        vpMyprofit.setOffscreenPageLimit(0);
        vpMyprofit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame with the position of the leftmost visible page.
                vpMyprofit.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the loading indicator on every page change. The branches below repeat the
                // tab-click logic, so swiping and tapping leave the same type and the same
                // highlight.
                ToolUtils.showLodaing(getContext());
                if (position == 0) {
                    type = 1;
                    initTopBar();
                    tvToday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineToday.setVisibility(View.VISIBLE);
                    // The pager is already on this position, so the call does not move to another
                    // page.
                    vpMyprofit.setCurrentItem(0);
                } else if (position == 1) {
                    type = 2;
                    initTopBar();
                    tvYesterday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineYesterday.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(1);
                } else if (position == 2) {
                    type = 3;
                    initTopBar();
                    tvThismonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineThismonth.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(2);
                } else if (position==3) {
                    type = 4;
                    initTopBar();
                    tvLastmonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineLastmonth.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume with the current type, which also refreshes the data after
        // returning from the withdrawal or binding screens. Without a network connection it shows
        // the offline bar and sends no request.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getProfitNew(type);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        // Every listener is this fragment, so onClick dispatches by view id. This method
        // dereferences bound views, so it must run only after ButterKnife has bound them.
        ivBack.setOnClickListener(this);
        tvTixian.setOnClickListener(this);
        tvWifi.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        llToday.setOnClickListener(this);
        llYesterday.setOnClickListener(this);
        llThismonth.setOnClickListener(this);
        llLastmonth.setOnClickListener(this);

        llThismonthProfit.setOnClickListener(this);
        llNextmonthProfit.setOnClickListener(this);
        llThismonthCommission.setOnClickListener(this);

        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
    }

    private void ShowDialog(String tip, View.OnClickListener onClickListener) {
        // Builds the dialog from dialog_profit and stores it in the dialog field before wiring the
        // buttons, so a caller's listener can cancel it through that field.
        RelativeLayout view = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_profit, null);
        TextView tv_btn_sure = (TextView) view.findViewById(R.id.tv_btn_look);
        TextView tv_btn_cancel = (TextView) view.findViewById(R.id.tv_btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        builder.setCancelable(false);
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The caller's listener handles the confirm button and must cancel the dialog itself. The
        // cancel button only cancels.
        tv_btn_sure.setOnClickListener(onClickListener);
        tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * Left empty; loading is shown and hidden through ToolUtils instead.
     */
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public MyProfitContract.Presenter setPresenter() {
        // Creates the presenter with this fragment as its view, so results come back through the
        // setters above.
        return new MyProfitPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the superclass has produced the view. The unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null here, so callbacks arriving after
        // this point find null views.
        unbinder.unbind();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_right_include:
                startActivity(new Intent(getActivity(), BalanceDetailActivity.class));
                break;
            case R.id.tv_wifi:
                getData();
                break;
            // Checks the network first, then whether SealsApplication.applyAccount passes
            // ToolUtils.isNotNull. If it does, the presenter is asked, and the answer arrives in
            // setIsAppyCash.
            case R.id.tv_myprofit_tixian:
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (ToolUtils.isNotNull(SealsApplication.applyAccount)) {
                        presenter.getIsAppyCash();
                    } else {//没有绑定账号
                        if (dialog!=null) {
                            dialog.dismiss();
                        }
                        // The message says no withdrawal account is bound and asks the user to
                        // bind one first. The confirm button opens binding with type "1"; there is
                        // no login check on this path.
                        ShowDialog("您尚未绑定提现账户， 请先绑定提现账户！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                                intent.putExtra("type", "1");
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                } else {
                    // The toast text says the network connection timed out; it is shown whenever
                    // no network is detected.
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            // Each tab click sets type, clears all highlights through initTopBar, then marks the
            // chosen tab. Moving the pager to a different page triggers onPageSelected, which
            // repeats these steps.
            case R.id.ll_today:
                type = 1;
                initTopBar();
                tvToday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineToday.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(0);
                break;
            case R.id.ll_yesterday:
                type =2;
                initTopBar();
                tvYesterday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineYesterday.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(1);
                break;
            case R.id.ll_thismonth:
                type=3;
                initTopBar();
                tvThismonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineThismonth.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(2);
                break;
            case R.id.ll_lastmonth:
                type = 4;
                initTopBar();
                tvLastmonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineLastmonth.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(3);
                break;
            // Info-only dialogs. They explain this month's estimated commission on paid orders,
            // the commission settled this month (settled on the 25th), and the estimate for orders
            // confirmed as received.
            case R.id.ll_thismonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(),"本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                ToolUtils.showMsgAlertDialog(getActivity(),"本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            case R.id.ll_nextmonth_profit:
                ToolUtils.showMsgAlertDialog(getActivity(),"本月确认收货的订单预估\n佣金金额。");
                break;

            // Self rows open the order list with type "1" for the Tb row and "2" for the Pdd row,
            // whatever the period type.
            case R.id.ll_self_tb:
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_self_pdd:
                Intent intent2 = new Intent(getActivity(), MyOrderActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ll_group_tb:
                // Group rows send type "1" with a day string (year-month-day) for periods 1 and 2,
                // or type "2" with a month string (year-month) for periods 3 and 4. filterType is
                // "1" for this row. Parts are joined without zero padding, so day 5 of month 7
                // gives Y-7-5.
                if (1==type) {
                    Intent intent3 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent3.putExtra("type","1");
                    intent3.putExtra("time",""+ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+ToolUtils.getDay());
                    intent3.putExtra("filterType","1");
                    startActivity(intent3);
                }else if (2==type) {

                    // Yesterday rolls back across month and year boundaries. On the 1st of month 1
                    // it becomes the previous year, month 12, last day from getLastdayOfMonth. On
                    // the 1st of month 3 it becomes the same year, month 2, last day of that
                    // month. Otherwise it is the same month with the day minus one.
                    if (ToolUtils.getDay()==1) {
                        if (ToolUtils.getMonth()==1) {
                            day=""+ToolUtils.getLastdayOfMonth(ToolUtils.getYear()-1,12);
                            timeStr=""+(ToolUtils.getYear()-1)+"-12-"+day ;
                        } else {
                            day=""+ToolUtils.getLastdayOfMonth(ToolUtils.getYear(),ToolUtils.getMonth()-1);
                            timeStr=""+ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1)+"-"+day ;
                        }
                    } else {
                        timeStr=""+ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+(ToolUtils.getDay()-1);
                    }
                    Intent intent3 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent3.putExtra("type","1");
                    intent3.putExtra("time",timeStr);
                    intent3.putExtra("filterType","1");
                    startActivity(intent3);
                }else if (3==type) {
                    Intent intent3 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent3.putExtra("type","2");
                    intent3.putExtra("time",""+ToolUtils.getYear()+"-"+ToolUtils.getMonth());
                    intent3.putExtra("filterType","1");
                    startActivity(intent3);

                } else if (4==type) {
                    // Last month wraps month 1 to month 12 of the previous year; otherwise it
                    // subtracts one, so month 7 gives Y-6.
                    if (ToolUtils.getMonth()==1) {
                        timeStr=""+(ToolUtils.getYear()-1)+"-12";
                    } else {
                        timeStr=""+ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1);
                    }
                    Intent intent3 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent3.putExtra("type","2");
                    intent3.putExtra("time",timeStr);
                    intent3.putExtra("filterType","1");
                    startActivity(intent3);
                }

                break;
            case R.id.ll_group_pdd:
                // Uses the same date rules as the Tb group row, but with filterType "2".
                if (1==type) {
                    Intent intent4 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent4.putExtra("type","1");
                    intent4.putExtra("time",""+ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+ToolUtils.getDay());
                    intent4.putExtra("filterType","2");
                    startActivity(intent4);
                }else if (2==type) {

                    if (ToolUtils.getDay()==1) {
                        if (ToolUtils.getMonth()==1) {
                            day=""+ToolUtils.getLastdayOfMonth(ToolUtils.getYear()-1,12);
                            timeStr=""+(ToolUtils.getYear()-1)+"-12-"+day ;
                        } else {
                            day=""+ToolUtils.getLastdayOfMonth(ToolUtils.getYear(),ToolUtils.getMonth()-1);
                            timeStr=""+ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1)+"-"+day ;
                        }
                    } else {
                        timeStr=""+ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+(ToolUtils.getDay()-1);
                    }
                    Intent intent4 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent4.putExtra("type","1");
                    intent4.putExtra("time",timeStr);
                    intent4.putExtra("filterType","2");
                    startActivity(intent4);
                }else if (3==type) {
                    Intent intent4 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent4.putExtra("type","2");
                    intent4.putExtra("time",""+ToolUtils.getYear()+"-"+ToolUtils.getMonth());
                    intent4.putExtra("filterType","2");
                    startActivity(intent4);

                } else if (4 == type) {
                    if (ToolUtils.getMonth() == 1) {
                        timeStr = "" + (ToolUtils.getYear() - 1) + "-12";
                    } else {
                        timeStr = "" + ToolUtils.getYear() + "-" + (ToolUtils.getMonth() - 1);
                    }
                    Intent intent4 = new Intent(getActivity(), TodayProfitActivity.class);
                    intent4.putExtra("type","2");
                    intent4.putExtra("time",timeStr);
                    intent4.putExtra("filterType","2");
                    startActivity(intent4);
                }
                break;
            default:
                break;
        }
    }


    //重新加载
    private void getData() {
        // Same check-and-fetch as onResume, triggered by the retry link in the offline bar.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getProfitNew(type);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initTopBar() {
        // Resets all four tab labels to the plain color and hides every underline. Each caller
        // then highlights one tab, so exactly one is marked after each call.
        tvToday.setTextColor(ToolUtils.convertColor("333333"));
        tvYesterday.setTextColor(ToolUtils.convertColor("333333"));
        tvThismonth.setTextColor(ToolUtils.convertColor("333333"));
        tvLastmonth.setTextColor(ToolUtils.convertColor("333333"));
        // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not shift
        // when the selection changes.
        lineToday.setVisibility(View.INVISIBLE);
        lineYesterday.setVisibility(View.INVISIBLE);
        lineThismonth.setVisibility(View.INVISIBLE);
        lineLastmonth.setVisibility(View.INVISIBLE);
    }
}
