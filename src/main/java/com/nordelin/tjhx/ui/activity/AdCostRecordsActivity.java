/*
 * Shows the advertising cost records for one model uid, filtered by a day or month time window and
 * optionally by an ad position. initFragment reads the launch extras, derives the initial window
 * from dateType, builds both drop-down selectors and the expandable list, then fetches through the
 * presenter when the network is up. Both selectors write the window or position into shared fields
 * and refetch. getAdCostWorkRecordRet drops empty groups off the main thread and then redraws. The
 * wifi bar is the retry path when offline, and onDestroy cancels pending result handling.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;
import com.nordelin.tjhx.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjhx.mvp.contract.AdCostRecordsContract;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.AdCostRecordsPresenter;
import com.nordelin.tjhx.ui.adapter.AdCostRecordsAdapter;
import com.nordelin.tjhx.ui.adapter.AdPositionFilterAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdCostRecordsActivity extends BaseActivity<AdCostRecordsContract.Presenter>implements AdCostRecordsContract.View  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ExpandableListView mExpandableListView;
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
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;

    /**
     * Passed unchanged to every presenter request; it is -1 when the extra is absent.
     */
    private long mModelUid;
    /**
     * Start and end of the queried window as "yyyy-MM-dd HH:mm:ss" strings; initTimeParam seeds
     * them and the time selector overwrites them.
     */
    private String mStartTime;
    private String mEndTime;
    private int mInitYear;
    private int mInitMonth;
    private int mInitDay;
    /**
     * True means day granularity and false means month granularity; it decides the label format
     * and which window the picker callback builds.
     */
    private boolean mIsShowDay;
    private ArrayList<AdCostRecordBean> mList = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private AdCostRecordsAdapter mAdapter;
    private TimePopWindow3 mTimeSelector;
    private ArrayList<AdPositionBean> mPositionList = new ArrayList<>();
    /**
     * Null means no position filter; a position row sets it and the header row clears it.
     */
    private Long mPositionId;
    private PopupWindow mPositionSelector;
    private AdPositionFilterAdapter mAdPositionFilterAdapter;
    private CompositeSubscription CompositeSubscription =new CompositeSubscription();

    public static final int PAGE_SIZE = 16;


    /**
     * A null context does nothing. dateType picks the initial window in initTimeParam, and
     * positions feeds the position selector.
     */
    public static void startActivity(Context context, long modelUid, int dateType, ArrayList<AdPositionBean> positions) {
        if (context != null) context.startActivity(new Intent(context, AdCostRecordsActivity.class)
                .putExtra("modelUid", modelUid)
                .putExtra("dateType",dateType)
                .putExtra("positions",positions));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adcostrecords;
    }

    @Override
    public void initFragment() {
        mModelUid = getIntent().getLongExtra("modelUid", -1);
        mPositionList = getIntent().getParcelableArrayListExtra("positions");

        // Runs before initTimeSelector because the picker is built from mIsShowDay and the initial
        // year, month and day set here.
        initTimeParam(getIntent().getIntExtra("dateType",0));

        // With no positions the selector stays null, which onClick checks before toggling it.
        if (mPositionList != null && mPositionList.size() > 0) initPositionSelector();

        initView();
        initListView();
        initTimeSelector();

        // An offline start skips the fetch and shows the wifi bar, whose tap retries.
        if (ToolUtils.isOpenNetwork(this)) {
            getRecords();
            llWifi.setVisibility(View.GONE);
        } else llWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public AdCostRecordsContract.Presenter setPresenter() {
        return new AdCostRecordsPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_time, R.id.tv_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_time:
                // A second tap closes the picker; its dismiss listener clears the selected state
                // set below.
                if (mTimeSelector.isShowing()) mTimeSelector.dismiss();
                else {
                    ToolUtils.showAsDropDown(mTimeSelector, vBoundary, 0, 0);
                    tvTime.setSelected(true);
                    ivTime.setSelected(true);
                }
                break;
            case R.id.tv_position:
                if (mPositionSelector == null) return;

                if (mPositionSelector.isShowing()) mPositionSelector.dismiss();
                else {
                    ToolUtils.showAsDropDown(mPositionSelector, vBoundary, 0, 0);
                    tvPosition.setSelected(true);
                    ivPosition.setSelected(true);
                }
                break;
        }
    }

    /**
     * Sets the initial window and label from dateType: 0 is today, 1 yesterday, 2 this month, 3
     * last month. Values outside 0 to 3 match no case, so only mEndTime (today at 23:59:59) is
     * set.
     */
    private void initTimeParam(int dateType) {
        Calendar calendar = Calendar.getInstance();
        switch (dateType) {
            case 0:
                mIsShowDay = true;
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                break;

            case 1:
                mIsShowDay = true;
                // Uses add rather than set, so on the first of a month this steps back into the
                // previous month, and year if needed.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                break;

            case 2:
                mIsShowDay = false;
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                // Example: in a 30-day month, day 1 rolled by -1 becomes day 30, which the shared
                // end-of-day code below turns into the window's end.
                calendar.roll(Calendar.DAY_OF_MONTH, -1);//轮转。不影响年份。所以只能得到当月的最后一天
                break;

            case 3:
                mIsShowDay = false;
                // Steps back a month first, so the window runs from day 1 of last month to the
                // last day that the roll below yields.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                calendar.roll(Calendar.DAY_OF_MONTH, -1);
                break;
        }
        // All cases share this end-of-day time, so the end is 23:59:59 on the same day for day
        // windows and on the month's last day for month windows.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        mEndTime = mFormatter.format(calendar.getTime());

        if (mIsShowDay)
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", mInitYear, mInitMonth, mInitDay));
        else
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月", mInitYear, mInitMonth));
    }

    private void initView() {
        // The position filter controls show only when the personal menu list contains the
        // records-position permission; a null list hides them.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus == null || !menus.contains(UIPermissions.SPACE_MGT.AD_WALLET.RECORDS_POSITION)) {
            tvPosition.setVisibility(View.GONE);
            ivPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            ivPosition.setVisibility(View.VISIBLE);
        }

        // Retry path for the offline bar: it refetches and hides the bar once the network is back,
        // and otherwise only shows a toast.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AdCostRecordsActivity.this)) {
                    getRecords();
                    llWifi.setVisibility(View.GONE);
                } else ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void initTimeSelector() {
        mTimeSelector = new TimePopWindow3(this, mIsShowDay);
        mTimeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mTimeSelector.setDate(mInitYear, mInitMonth, mInitDay);
        // Neither focusable nor outside-touchable, so in this class it is closed by tapping
        // tv_time again or through onCancel.
        mTimeSelector.setFocusable(false);
        mTimeSelector.setOutsideTouchable(false);
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Picker values arrive as strings with a 1-based month, hence the -1 for Calendar.
                Calendar calendar = Calendar.getInstance();
                if (mIsShowDay) {
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1,Integer.valueOf(day),0,0,0);
                    mStartTime = mFormatter.format(calendar.getTime());
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1,Integer.valueOf(day),23,59,59);
                    mEndTime = mFormatter.format(calendar.getTime());
                    tvTime.setText(String.format(Locale.CHINA,"%s年%s月%s日",year,month,day));
                } else {
                    // Month mode: the start is day 1 at 00:00:00, and the end sets day 1 at
                    // 23:59:59 then rolls the day by -1 to the month's last day; month "2" in a
                    // leap year gives day 29.
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1,1,0,0,0);
                    mStartTime = mFormatter.format(calendar.getTime());
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month)-1,1,23,59,59);
                    calendar.roll(Calendar.DAY_OF_MONTH, -1);
                    mEndTime = mFormatter.format(calendar.getTime());

                    tvTime.setText(String.format(Locale.CHINA,"%s年%s月",year,month));
                }

                // Re-queries only when online; the new window is already stored above, so a later
                // retry from the wifi bar uses it.
                doSearch(mStartTime,mEndTime);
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

    private void initPositionSelector() {
        // Built only when positions exist. It is focusable and outside-touchable, so an outside
        // tap dismisses it, as does a tap on the view_mark overlay.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_ad_cost_records_position, null);
        PopupWindow popup = new PopupWindow(view);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        RecyclerView recyclerView = view.findViewById(R.id.rv_position);
        view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // The adapter holds mPositionList itself, so row positions index the same list read in
        // onItemClick.
        if (mAdPositionFilterAdapter == null) {
            mAdPositionFilterAdapter = new AdPositionFilterAdapter(mPositionList);
            mAdPositionFilterAdapter.setOnItemClickListener(new AdPositionFilterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Keeps the current time window and refetches with the chosen position id.
                    mPositionId = mPositionList.get(position).getId();
                    tvPosition.setText(mPositionList.get(position).getName());
                    popup.dismiss();

                    getRecords();
                }

                @Override
                public void onHeaderClick() {
                    // The header row means all positions, so a null id is sent to the presenter.
                    mPositionId = null;
                    tvPosition.setText("全部位置");
                    popup.dismiss();

                    getRecords();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdPositionFilterAdapter);
        mPositionSelector = popup;
    }

    private void doSearch(String startTime,String endTime){
        if (ToolUtils.isOpenNetwork(this)) {
            mStartTime = startTime;
            mEndTime = endTime;
            getRecords();
            llWifi.setVisibility(View.GONE);
        } else llWifi.setVisibility(View.VISIBLE);
    }
    private void getRecords() {
        // The cancellable loading indicator shows before the request; mPositionId may be null for
        // all positions.
        ToolUtils.showLoadingCanCancel(this);
        presenter.getAdCostWorkRecord(mModelUid, mStartTime, mEndTime,mPositionId);
    }

    private void initListView() {
        // The adapter wraps mList itself, so replacing its contents and calling
        // notifyDataSetChanged is how results reach the screen.
        if (mAdapter == null) mAdapter = new AdCostRecordsAdapter(mList);
        mExpandableListView.setAdapter(mAdapter);
    }

    @Override
    public void getAdCostWorkRecordRet(List<AdCostRecordBean> list) {
        // Groups with a null or empty child list are dropped on an io thread. The main thread then
        // replaces the list contents, toggles the empty view, refreshes, and expands every group.
        // Adding the subscription lets onDestroy cancel pending work.
        ArrayList<AdCostRecordBean> filtered = new ArrayList<>();
        CompositeSubscription.add(Observable.create(subscriber -> {
            for(AdCostRecordBean bean:list){
                if (bean.getList()!=null&&bean.getList().size()>0)filtered.add(bean);
            }
            // Emits once; the value is ignored and only signals that filtered is complete.
            subscriber.onNext(1);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mList.clear();
                    mList.addAll(filtered);
                    // The empty view shows whenever no group survives filtering, including an
                    // empty reply.
                    rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();

                    // ExpandableListView groups start collapsed, so each one is expanded after the
                    // refresh to show its children without a tap.
                    for (int i = 0; i < mList.size(); i++) {
                        mExpandableListView.expandGroup(i);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes any pending result handling, so the main-thread callback cannot touch
        // views after destroy; the null check covers a repeat call.
        if(CompositeSubscription!=null){
            CompositeSubscription.clear();
            CompositeSubscription=null;
        }
        super.onDestroy();
    }
}
