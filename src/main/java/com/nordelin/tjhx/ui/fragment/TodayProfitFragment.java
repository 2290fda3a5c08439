/*
 * Shows a paged list of estimated-commission orders for one day or one month, filtered by a
 * non-empty mix of three platforms. initDate reads type, time and the platform filter from the
 * host activity's intent, sets up the header, adapter and time popup, and starts the first fetch.
 * Every fetch goes through initMap, which turns the selection flags into a platformType code and
 * passes type, time, page and page size to the presenter, whose answer arrives in
 * setSuperMemberCondition or getError. A new date or platform choice clears the list and resets
 * currPage to 1 first; load-more only increments currPage, so results accumulate in the shared
 * list.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.EstimateCommissionDetailBean;
import com.nordelin.tjhx.bean.callback.OrderListBean;
import com.nordelin.tjhx.dialog.timedialog.TimePopWindow2;
import com.nordelin.tjhx.mvp.contract.TodayProfitContract;
import com.nordelin.tjhx.mvp.presenter.TodayProfitPresenter;
import com.nordelin.tjhx.ui.adapter.TodayProfitListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodayProfitFragment extends BaseFragment<TodayProfitContract.Presenter> implements TodayProfitContract.View, View.OnClickListener {

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_todaypro_time)
    TextView tvTodayproTime;
    @BindView(R.id.iv_todaypro)
    ImageView ivTodaypro;
    @BindView(R.id.ll_todaypro_kind)
    LinearLayout llTodayproKind;
    @BindView(R.id.view_mark)
    View viewMark;
    @BindView(R.id.rl_todaypro_empty)
    LinearLayout rlTodayproEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.lv_todaypro)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.todaypro_iv_tb)
    ImageView todayproIvTb;
    @BindView(R.id.todaypro_ll_tb)
    LinearLayout todayproLlTb;
    @BindView(R.id.todaypro_iv_pdd)
    ImageView todayproIvPdd;
    @BindView(R.id.todaypro_ll_pdd)
    LinearLayout todayproLlPdd;
    @BindView(R.id.todaypro_iv_jd)
    ImageView todayproIvJd;
    @BindView(R.id.todaypro_ll_jd)
    LinearLayout todayproLlJd;

    /**
     * Created in initDate before the first initMap call, which passes the list to it, so it must
     * exist before any fetch.
     */
    private TodayProfitListViewAdapter adapter;

    /**
     * Query type from the intent: "1" selects a single day shown as year-month-day, and any other
     * value, null included, selects a whole month.
     */
    private String type;
    /**
     * Date sent to the server, as year-month-day in day mode or year-month in month mode; taken
     * from the intent or defaulted to today, then replaced by popup picks.
     */
    private String time;
    /**
     * Initial platform filter from the intent: "1" keeps only TB, "2" only PDD, "3" only JD, and
     * anything else leaves all three selected.
     */
    private String filterType;
    /**
     * Today's month and day, each zero-padded to two digits.
     */
    private String month, day;
    /**
     * Load-more handle captured in onLoadMore; it is read only when currPage is above 1, which
     * only load-more produces, so it is set by then.
     */
    private RefreshLayout refresh;

    /**
     * Must be assigned before initTime, which hands it to the popup once.
     */
    private boolean isShowDay;  // 控制 popup 是否显示日期

    /**
     * Page that initMap requests next, starting at 1; each page holds up to pageSize rows.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Platform code sent to the server, recomputed by initMap from the three selection flags.
     */
    private int platformType = 0;

    /**
     * Codes for platformType: one per single platform, one per pair, and 0 for all three.
     */
    private static final int PDD = 1;
    private static final int JD = 3;
    private static final int TB = 2;
    private static final int PDD_JD = 5;
    private static final int PDD_TB = 4;
    private static final int TB_JD = 6;
    private static final int ALL = 0;

    /**
     * Current platform selection; onClick keeps at least one of the three true.
     */
    private boolean isPdd = true;
    private boolean isTb = true;
    private boolean isJD = true;

    /**
     * Rows shown by the adapter, accumulated across pages and cleared before each new query.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private TimePopWindow2 mTimePopWindow;
    /**
     * True when the next tap on the time header should open the popup; set back to true when a
     * date is picked, the popup is cancelled or its blank area is tapped.
     */
    private boolean isShowPop = true;

    public static TodayProfitFragment newInstance() {
        return new TodayProfitFragment();
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    /**
     * Closes the loading dialog. A failed load-more rolls currPage back and ends the footer. The
     * shown list stays as it was.
     */
    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        if (currPage != 1) {
            currPage--;
            refresh.finishLoadMore(false);
        }
    }

    /**
     * Receives one page of orders. A non-empty page is appended and pushed to the adapter, closing
     * the load-more footer as successful when it was a later page. An empty first page clears the
     * list and swaps the list view for the empty panel; an empty later page steps currPage back,
     * so loading page 3 that comes back empty sets currPage to 2 and the next load-more asks for
     * page 3 again.
     */
    @Override
    public void setSuperMemberCondition(EstimateCommissionDetailBean estimateCommissionDetailBean) {
        ToolUtils.cancelDialog2();
        if (estimateCommissionDetailBean.getOrderList() != null && estimateCommissionDetailBean.getOrderList().size() != 0) {
            rlTodayproEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            if (currPage != 1) {
                refresh.finishLoadMore(true);
            } else {
                ToolUtils.cancelDialog2();
            }
            // Appending rather than replacing is what makes pages pile up; new queries clear the
            // list beforehand.
            list.addAll(estimateCommissionDetailBean.getOrderList());
            adapter.Updata(list);
        } else {
            if (currPage != 1) {
                currPage--;
                refresh.finishLoadMore(true);
            } else {
                list.clear();
                rlTodayproEmpty.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initDate() {
        // All three values come from the host activity's intent extras and may be null.
        type = getActivity().getIntent().getStringExtra("type");
        time = getActivity().getIntent().getStringExtra("time");
        filterType = getActivity().getIntent().getStringExtra("filterType");
        month = "" + ToolUtils.getMonth();
        // Pads to two digits: a month of 3 gives "3", length 1, so the result is "03"; 11 stays
        // "11".
        month = (month.length() == 1 ? "0" : "") + ToolUtils.getMonth();
        day = "" + ToolUtils.getDay();
        day = (day.length() == 1 ? "0" : "") + ToolUtils.getDay();
        // Day mode: header and default time use year-month-day, and the popup is told to show the
        // day.
        if ("1".equals(type)) {
            tvTitleInclude.setText("预估收入");
            // 显示筛选按钮
            llTodayproKind.setVisibility(View.VISIBLE);

            tvTodayproTime.setText(ToolUtils.getYear() + "-" + month + "-" + day);
            isShowDay = true;
            // A time from the intent overrides today's date both in the header and in the query.
            if (ToolUtils.isNull(time)) {
                time = ToolUtils.getYear() + "-" + month + "-" + day;
            } else {
                tvTodayproTime.setText(time);
            }
        } else {
            // Month mode: same as day mode but with year-month only.
            tvTitleInclude.setText("预估收入");
            // 显示筛选按钮
            llTodayproKind.setVisibility(View.VISIBLE);

            tvTodayproTime.setText(ToolUtils.getYear() + "-" + month);
            isShowDay = false;
            if (ToolUtils.isNull(time)) {
                time = ToolUtils.getYear() + "-" + month;
                tvTodayproTime.setText(time);
            } else {
                tvTodayproTime.setText(time);
            }
        }
        // 根据filterType显示当前选择的平台
        if ("1".equals(filterType)) {
            todayproIvTb.setImageResource(R.mipmap.icon_profit_check);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
            isTb = true;
            isJD = false;
            isPdd = false;
        } else if ("2".equals(filterType)) {
            todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_check);
            isTb = false;
            isJD = false;
            isPdd = true;
        } else if ("3".equals(filterType)) {
            todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_check);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
            isTb = false;
            isJD = true;
            isPdd = false;
        }

        // The adapter and listeners are set before initMap, which calls adapter.Updata; initTime
        // runs after the isShowDay assignments above.
        adapter = new TodayProfitListViewAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        initListener();
        initTime();
        // Without a network the wifi panel replaces the list and nothing is fetched; tapping
        // tvWifi retries.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
            refreshLayout.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request for page currPage. The flag checks map each of the seven non-empty
     * selections to a code, for example TB and JD without PDD gives TB_JD, 6; with all three false
     * no branch matches and platformType keeps its last value, a state onClick prevents.
     */
    private void initMap() {
        // 根据当前选择的平台设置该字段
        if (isTb && isPdd && isJD) {
            platformType = ALL;
        } else if (isTb && !isJD && !isPdd) {
            platformType = TB;
        } else if (!isTb && !isJD && isPdd) {
            platformType = PDD;
        } else if (!isTb && isJD && !isPdd) {
            platformType = JD;
        } else if (isTb && !isJD && isPdd) {
            platformType = PDD_TB;
        } else if (!isTb && isJD && isPdd) {
            platformType = PDD_JD;
        } else if (isTb && isJD && !isPdd) {
            platformType = TB_JD;
        }
        if (currPage == 1) {
            // A new query ends a load-more still in flight, so its footer is closed here, and the
            // list it cleared is handed to the adapter, which would otherwise draw rows it no longer has.
            refreshLayout.finishLoadMore(false);
            adapter.Updata(list);
        }
        // All values are sent as strings; type may be null when the intent lacks it.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("time", time);
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("platformType", "" + platformType);
        presenter.getEstimateCommissionDetail(map);
    }

    private void initListener() {
        ivBackInclude.setOnClickListener(this);
        tvTodayproTime.setOnClickListener(this);
        ivTodaypro.setOnClickListener(this);
        todayproLlJd.setOnClickListener(this);
        // Pull-to-refresh is off, so load-more is the only gesture, and it stays disabled until
        // the list fills the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // Keeps the layout handle so setSuperMemberCondition and getError can finish the
               // footer.
               refresh=refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page number advances before the request; the response handlers step it
                    // back on failure or an empty page.
                    currPage += 1;
                    initMap();
                } else {
                    // Offline: closes the footer without changing currPage.
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 1 with a cleared list and shows the list area again.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    list.clear();
                    currPage = 1;
                    initMap();
                    refreshLayout.setVisibility(View.VISIBLE);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        todayproLlPdd.setOnClickListener(this);
        todayproLlTb.setOnClickListener(this);
    }

    @Override
    public TodayProfitContract.Presenter setPresenter() {
        return new TodayProfitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todayprofit;
    }

    /**
     * Closes an open time popup, then clears the bound view fields through the unbinder kept by
     * onCreateView; mTimePopWindow is created in initDate, so this relies on initDate having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimePopWindow.isShowing()) {
            mTimePopWindow.dismiss();
        }
        unbinder.unbind();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views of the inflated layout to the @BindView fields and keeps the unbinder
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            // The arrow and the date text open the same popup. The first tap shows it below
            // viewMark and clears isShowPop; a tap while it is cleared only sets the flag back, so
            // taps alternate between showing and doing nothing.
            case R.id.iv_todaypro:
            case R.id.tv_todaypro_time:
                tvTodayproTime.setTextColor(getResources().getColor(R.color.textbanner1));
                ivTodaypro.setImageResource(R.mipmap.icon_up);
                if (isShowPop) {
                    ToolUtils.showAsDropDown(mTimePopWindow, viewMark, 0, 0);
                    isShowPop = false;
                } else {
                    isShowPop = true;
                }
                break;
            // Each platform toggle flips its flag and icon, then reruns the query from page 1 with
            // a cleared list. Unselecting the last selected platform is refused with a toast and
            // no request, so at least one flag stays true; with only TB on, tapping TB just shows
            // the toast.
            case R.id.todaypro_ll_tb:
                if (isTb) {
                    if (isPdd || isJD) {
                        todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
                    } else {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                } else {
                    todayproIvTb.setImageResource(R.mipmap.icon_profit_check);
                }
                isTb = !isTb;
                list.clear();
                currPage = 1;
                initMap();
                break;
            case R.id.todaypro_ll_pdd:
                if (isPdd) {
                    if (isTb || isJD) {
                        todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
                    } else {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                } else {
                    todayproIvPdd.setImageResource(R.mipmap.icon_profit_check);
                }
                isPdd = !isPdd;
                list.clear();
                currPage = 1;
                initMap();
                break;
            case R.id.todaypro_ll_jd:
                if (isJD) {
                    if (isTb || isPdd) {
                        todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
                    } else {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                } else {
                    todayproIvJd.setImageResource(R.mipmap.icon_profit_check);
                }
                isJD = !isJD;
                list.clear();
                currPage = 1;
                initMap();
                break;
        }
    }

    /**
     * Builds the date popup once, in day or month mode according to isShowDay, opened at today's
     * date.
     */
    private void initTime() {
        mTimePopWindow = new TimePopWindow2(getActivity(), isShowDay);
        mTimePopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimePopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimePopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mTimePopWindow.setDate(ToolUtils.getYear(), ToolUtils.getMonth(), ToolUtils.getDay());
        mTimePopWindow.setFocusable(false);
        mTimePopWindow.setOutsideTouchable(true);
        mTimePopWindow.setBirthdayListener(new TimePopWindow2.OnBirthListener() {
            @Override
            public void onClick(String year, String month2, String day) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    if (isShowDay) {
                        tvTodayproTime.setText(year + "-" + month2 + "-" + day);
                        Log.e("lck", "onClick: day--------->" + day);
                        time = year + "-" + month2 + "-" + day;
                    } else {
                        tvTodayproTime.setText(year + "-" + month2);
                        time = year + "-" + month2;
                    }
                    // Setting the flag back lets the next header tap open the popup again, and the
                    // header text and arrow return to their closed look.
                    isShowPop = true;
                    list.clear();
                    currPage = 1;
                    initMap();
                    tvTodayproTime.setTextColor(getResources().getColor(R.color.gray3));
                    ivTodaypro.setImageResource(R.mipmap.icon_down);
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelClick() {
                tvTodayproTime.setTextColor(getResources().getColor(R.color.gray3));
                ivTodaypro.setImageResource(R.mipmap.icon_down);
                mTimePopWindow.dismiss();
                isShowPop = true;
            }
        });
        // 监听空白的点击事件
        mTimePopWindow.setEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimePopWindow.dismiss();
                isShowPop = true;
            }
        });
    }
}
