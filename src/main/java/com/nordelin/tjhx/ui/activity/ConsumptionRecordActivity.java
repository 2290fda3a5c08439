/*
 * Lists the signed-in user's OSS or CDN consumption records for one calendar month, 16 rows per
 * page, in a RecyclerView. Picking a type in the drop-down popup or a month in the time popup
 * calls doSearch. doSearch stores the type and range in isOss, initialRecord and endRecord, then
 * requests page 1 through the presenter. Scrolling to the end requests the next page of that
 * stored query. Replies arrive in setConsumptionRecords, which replaces the list for page 1 and
 * appends later pages, or in getError; when offline, a retry bar replaces the list and reruns the
 * stored query.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjhx.mvp.contract.ConsumptionRecordContract;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;
import com.nordelin.tjhx.mvp.presenter.ConsumptionRecordPresenter;
import com.nordelin.tjhx.ui.adapter.ConsumptionRecordsAdapter;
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

public class ConsumptionRecordActivity extends BaseActivity<ConsumptionRecordContract.Presenter> implements ConsumptionRecordContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.view_boundary)
    View vBoundary;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    private ConsumptionRecordPresenter mPresenter;
    private ConsumptionRecordsAdapter mAdapter;
    private List<ConsumptionRecordBean> mList = new ArrayList<>();
    /**
     * The 1-based page of the latest request: load-more raises it before asking, and
     * setConsumptionRecords reads it to choose between replacing and appending.
     */
    private int currPage = 1;//当前页

    private static final int PAGE_SIZE = 16;// 分页数量
    /**
     * With initialRecord, the month being queried, as strings in format's pattern; written by
     * doSearch and the month picker and reused by every later page request.
     */
    private String endRecord;    // 消费记录结束时间
    private String initialRecord;  // 消费记录起始时间
    private boolean isOss; //类型选择  true: oss  false: cdn

    @Override
    public void initFragment() {
        mPresenter = new ConsumptionRecordPresenter(this);
        mPresenter.getContext(this);
        initRefreshLayout();
        initRecyclerview();
        initTypeSelector();
        initTimeSelector();
        // initTimeSelector must run before this, since initTimeRange calls mTimeSelector.setDate;
        // the refresh layout and adapter must also exist before the first doSearch touches them
        // and its reply arrives.
        initTimeRange(true);
    }

    @Override
    public ConsumptionRecordContract.Presenter setPresenter() {
        return new ConsumptionRecordPresenter(this);
    }

    private PopupWindow mTypeSelector;

    /**
     * Builds the full-screen type popup once. It is neither focusable nor outside-touchable, so it
     * closes only through its own views or onDestroy.
     */
    private void initTypeSelector() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_type_selector, null);
        mTypeSelector = new PopupWindow(view);
        mTypeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTypeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTypeSelector.setFocusable(false);
        mTypeSelector.setOutsideTouchable(false);
        RadioGroup rgType = view.findViewById(R.id.rg_type);
        // 点击空白处消失
        view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeSelector.dismiss();
            }
        });
        // RadioGroup reports only changes, so picking the type already checked runs no search; a
        // new type keeps the current range.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_oss:
                        tvType.setText("OSS");
                        doSearch(true, initialRecord, endRecord);
                        break;
                    case R.id.rb_cdn:
                        tvType.setText("CDN");
                        doSearch(false, initialRecord, endRecord);
                        break;
                }
                // Any checked id, even one not listed above, closes the popup.
                mTypeSelector.dismiss();
            }
        });
        // Clears the tab highlight that onClick set when the popup opened, whichever way it
        // closed.
        mTypeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivType.setSelected(false);
            }
        });
    }

    private TimePopWindow3 mTimeSelector;

    private void initTimeSelector() {
        mTimeSelector = new TimePopWindow3(this);
        mTimeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mTimeSelector.setFocusable(false);
        mTimeSelector.setOutsideTouchable(false);
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                // The picker gives a 1-based month as a string, so it is parsed and lowered by one
                // for Calendar; a non-numeric value throws NumberFormatException.
                calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 0, 0, 0);
                initialRecord = format.format(calendar.getTime());
                calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 23, 59, 59);
                // Rolling DAY_OF_MONTH back from day 1 wraps to the month's last day without
                // changing month or year: for a 30-day month the end is day 30 at 23:59:59.
                calendar.roll(Calendar.DAY_OF_MONTH, -1);
                endRecord = format.format(calendar.getTime());

                // The current type is kept; only the range changes.
                doSearch(isOss, initialRecord, endRecord);
                tvTime.setText(String.format(Locale.CHINA, "%s年%s月", year, month));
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

    /**
     * Only load-more is used: pull-to-refresh is off, and load-more fires only once the rows fill
     * the screen.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean isNetworkAvailable = ToolUtils.isOpenNetwork(ConsumptionRecordActivity.this);

                if (isNetworkAvailable) {
                    // The page is raised before the request; if it fails, getError resets currPage
                    // from ToolUtils.pageAfterFailedLoad.
                    currPage += 1;
                    getRecordsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the footer closes as failed and currPage stays, so the next scroll
                    // asks for the same page again.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNetworkAvailable = ToolUtils.isOpenNetwork(ConsumptionRecordActivity.this);
                if (isNetworkAvailable) {
                    // Reloads the current query from its first page, so the list is replaced
                    // rather than appended to.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getRecordsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    // An offline doSearch hid the list, so it is shown again for the reload.
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Sends the stored range with page p and PAGE_SIZE to the OSS or CDN call chosen by isOss,
     * under the uid read from NordelinLoginManager at each call.
     */
    private void getRecordsByPage(int p) {
        if (isOss) {
            mPresenter.getOssConsumptionRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), initialRecord, endRecord, p, PAGE_SIZE);
        } else {
            mPresenter.getCdnConsumptionRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), initialRecord, endRecord, p, PAGE_SIZE);
        }
    }

    /**
     * The adapter holds mList itself, which is only cleared or appended to and never replaced, so
     * each notify call after a change to mList shows it.
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ConsumptionRecordsAdapter(mList);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Queries the current month on start-up: it derives the same first-day-to-last-day range as
     * the month picker, moves the picker to this month and labels the time tab to match. type true
     * picks OSS, false CDN.
     */
    private void initTimeRange(boolean type) {
        //开始时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        calendar.set(year, month - 1, 1, 0, 0, 0);
        String start = format.format(calendar.getTime());

        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        String end = format.format(calendar.getTime());

        mTimeSelector.setDate(year, month);
        tvTime.setText(String.format(Locale.CHINA, "%s年%s月", year, month));
        doSearch(type, start, end);
    }

    /**
     * Type and range are stored even offline, so the retry bar shown then runs the query the
     * labels show.
     */
    private void doSearch(boolean isOss, String initialTime, String endTime) {
        boolean isNetworkAvailable = ToolUtils.isOpenNetwork(ConsumptionRecordActivity.this);
        this.initialRecord = initialTime;
        this.endRecord = endTime;
        this.isOss = isOss;

        if (isNetworkAvailable) {
            // The request ends a load-more still in flight, so its footer is closed here.
            refreshLayout.finishLoadMore(false);
            // A new query starts from page 1 with the end-of-data mark cleared, whatever the
            // previous query reached.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getRecordsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            // The rows shown belong to the previous query, so they are hidden until the retry
            // bar reloads; a load-more on them would append a page of the new query.
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setConsumptionRecords(List<ConsumptionRecordBean> list, boolean isLastPage) {
        if (isLastPage) {
            // Stops further load-more requests for this query; doSearch and the retry bar clear
            // the mark again.
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {//往后加载
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                // Example: with 16 rows shown and a 16-row page 2, positions 16 to 31 are inserted
                // and only those are notified.
                int startIndex = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(startIndex, list.size());
            } else {
                // An empty later page leaves the list as it is and only shows a toast; the footer
                // has already closed as successful.
                ToastUtils.showShort("没有数据啦");
            }
        } else {//刷新时清空数据源
            mList.clear();
            // A replaced list starts at its first row rather than at the old scroll position.
            mRecyclerView.scrollToPosition(0);
            if (list != null) {
                mList.addAll(list);
            }
            if (list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty result shows the empty notice; the list's own visibility is left as it
                // was.
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the month picker and initTimeRange; its pattern fixes the form of the range
     * strings sent to the presenter.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @OnClick({R.id.btn_back, R.id.tv_type, R.id.tv_time, R.id.tv_instruction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_type:
                // The popup drops down under vBoundary with no offset; the tab and arrow stay
                // highlighted until its dismiss listener clears them.
                ToolUtils.showAsDropDown(mTypeSelector, vBoundary, 0, 0);
                tvType.setSelected(true);
                ivType.setSelected(true);
                break;
            case R.id.tv_time:
                ToolUtils.showAsDropDown(mTimeSelector, vBoundary, 0, 0);
                tvTime.setSelected(true);
                ivTime.setSelected(true);
                break;
            case R.id.tv_instruction:
                // A new dialog is built on each tap; its window background is made transparent so
                // only the inflated layout shows, and tv_known closes it.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_consumptioninstruction, null, false);
                AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
                dialogView.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                dialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A popup still showing when the activity goes would leak its window, so it is dismissed
        // first; nulling the field drops the reference.
        if (mTypeSelector != null) {
            if (mTypeSelector.isShowing()) {
                mTypeSelector.dismiss();
            }
            mTypeSelector = null;
        }
        if (mTimeSelector != null) {
            if (mTimeSelector.isShowing()) {
                mTimeSelector.dismiss();
            }
            mTimeSelector = null;
        }
        // mPresenter is not the base class's presenter, so its requests are ended here: a late
        // reply or error would reach the views unbound by super.onDestroy.
        mPresenter.unsubScribe();

        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_consumptionrecord;
    }

    @Override
    public void getError(Throwable throwable) {
        // Hands refreshLayout and currPage to ToolUtils.pageAfterFailedLoad and keeps the page it
        // returns; nothing else changes here, so the rows shown stay as they were.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
