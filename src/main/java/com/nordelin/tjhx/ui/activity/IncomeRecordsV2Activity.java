/*
 * Shows a paged, date-filtered list of income records for one income category chosen by the
 * "incomeType" intent extra. Setup runs in order: the title is picked, the initial day or month
 * range is built from "dateType", then the load-more list and the date popup are wired, and page 1
 * is requested if the network is up. Every request sends mStartTime, mEndTime, currPage and
 * PAGE_SIZE to a presenter method picked by type. Results come back through setIncomeRecords,
 * which either replaces or extends mList. Picking a date resets paging to page 1.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.IncomeRecBean;
import com.nordelin.tjhx.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjhx.mvp.contract.IncomeRecordsContract;
import com.nordelin.tjhx.mvp.presenter.IncomeRecordsPresenter;
import com.nordelin.tjhx.ui.adapter.IncomeRecordsV2Adapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * desc:收益明细界面
 */
public class IncomeRecordsV2Activity extends BaseActivity<IncomeRecordsContract.Presenter>
        implements IncomeRecordsContract.View, IncomeRecordsV2Adapter.OnItemClickListener {

    /**
     * Read once from the "incomeType" extra (default 0). It drives the title, the presenter method
     * used for each page, the adapter's mode and whether tapping an item opens a detail screen.
     */
    private int mIncomeType;
    private ArrayList<IncomeRecBean> mList = new ArrayList<>();
    private IncomeRecordsV2Adapter mAdapter;
    /**
     * 1-based page number. Load-more raises it before sending the request, doSearch sets it back
     * to 1, and getError replaces it with what ToolUtils.pageAfterFailedLoad returns.
     */
    private int currPage = 1;
    /**
     * Sent as the page size with every presenter request.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Both bounds are strings in mFormatter's pattern, such as a start at 00:00:00 and an end at
     * 23:59:59. They are sent unchanged with every page request.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Set only in initTimeParam and handed to the TimePopWindow3 constructor, so day or month mode
     * stays fixed for the life of the screen.
     */
    private boolean mIsShowDay; //true -天   false-月
    /**
     * Month is 1-based, and these three values seed the popup's starting date.
     */
    private int mInitYear;
    private int mInitMonth;
    private int mInitDay;
    private TimePopWindow3 mTimeSelector; //时间选择弹窗
    /**
     * Seconds precision only, so the milliseconds that Calendar.set leaves in place never reach
     * the query strings.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.view_boundary)
    View vBoundary;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;

    @Override
    public void initFragment() {
        // Types outside 0..11 match no case, so the title keeps whatever text the layout gives it.
        mIncomeType = getIntent().getIntExtra("incomeType", 0);
        switch (mIncomeType) {
            case 0:
                tvTitle.setText("拍摄设计出售收入");
                break;
            case 1:
                tvTitle.setText("客户定制项目收入");
                break;
            case 2:
                tvTitle.setText("客户租赁空间收入");
                break;
            case 3:
                tvTitle.setText("平台下单拍摄奖励");
                break;
            case 4:
                tvTitle.setText("平台接单拍摄收入");
                break;
            case 5:
                tvTitle.setText("我的广告位置收入");
                break;
            case 6:
                tvTitle.setText("任务推广接单收入");
                break;
            case 7:
                tvTitle.setText("我的商品销售收入");
                break;
            case 8:
                tvTitle.setText("客户商品销售奖励");
                break;
            case 9:
                tvTitle.setText("客户注册购买收入");
                break;
            case 10:
                tvTitle.setText("联盟商品推广收入");
                break;
            case 11:
                tvTitle.setText("企业项目营销收入");
                break;
        }
        // initTimeParam must run before initTimeSelector, because the popup is built from
        // mIsShowDay and the mInit date fields that it sets.
        initTimeParam(getIntent().getIntExtra("dateType", 0));
        initRefreshLayout();
        initRecyclerview();
        initTimeSelector();
        // When offline, no request is sent. The bar shown instead has a retry view (tvWifi) that
        // loads currPage.
        if (ToolUtils.isOpenNetwork(this)) {
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_incomerecordsv2;
    }

    @Override
    public IncomeRecordsContract.Presenter setPresenter() {
        return new IncomeRecordsPresenter(this);
    }

    private void initTimeParam(int dateType) {
        Calendar calendar = Calendar.getInstance();
        // unknown date types leave the start time and initial date unset
        boolean knownType = true;
        // 0 is today and 1 is yesterday, both in day mode. 2 is the current month and 3 the
        // previous month, both in month mode.
        switch (dateType) {
            case 0: //初始化就是今日
                mIsShowDay = true;
                break;
            case 1:
                mIsShowDay = true;
                // add() carries across month and year boundaries, so on day 1 this moves to the
                // last day of the previous month.
                calendar.add(Calendar.DATE, -1);
                break;
            case 2:
                mIsShowDay = false;
                calendar.set(Calendar.DATE, 1);
                break;
            case 3://取上个月的最后一天，回退当前日一天便是上月最后一天
                mIsShowDay = false;
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, 1);
                break;
            default:
                knownType = false;
                break;
        }
        if (knownType) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            mInitYear = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added for display and for the popup.
            mInitMonth = calendar.get(Calendar.MONTH) + 1;
            mInitDay = calendar.get(Calendar.DATE);
            mStartTime = mFormatter.format(calendar.getTime());
            if (!mIsShowDay) {
                // roll() wraps within the month and leaves month and year alone. From day 1 in a
                // 30-day month it lands on day 30, giving the month's last day as the end bound.
                calendar.roll(Calendar.DATE, -1);//从1号回卷到本月最后一天
            }
        }
        // These lines run for every dateType, so even an unknown type gets an end bound at
        // 23:59:59.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        mEndTime = mFormatter.format(calendar.getTime());
        if (mIsShowDay) {
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", mInitYear, mInitMonth, mInitDay));
        } else {
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月", mInitYear, mInitMonth));
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off. Fresh loads come only from startup, the retry view and doSearch,
        // while paging comes from load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(IncomeRecordsV2Activity.this)) {
                    // The page is raised before the call. If the request fails, getError decides
                    // the page that is kept.
                    ++currPage;
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // When offline, currPage is left unchanged and the footer is marked as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(IncomeRecordsV2Activity.this)) {
                    // The retry reloads currPage as it stands, which is 1 after an offline
                    // doSearch.
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else
                    ToastUtils.showShort("网络连接超时");
            }
        });
    }

    /**
     * 初始化 时间选择器
     */
    private void initTimeSelector() {
        mTimeSelector = new TimePopWindow3(IncomeRecordsV2Activity.this, mIsShowDay);
        mTimeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTimeSelector.setDate(mInitYear, mInitMonth, mInitDay);
        // Outside touches do not close the popup. The code here closes it through onCancel, a
        // second tap on tv_time, or onDestroy.
        mTimeSelector.setFocusable(false);
        mTimeSelector.setOutsideTouchable(false);
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                if (mIsShowDay) {
                    // The month is shifted to zero-based for Calendar. Integer.valueOf throws
                    // NumberFormatException if the popup passes text that is not a number.
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 0, 0, 0);
                    mStartTime = mFormatter.format(calendar.getTime());
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 23, 59, 59);
                    mEndTime = mFormatter.format(calendar.getTime());
                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", year, month, day));
                } else {
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 0, 0, 0);
                    mStartTime = mFormatter.format(calendar.getTime());
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 23, 59, 59);
                    // Rolls day 1 back to the last day of the chosen month, keeping 23:59:59, so
                    // the end bound covers the whole month.
                    calendar.roll(Calendar.DATE, -1);
                    mEndTime = mFormatter.format(calendar.getTime());
                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月", year, month));
                }
                doSearch(mStartTime, mEndTime);
            }

            @Override
            public void onCancel() {
                mTimeSelector.dismiss();
            }
        });

        mTimeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the highlight that was set when the popup opened, whatever way the popup
                // closed.
                tvTime.setSelected(false);
                ivTime.setSelected(false);
            }
        });
    }

    /**
     * 开始查找
     */
    private void doSearch(String startTime, String endTime) {
        if (ToolUtils.isOpenNetwork(this)) {
            mStartTime = startTime;
            mEndTime = endTime;
            // Clearing the no-more-data flag lets load-more run again for the new range, after an
            // earlier range reached its end.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // Offline, the page is still reset, so the retry view later starts the new range from
            // page 1.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getIncomesByPage(int page) {
        // The presenter method is chosen by the same type code as the title.
        switch (mIncomeType) { //分类
            case 7://vr商品销售
                presenter.getGoodsSaleIncomes(mStartTime, mEndTime, page, PAGE_SIZE);
                break;
            case 8:
                presenter.getMerchantPromotionIncomes(mStartTime, mEndTime, page, PAGE_SIZE);
                break;
            case 9:
                presenter.getGoodsPromotionIncomes(mStartTime, mEndTime, page, PAGE_SIZE);
                break;
            case 10:
                presenter.getUnionGoodsPromotionIncomes(mStartTime, mEndTime, page, PAGE_SIZE);
                break;
            case 11:
                presenter.getEnterpriseProjectIncomes(mStartTime, mEndTime, page, PAGE_SIZE);
                break;
        }
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new IncomeRecordsV2Adapter(mList, mIncomeType);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIncomeRecords(List<? extends IncomeRecBean> data, boolean noMoreData) {
        // This only ever turns the flag on. doSearch is what turns it off again for a new range.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // A page above 1 means the reply is for load-more, so results are appended rather than
        // replacing the list.
        if (currPage > 1) {
            //处理加载下一页数据
            refreshLayout.finishLoadMore(true);
            if (data != null && data.size() != 0) {
                int size = mList.size();
                mList.addAll(data);
                // Only the new rows are announced. With 16 rows already shown and 16 arriving, the
                // inserted positions are 16 through 31.
                mAdapter.notifyItemRangeInserted(size, data.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            // Page 1 replaces the whole list and switches the empty view based on whether any rows
            // came back.
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // After a new range loads, the list jumps back to the first row.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }


    @Override
    public void onItemClick(View v, int pos) {
        // A negative position or a click that ToolUtils rejects is ignored before any mList
        // lookup.
        if (ToolUtils.isInvalidClick() || pos < 0) return;
        switch (v.getId()) {
            case R.id.item:
                // Only type 7 opens a detail screen, and it passes the tapped record as the "bean"
                // extra.
                if (mIncomeType == 7) {
                    startActivity(new Intent(this, IncomeDetailGoodsSaleActivity.class)
                            .putExtra("type", mIncomeType)
                            .putExtra("bean", mList.get(pos)));
                }

                break;

        }
    }

    @OnClick({R.id.btn_back, R.id.tv_time})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_time:
                // Tapping the date label opens or closes the popup. Opening it also highlights the
                // label and icon, and the dismiss listener removes that highlight.
                if(mTimeSelector.isShowing()){
                    mTimeSelector.dismiss();
                }else{
                    ToolUtils.showAsDropDown(mTimeSelector, vBoundary, 0, 0);
                    tvTime.setSelected(true);
                    ivTime.setSelected(true);
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed before the activity is torn down, so it is not left
        // attached to a destroyed window.
        if(mTimeSelector != null){
            if(mTimeSelector.isShowing()){
                mTimeSelector.dismiss();
            }
            mTimeSelector = null;
        }
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // The page number after a failure is whatever ToolUtils.pageAfterFailedLoad returns for
        // the refresh layout and current page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
