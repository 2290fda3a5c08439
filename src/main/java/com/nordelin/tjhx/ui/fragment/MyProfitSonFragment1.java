/*
 * Shows order counts and estimated profit for the user ("self") and the group, in tb, pdd and jd
 * rows, for the period chosen by `type`. onCreateView binds the views, creates the presenter and
 * marks the view as created. The profit request `presenter.getProfitNew(type)` is then sent from
 * onActivityCreated or setUserVisibleHint, whichever finds the page visible with a view. Results
 * arrive in setProfitNew, which fills the bound TextViews. Clicks open MyOrderActivity for self
 * rows and TodayProfitActivity for group rows, with a time string built from `type`.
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
 * Suppresses the lint check that fragments have a no-argument constructor, since this one gets its
 * pager, position and type through the constructor.
 */
@SuppressLint("ValidFragment")
public class MyProfitSonFragment1 extends BaseFragment<MyProfitContract.Presenter> implements MyProfitContract.View, View.OnClickListener
{
  private View view;
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
   * are only usable between those two calls.
   */
  Unbinder unbinder;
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
  /**
   * Set once onCreateView has created the presenter; setUserVisibleHint checks it so it never
   * calls a presenter that does not exist yet.
   */
  private boolean isViewCreated;
  /**
   * Scratch string shared by the type 2 and type 4 click branches; each branch overwrites it
   * before putting it in the intent.
   */
  private String timeStr = "";
  /**
   * Holds the previous month's last day as text, used only when building a type 2 date on day 1.
   */
  private String day;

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
   * Pager that receives this fragment's inflated view under fragmentID in onCreateView.
   */
  private  ViewPagerForScrollView vp;
  private int fragmentID;

  /**
   * Period selector passed to getProfitNew and read by the group-row clicks: 1 and 2 send day
   * strings, 3 and 4 send month strings; any other value makes group rows do nothing.
   */
  private int type;
  public MyProfitSonFragment1(ViewPagerForScrollView vp,int fragmentID,int type) {
    this.vp=vp;
    this.fragmentID=fragmentID;
    this.type=type;
  }

  public void startProgressDialog(String message)
  {
  }

  public void hidingProgressDialog()
  {
  }

  public void getError(Throwable throwable)
  {
  }

  public void setProfit(GetProfitBean bean)
  {
  }

  public void setIsAppyCash(IsAppyCashBean bean)
  {
  }

  /**
   * Called from onCreateView, so each newly created view gets a fresh MyProfitPresenter.
   */
  public MyProfitContract.Presenter setPresenter()
  {
    return new MyProfitPresenter(this);
  }

  public int getLayoutId()
  {
    return R.layout.fragment_myprofitson2;
  }

  public void initDate()
  {
  }

  /**
   * Runs from onActivityCreated, after onCreateView has bound the rows, so the LinearLayout fields
   * are not null here.
   */
  private void initListener()
  {
    this.llSelfTb.setOnClickListener(this);
    this.llSelfPdd.setOnClickListener(this);
    this.llSelfJd.setOnClickListener(this);
    this.llGroupTb.setOnClickListener(this);
    this.llGroupPdd.setOnClickListener(this);
    this.llGroupJd.setOnClickListener(this);
  }

  /**
   * The pager can call this before the view exists; the isViewCreated check skips the load then,
   * and onActivityCreated covers that case. Each later switch back to this page reloads the
   * profit.
   */
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
    if ((isVisibleToUser) && (this.isViewCreated)) {
      this.presenter.getProfitNew(this.type);
    }
  }

  /**
   * Loads at once if the page is already visible when created, because the earlier visibility
   * callback was skipped while isViewCreated was false.
   */
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if (getUserVisibleHint()) {
      this.presenter.getProfitNew(this.type);
    }
    initListener();
  }

  /**
   * Dismisses the loading dialog through ToolUtils, then copies each count as is and prefixes each
   * profit with "¥", so a profit of 12.50 shows as "¥12.50".
   */
  public void setProfitNew(GetProfitBean bean)
  {
    ToolUtils.cancelDialog2();
    this.tvSelfTbPaynum.setText(bean.getTbPayNumbers());
    this.tvSelfTbProfit.setText("¥" + bean.getTbEstimateProfit());
    this.tvGroupTbPaynum.setText(bean.getTbGroupPayNumbers());
    this.tvGroupTbProfit.setText("¥" + bean.getTbGroupEstimateProfit());
    this.tvSelfPddPaynum.setText(bean.getPddPayNumbers());
    this.tvSelfPddProfit.setText("¥" + bean.getPddEstimateProfit());
    this.tvGroupPddPaynum.setText(bean.getPddGroupPayNumbers());
    this.tvGroupPddProfit.setText("¥" + bean.getPddGroupEstimateProfit());
    this.tvSelfJdPaynum.setText(bean.getJdPayNumbers());
    this.tvSelfJdProfit.setText("¥" + bean.getJdEstimateProfit());
    this.tvGroupJdPaynum.setText(bean.getJdGroupPayNumbers());
    this.tvGroupJdProfit.setText("¥" + bean.getJdGroupEstimateProfit());
  }


  /**
   * Order matters: the presenter is created and given the activity before isViewCreated becomes
   * true, so a visibility callback between these steps cannot reach a missing presenter.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(getLayoutId(), container, false);
    this.unbinder = ButterKnife.bind(this, view);
    this.presenter = setPresenter();
    this.presenter.getContext(getActivity());
    this.isViewCreated = true;
    vp.setObjectForPosition(view,fragmentID);
    return view;
  }

  /**
   * After unbind the bound view fields are null, so a profit result that arrives later has no
   * views to write to.
   */
  public void onDestroyView()
  {
    super.onDestroyView();
    this.unbinder.unbind();
  }

  /**
   * Self rows pass MyOrderActivity a "type" extra of "1", "2" or "3" for tb, pdd and jd. Group
   * rows pass TodayProfitActivity a filterType with the same numbering, plus a type and time that
   * depend on this.type.
   */
  public void onClick(View clickedView)
  {
    Intent i;
    switch (clickedView.getId())
    {
      case R.id.ll_self_tb:
        i = new Intent(getActivity(), MyOrderActivity.class);
        i.putExtra("type", "1");
        startActivity(i);
        break;
      case R.id.ll_self_pdd:
        i = new Intent(getActivity(), MyOrderActivity.class);
        i.putExtra("type", "2");
        startActivity(i);
        break;
      case R.id.ll_self_jd:
        i = new Intent(getActivity(), MyOrderActivity.class);
        i.putExtra("type", "3");
        startActivity(i);
        break;
      case R.id.ll_group_tb:
        // Today: year, month and day are joined without zero padding, so month 3 and day 5 give
        // "...-3-5". The intent type is "1".
        if (this.type==1) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","1");
          i.putExtra("time",ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+ToolUtils.getDay());
          i.putExtra("filterType", "1");
          startActivity(i);
        }else if (this.type==2) {
          // previous day, rolling back into the previous month/year when needed
          if (ToolUtils.getDay() == 1) {
            // Only on day 1: getLastdayOfMonth gives the length of the previous month, and January
            // looks back to December of the year before.
            int lastDay = 0;
            if (ToolUtils.getMonth() == 1) {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
            } else {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth()-1);
            }
            day=""+lastDay;
            if (ToolUtils.getMonth() == 1) {
              // The year is decremented before the string joins, because Java evaluates
              // getYear()-1 as int arithmetic from left to right.
              timeStr = ToolUtils.getYear()-1 + "-12-"+day;
            } else {
              timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth()-1) + "-"+day;
            }
          } else {
            // Any day other than 1 keeps year and month and subtracts one, so day 5 becomes day 4.
            timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          // Previous-day requests use the same intent type "1" as today; only the time string
          // differs.
          i.putExtra("type","1");
          i.putExtra("filterType", "1");
          i.putExtra("time",timeStr);
          startActivity(i);
        }else if (this.type==3) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          // Current month as year-month with intent type "2", and no day part.
          i.putExtra("time", ToolUtils.getYear()+"-"+ToolUtils.getMonth());
          i.putExtra("filterType", "1");
          startActivity(i);
        }else if (this.type==4) {
          // previous month
          if (ToolUtils.getMonth()==1){
            // January steps back to "-12" of the previous year; any other month subtracts one, so
            // month 3 gives "...-2".
            timeStr = ToolUtils.getYear()-1+"-12";
          }else {
            timeStr = ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          i.putExtra("filterType", "1");
          i.putExtra("time",timeStr);
          startActivity(i);
        }
        break;
      // Same four-period logic as the tb group row, with filterType "2".
      case R.id.ll_group_pdd:
        if (this.type==1) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","1");
          i.putExtra("time",ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+ToolUtils.getDay());
          i.putExtra("filterType", "2");
          startActivity(i);
        }else if (this.type==2) {
          if (ToolUtils.getDay() == 1) {
            int lastDay = 0;
            if (ToolUtils.getMonth() == 1) {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
            } else {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth()-1);
            }
            day=""+lastDay;
            if (ToolUtils.getMonth() == 1) {
              timeStr = ToolUtils.getYear()-1 + "-12-"+day;
            } else {
              timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth()-1) + "-"+day;
            }
          } else {
            timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","1");
          i.putExtra("filterType", "2");
          i.putExtra("time",timeStr);
          startActivity(i);
        }else if (this.type==3) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          i.putExtra("filterType", "2");
          i.putExtra("time", ToolUtils.getYear()+"-"+ToolUtils.getMonth());
          startActivity(i);
        }else if (this.type==4) {
          if (ToolUtils.getMonth()==1){
            timeStr = ToolUtils.getYear()-1+"-12";
          }else {
            timeStr = ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          i.putExtra("filterType", "2");
          i.putExtra("time",timeStr);
          startActivity(i);
        }
        break;
      // Same four-period logic again, with filterType "3".
      case R.id.ll_group_jd:
        if (this.type==1) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","1");
          i.putExtra("time",ToolUtils.getYear()+"-"+ToolUtils.getMonth()+"-"+ToolUtils.getDay());
          i.putExtra("filterType", "3");
          startActivity(i);
        }else if (this.type==2) {
          if (ToolUtils.getDay() == 1) {
            int lastDay = 0;
            if (ToolUtils.getMonth() == 1) {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear() - 1, 12);
            } else {
              lastDay = ToolUtils.getLastdayOfMonth(ToolUtils.getYear(), ToolUtils.getMonth()-1);
            }
            day=""+lastDay;
            if (ToolUtils.getMonth() == 1) {
              timeStr = ToolUtils.getYear()-1 + "-12-"+day;
            } else {
              timeStr = ToolUtils.getYear() + "-" + (ToolUtils.getMonth()-1) + "-"+day;
            }
          } else {
            timeStr = ToolUtils.getYear() + "-" + ToolUtils.getMonth() + "-" + (ToolUtils.getDay() - 1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","1");
          i.putExtra("filterType", "3");
          i.putExtra("time",timeStr);
          startActivity(i);
        }else if (this.type==3) {
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          i.putExtra("filterType", "3");
          i.putExtra("time", ToolUtils.getYear()+"-"+ToolUtils.getMonth());
          startActivity(i);
        }else if (this.type==4) {
          if (ToolUtils.getMonth()==1){
            timeStr = ToolUtils.getYear()-1+"-12";
          }else {
            timeStr = ToolUtils.getYear()+"-"+(ToolUtils.getMonth()-1);
          }
          i = new Intent(getActivity(), TodayProfitActivity.class);
          i.putExtra("type","2");
          i.putExtra("filterType", "3");
          i.putExtra("time",timeStr);
          startActivity(i);
        }
        break;
      // These ids show a fixed explanatory message in an alert dialog instead of opening an
      // activity.
      case R.id.ll_nextmonth_profit:
        ToolUtils.showMsgAlertDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
        break;
      case R.id.ll_thismonth_profit:
        ToolUtils.showMsgAlertDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
        break;
      case R.id.ll_thismonth_commission:
        ToolUtils.showMsgAlertDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
        break;
    }
  }
}
