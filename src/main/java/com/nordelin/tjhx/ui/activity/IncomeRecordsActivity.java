/*
 * Shows a paged list of income records for one of seven income kinds, filtered by a day or month
 * time range, and reloads it when the user picks another date. initFragment reads the intent, sets
 * the initial range with initTimeParam and builds the refresh layout, list and date popup. It then
 * asks for page 1 through getIncomesByPage. The presenter answers with setIncomeRecords or
 * getError, and both adjust the shared currPage. mStartTime and mEndTime are used by every
 * request, whether for load more, a retry or a new search.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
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
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;
import com.nordelin.tjhx.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjhx.mvp.contract.CheckIncomeContract;
import com.nordelin.tjhx.mvp.presenter.CheckIncomePresenter;
import com.nordelin.tjhx.ui.adapter.IncomeRecordsAdapter;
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

public class IncomeRecordsActivity extends BaseActivity<CheckIncomeContract.Presenter> implements
        CheckIncomeContract.View, IncomeRecordsAdapter.OnItemClickListener {

    /**
     * Rows asked for per request, passed to every presenter call along with the page number.
     */
    public static final int PAGE_SIZE = 16;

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
    private IncomeRecordsAdapter mAdapter;
    /**
     * Backing list shared with the adapter, which gets it in initRecyclerview; it must be changed
     * in place and followed by a notify call, never replaced.
     */
    private ArrayList<IncomeRecordBean> mList = new ArrayList<>();

    private int mIncomeType; // 0拍摄设计出售 1客户定制项目 2客户租赁空间 3平台下单拍摄奖励 4平台接单拍摄 5我的广告位置收入 6任务推广接单收入
    /**
     * One-based page of the last request; load more raises it before asking and a new search sets
     * it back to 1.
     */
    private int currPage = 1;
    /**
     * Formats both ends of the range as "yyyy-MM-dd HH:mm:ss" strings for the presenter;
     * milliseconds left on the Calendar are dropped by this pattern.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private boolean mIsShowDay; // 是否按日筛选（反之按月）
    private TimePopWindow3 mTimeSelector;
    private int mInitYear, mInitMonth, mInitDay; // 默认显示筛选日期
    private String mStartTime, mEndTime; // 时间筛选

    public IncomeRecordsActivity() {
    }

    @Override
    public void initFragment() {
        // The same number picks the title here, the request in getIncomesByPage, the adapter
        // layout and the detail screen in onItemClick; a value outside 0 to 6 leaves the layout's
        // title and sends no request.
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
            default:
                break;
        }
        // 初始化筛选日期
        initTimeParam(getIntent().getIntExtra("dateType", 0));
        // initTimeParam must run before initTimeSelector, because the popup is built from
        // mIsShowDay and the mInit fields that it sets.
        initRefreshLayout();
        initRecyclerview();
        initTimeSelector();
        // Without a network the first page is not requested; the wifi bar stays up until its retry
        // button succeeds.
        if (ToolUtils.isOpenNetwork(this)) {
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CheckIncomeContract.Presenter setPresenter() {
        return new CheckIncomePresenter(this);
    }

    // 初始化数据筛选参数
    private void initTimeParam(int type) { // type 0今日数据 1昨日数据 2本月 3上个月
        // Starts from the current time; every case moves it to the first second of the range, and
        // the shared tail below turns the same Calendar into the last second.
        Calendar Cal = Calendar.getInstance();
        switch (type) {
            case 0: // 今日数据
                mIsShowDay = true;
                Cal.set(Calendar.HOUR_OF_DAY, 0);
                Cal.set(Calendar.MINUTE, 0);
                Cal.set(Calendar.SECOND, 0);
                mInitYear = Cal.get(Calendar.YEAR);
                mInitMonth = Cal.get(Calendar.MONTH) + 1;
                mInitDay = Cal.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(Cal.getTime());
                break;
            case 1: // 昨日数据
                mIsShowDay = true;
                // add rather than roll, so the day before the 1st lands on the last day of the
                // previous month.
                Cal.add(Calendar.DATE, -1);
                Cal.set(Calendar.HOUR_OF_DAY, 0);
                Cal.set(Calendar.MINUTE, 0);
                Cal.set(Calendar.SECOND, 0);
                mInitYear = Cal.get(Calendar.YEAR);
                mInitMonth = Cal.get(Calendar.MONTH) + 1;
                mInitDay = Cal.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(Cal.getTime());
                break;
            case 2: // 本月
                mIsShowDay = false;
                Cal.set(Calendar.DAY_OF_MONTH, 1);
                Cal.set(Calendar.HOUR_OF_DAY, 0);
                Cal.set(Calendar.MINUTE, 0);
                Cal.set(Calendar.SECOND, 0);
                mInitYear = Cal.get(Calendar.YEAR);
                mInitMonth = Cal.get(Calendar.MONTH) + 1;
                mInitDay = Cal.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(Cal.getTime());
                // roll changes only the day field and wraps within the month, so from day 1 it
                // moves to day 30 of a 30-day month, or 31 of a 31-day one, without changing the
                // month.
                Cal.roll(Calendar.DATE, -1); // 从1号回滚到本月最后一天
                break;
            case 3: // 上个月
                mIsShowDay = false;
                // add moves back to the previous month, also across a year boundary; day 1 is set
                // afterwards so a short previous month can't push the date forward.
                Cal.add(Calendar.MONTH, -1);
                Cal.set(Calendar.DAY_OF_MONTH, 1);
                Cal.set(Calendar.HOUR_OF_DAY, 0);
                Cal.set(Calendar.MINUTE, 0);
                Cal.set(Calendar.SECOND, 0);
                mInitYear = Cal.get(Calendar.YEAR);
                mInitMonth = Cal.get(Calendar.MONTH) + 1;
                mInitDay = Cal.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(Cal.getTime());
                Cal.roll(Calendar.DATE, -1);
                break;
            default:
                break;
        }
        // 结束时间是一样的，封装到这里就行了。
        Cal.set(Calendar.HOUR_OF_DAY, 23);
        Cal.set(Calendar.MINUTE, 59);
        Cal.set(Calendar.SECOND, 59);
        mEndTime = mFormatter.format(Cal.getTime());
        // 日期搜索框的初始化日期显示
        if (mIsShowDay)
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", mInitYear, mInitMonth, mInitDay));
        else
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月", mInitYear, mInitMonth));
    }

    private void initRefreshLayout() {
        // Only load more is used; pull-down refresh is off, and a new search reloads from page 1
        // instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load more doesn't fire while the first page doesn't fill the screen, so short lists ask
        // for no second page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { //上拉加载更多
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(IncomeRecordsActivity.this)) {
                    currPage++;
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the footer animation as failed without touching currPage, so the next
                    // pull asks for the same page again.
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(IncomeRecordsActivity.this)) {
                    // Retries the current page with the current range; after an offline doSearch
                    // that is page 1 of the new range.
                    getIncomesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    // 点击返回或打开筛选器
    @OnClick({R.id.btn_back, R.id.tv_time})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_time) {
            // A tap on the date text toggles the popup; the selected state set here is cleared by
            // the dismiss listener in initTimeSelector.
            if (mTimeSelector.isShowing()) mTimeSelector.dismiss();
            else {
                ToolUtils.showAsDropDown(mTimeSelector, vBoundary, 0, 0);
                tvTime.setSelected(true);
                ivTime.setSelected(true);
            }
        }
    }

    // 初始化日期筛选框
    private void initTimeSelector() {
        // The popup fixes day or month picking here from mIsShowDay, so the mode chosen by the
        // intent's dateType holds for the life of the screen.
        mTimeSelector = new TimePopWindow3(this, mIsShowDay);
        mTimeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setBackgroundDrawable(new ColorDrawable(0x0));
        mTimeSelector.setDate(mInitYear, mInitMonth, mInitDay);
        //设置PopupWindow不获取焦点
        mTimeSelector.setFocusable(false);
        //设置点击外部不收起PopupWindow
        mTimeSelector.setOutsideTouchable(false);
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Calendar startCal = Calendar.getInstance();
                if (mIsShowDay) {
                    // The picker gives a 1-based month as text and Calendar months are 0-based, so
                    // month "3" becomes index 2.
                    startCal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 0, 0, 0);
                    mStartTime = mFormatter.format(startCal.getTime());
                    startCal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 23, 59, 59);
                    mEndTime = mFormatter.format(startCal.getTime());
                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", year, month, day));
                } else {
                    startCal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 0, 0, 0);
                    mStartTime = mFormatter.format(startCal.getTime());
                    startCal.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 23, 59, 59);
                    // The Calendar holds day 1 at 23:59:59; rolling the day by -1 wraps to the
                    // month's last day and keeps the time, giving the end of the month.
                    startCal.roll(Calendar.DATE, -1); // 从1号回滚到该月最后一天
                    mEndTime = mFormatter.format(startCal.getTime());
                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月", year, month));
                }

                // The popup is not dismissed here, so it stays open after a pick.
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
                tvTime.setSelected(false);
                ivTime.setSelected(false);
            }
        });
    }

    // 通过筛选参数搜索信息
    private void doSearch(String start, String end) {
        // Both branches reset paging and the no-more-data footer, so a later load continues from
        // page 1 of the new range rather than from an old page.
        if (ToolUtils.isOpenNetwork(this)) {
            mStartTime = start;
            mEndTime = end;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getIncomesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getIncomesByPage(int curr) {
        switch (mIncomeType) {
            case 0:
                // Every type sends the same range, page and size; only the presenter method
                // differs, and its result comes back through setIncomeRecords or getError.
                presenter.getProjectIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 1:
                presenter.getProjectPromotionIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 2:
                presenter.getFlowPromotionIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 3:
                presenter.getMiddleSaleIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 4:
                presenter.getReceiptSaleIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 5:
                presenter.getAdTotalIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
            case 6:
                presenter.getAdPromotionTaskIncomes(mStartTime, mEndTime, curr, PAGE_SIZE);
                break;
        }
    }

    private void initRecyclerview() {
        // The adapter is built only once, so the list and income type it got at first stay bound
        // to it.
        if (mAdapter == null) {
            mAdapter = new IncomeRecordsAdapter(mList, mIncomeType);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIncomeRecords(List<IncomeRecordBean> data, boolean noMoreData) {
        // Only ever sets the footer to no more data; the flag is cleared again only by doSearch.
        if (noMoreData) refreshLayout.setNoMoreData(true);
        // currPage above 1 means this answer is for load more, so the rows are appended instead of
        // replacing the list.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (data == null || data.size() == 0) ToastUtils.showShort("没有数据啦");
            else {
                // Old size is where the insert begins: with 16 rows shown and 16 more arriving,
                // rows 16 to 31 are announced as inserted.
                int curr = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(curr, data.size());
            }
        } else { // 第一页数据
            // A first page replaces everything, and an empty or null answer shows the empty view
            // instead of the list.
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // 刷新完成统一回到列表顶部
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null view marks a tap on the whole row; a non-null view is a tapped child, of which
        // only the copy button is handled.
        if (view == null) { // click to item
            if (mIncomeType == 5) {
                // putExtra with the bean compiles only because IncomeRecordBean is Serializable or
                // Parcelable, and the detail screen gets its own copy of the record.
                startActivity(new Intent(this, IncomeDetailAdActivity.class)
                        .putExtra("type", mIncomeType).putExtra("bean", mList.get(position)));
            } else if (mIncomeType == 6) {
                // 无跳转
            } else {
                startActivity(new Intent(this, IncomeDetailActivity.class)
                        .putExtra("type", mIncomeType).putExtra("bean", mList.get(position)));
            }
        } else if (view.getId() == R.id.tv_order_num_copy) {
            ToolUtils.copy(this, mList.get(position).getOutTradeNo());
            showMsg("复制成功");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before the activity goes away, so no open window is left on a
        // destroyed activity.
        if (mTimeSelector != null) {
            if (mTimeSelector.isShowing()) mTimeSelector.dismiss();
            mTimeSelector = null;
        }
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_incomerecords;
    }

    @Override
    public void getError(Throwable throwable) {
        // Whatever page ToolUtils.pageAfterFailedLoad returns becomes currPage, so the next load
        // more or retry asks for that page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
