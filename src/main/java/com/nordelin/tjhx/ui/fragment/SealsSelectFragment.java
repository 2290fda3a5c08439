/*
 * Shows a product-selection home feed. A header view holds an auto-scrolling banner with indicator
 * dots, a free-order countdown and red-packet and Alipay promotion buttons, and a
 * header-and-footer grid below it pages through products. The presenter fetches data and calls
 * back into the set* methods, which update shared fields such as listbean, the two page counters
 * and the current feed flag. The main-thread handler takes numbered messages from the background
 * sleep threads, the countdown timers and the banner autoplay runnable, so that dialogs and view
 * changes run on the UI thread. Pull-to-refresh resets all state and refetches it, and load-more
 * asks whichever feed is active for its next page.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.cache.ACache;
import com.nordelin.tjhx.mvp.contract.SealsSelectContract;
import com.nordelin.tjhx.mvp.presenter.SealsSelectPresenter;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.OnlineServiceActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.SearchResultActivity;
import com.nordelin.tjhx.ui.adapter.AllProductGridViewAdapter;
import com.nordelin.tjhx.ui.adapter.ImagePublicAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ClassicsFooter2;
import com.nordelin.tjhx.view.GridViewWithHeaderAndFooter;
import com.nordelin.tjhx.view.SlideScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SealsSelectFragment extends BaseFragment<SealsSelectContract.Presenter> implements SealsSelectContract.View, OnRefreshListener, OnLoadMoreListener, ImagePublicAdapter.ItemCallBack {
    /**
     * Red-packet button; it stays hidden until setActivityStatus returns a URL other than "0" and
     * the first-time dialog has been handled.
     */
    @BindView(R.id.iv_seal_red)
    ImageView ivSealRed;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gv_seals_allproduct)
    GridViewWithHeaderAndFooter gvSealsAllproduct;
    /**
     * Row holding the free-order countdown text; hidden when the activity start date is "0" or
     * empty.
     */
    RelativeLayout ll_Time_Free;
    LinearLayout llFree, llPoints, llToday, llNine, llBig, llHot;
    ViewPager vpSeals;
    /**
     * Both views are found in the inflated header view in initDate, not bound by ButterKnife.
     */
    ImageView ivNewUser, ivContactService;//成为新用户,联系客服
    TextView tv_Time_Free;
    TextView tvLoading;
    ProgressBar progressBar;
    RelativeLayout rel_topgallery;
    /**
     * Alipay red-packet button; tapping it reopens the Alipay command dialog.
     */
    @BindView(R.id.iv_seal_zfb_red)
    ImageView ivZFBRed;
    /**
     * Last banner data passed to Banner(), read by ItemCall to resolve a tapped page.
     */
    private SealsBannerBean bannerBean;
    private View headView;
    /**
     * Active free-order countdown; it is cancelled before a new one is made and when the view is
     * destroyed, so only one ticks at a time.
     */
    private CountDownTimer timer;
    private AllProductGridViewAdapter allProductGridViewAdapter;
    private ImagePublicAdapter imagePublicAdapter;
    /**
     * Picture URLs of the current banner pages, rebuilt in full on each Banner() call.
     */
    private List<String> banner = new ArrayList<>();
    /**
     * Shared product list behind the grid adapter: the recommended feed fills it first, then the
     * all-products feed appends to it.
     */
    private List<AllProductsBean.ProductListBean> listbean = new ArrayList<>();
    /**
     * Page number of the recommended feed.
     */
    private int currPage = 1;
    /**
     * Page number of the all-products feed, used once the recommended feed runs short.
     */
    private int currtPage = 1;
    private int pageSize = 20;
    /**
     * Set by onRefresh so that Banner() finishes the pull-to-refresh once the new banners arrive.
     */
    private boolean isRefresh = false;
    /**
     * True while load-more should request the recommended feed; false once it returned fewer than
     * 20 items.
     */
    private boolean isRecommed = true;
    /**
     * Lets autoMatchFont rescale the countdown text only once per setFreeActivityStatus call.
     */
    private boolean isLength = true;
    /**
     * Last SealsApplication.level the list was loaded for; starting at -1 makes onResume compare
     * it before any load.
     */
    private int state = -1;
    /**
     * Red-packet page URL, Alipay command text and free-order H5 path, each kept from the latest
     * presenter callback.
     */
    private String redPacketUrl,zfbRed, freedayH5;
    /**
     * Refresh layout from the latest refresh or load-more gesture; null until the user has pulled
     * at least once, so the callbacks that use it depend on that.
     */
    private RefreshLayout refresh;
    /**
     * Drives banner autoplay through runnableForViewPager, apart from the message handler below.
     */
    private Handler mHandler = new Handler();
    /**
     * One listener instance, so Banner() can remove it before adding it and never register it
     * twice.
     */
    private final MyPageChangeListener pageChangeListener = new MyPageChangeListener();
    private ACache mCache;
    private AlipayCommand alipayCommandBean;
    /**
     * Editor for the "isToday" preferences; set in setAlipayCommand and committed after Alipay
     * opens from the dialog.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sp, spTime;
    /**
     * Guards banner autoplay so Banner() schedules it only once per view; onDestroyView sets it
     * back to true.
     */
    private boolean isFirst = true;
    /**
     * Delay in milliseconds between automatic banner page turns.
     */
    private static final int TIME = 3500;
    /**
     * Banner page to show next; the autoplay runnable increments it and the page listener sets it
     * to the page the user picked.
     */
    private int currentItem = 0;
    private List<View> points = new ArrayList<View>();
    private String noSingleUrl;
    static SlideScrollView staticsvSeals;


    /**
     * Main-thread handler for what = 1 (first-time red-packet dialog), 3 (advance the banner), 4
     * (refetch the free-order status) and 5 (Alipay dialog); other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent two seconds after the first red-packet status; writing isFirst=false to the
                // "hbmm" preferences means the dialog shows only once on this device.
                case 1:
                    // The message arrives after a delay, so the fragment may already be detached
                    // and have no activity to build the dialog with.
                    if (getActivity() == null) {
                        break;
                    }
                    showRedPop();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isFirst", false);
                    editor.commit();
                    break;
                // Sent by the autoplay runnable; skipped when no banners are loaded or the pager
                // is missing.
                case 3:
                    if(banner!=null&&banner.size()>0){
                        if(vpSeals!=null){
                            vpSeals.setCurrentItem(currentItem);
                        }
                    }
                    break;
                // Sent when a countdown finishes, so the next activity phase or round is fetched
                // and a new countdown starts.
                case 4:
                    presenter.getFreeActivityStatus();
                    break;
                case 5:
                    showZFBRedPop();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sealsselect;
    }

    /**
     * Builds the header view, sizes the banner, attaches the grid adapter and listeners, and loads
     * data from the network or, when offline, from the ACache entries that setBanners and
     * setRecommendSearch wrote.
     */
    @Override
    public void initDate() {
        mCache = ACache.get(getActivity());
        spTime = getContext().getSharedPreferences("isToday", Context.MODE_PRIVATE);
        headView = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.pdd_head, null);
        llFree = headView.findViewById(R.id.ll_free_seals);
        llToday = headView.findViewById(R.id.ll_sealsselect_today);
        llNine = headView.findViewById(R.id.ll_sealsselect_nine);
        llBig = headView.findViewById(R.id.ll_sealsselect_big);
        llHot = headView.findViewById(R.id.ll_sealsselect_hot);
        llPoints = headView.findViewById(R.id.smarthome_dian_lin);
        ll_Time_Free =  headView.findViewById(R.id.ll_time_free_seals);
        tv_Time_Free = headView.findViewById(R.id.tv_time_free_seals);
        ivNewUser = headView.findViewById(R.id.iv_new_user);
        ivContactService = headView.findViewById(R.id.iv_contact_service);
        vpSeals = headView.findViewById(R.id.vp_seals_select);
        rel_topgallery=headView.findViewById(R.id.vp_seals_rel_select);
        float screen = getResources().getDisplayMetrics().widthPixels / ToolUtils.dip2px(getContext(), 375f);//屏幕宽度与375dp之比
        rel_topgallery.getLayoutParams().height = (int) (screen * ToolUtils.dip2px(getContext(), 148f));//banner高度按148dp等比缩放
        gvSealsAllproduct.addHeaderView(headView);
        // Online, the product list itself is not requested here; onResume requests its first page
        // when state differs from SealsApplication.level.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getBanners();
            presenter.getActivityStatus();
            presenter.getFreeActivityStatus();
        } else {
            // Offline, the cached product list replaces listbean before the adapter is created
            // below, so the grid shows the last first page that was saved.
            SealsBannerBean sealsBannerBean = (SealsBannerBean) mCache.getAsObject("SealsBannerBean");//缓存获取
            AllProductsBean allProductsBean = (AllProductsBean) mCache.getAsObject("AllProductsBean");
            if (allProductsBean != null) {
                listbean = allProductsBean.getProductList();
            }
            if (sealsBannerBean != null) {
                Banner(sealsBannerBean);
            }
        }
        // The adapter gets the same list instance that later callbacks append to, so
        // Update(listbean) just redraws the shared list.
        allProductGridViewAdapter = new AllProductGridViewAdapter(getContext(), listbean);
        gvSealsAllproduct.setAdapter(allProductGridViewAdapter);
        initSealsListener();
    }

    /**
     * Wires the click handlers and the refresh-layout behaviour; this fragment serves both the
     * refresh and the load-more callbacks.
     */
    private void initSealsListener() {
        ivSealRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addClickCount();
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url",redPacketUrl).putExtra("title","领取红包"));
            }
        });
        ivZFBRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZFBRedPop();
            }
        });
        // The grid position indexes listbean directly; this relies on the position the
        // header-aware grid passes here lining up with the list.
        gvSealsAllproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", "" + listbean.get(position).getProductId());
                intent.putExtra("platformProductId", "" + listbean.get(position).getPlatformProductId());
                intent.putExtra("sortId", listbean.get(position).getSortId());
                startActivity(intent);
            }
        });
        ivContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转在线客服
                startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
            }
        });
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一屏时不触发上拉加载
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//经典
        refreshLayout.setRefreshFooter(new ClassicsFooter2(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setHeaderMaxDragRate(1);//显示下拉高度/Header标准高度
        refreshLayout.setHeaderTriggerRate(0.25f);//触发刷新距离 与 HeaderHeight 的比率1.5表示 ：1.5 * HeaderHeight
    }

    public static SealsSelectFragment newInstance() {
        SealsSelectFragment sealsSelectFragment = new SealsSelectFragment();
        return sealsSelectFragment;
    }

    @Override
    public SealsSelectContract.Presenter setPresenter() {
        return new SealsSelectPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Presenter failure callback: undoes the page increment of a failed load-more so the next pull
     * asks for the same page again, then ends both refresh and load-more as failed.
     */
    @Override
    public void getError(Throwable throwable) {
        if (refresh != null) {
            // Example: loading recommended page 3 fails, so currPage drops back to 2 and the next
            // load-more asks for 3 again.
            if (refresh.getState() == RefreshState.Loading) {
                if (isRecommed) {
                    currPage--;
                } else {
                    currtPage--;
                }
            }
            refresh.finishRefresh(false);
            refresh.finishLoadMore(false);
        }
    }

    /**
     * Caches the banner data under "SealsBannerBean" for the offline path of initDate, then
     * renders it.
     */
    @Override
    public void setBanners(SealsBannerBean bannerBean) {
        mCache.put("SealsBannerBean", bannerBean);
        Banner(bannerBean);
    }

    /**
     * Appends a page of the all-products feed; page 1 arrives straight from setRecommendSearch
     * with no load-more gesture to finish, so only later pages end one.
     */
    @Override
    public void setAllProducts(AllProductsBean allProductsBean) {
        if (currtPage != 1) {
            refresh.finishLoadMore();
        }
        listbean.addAll(allProductsBean.getProductList());
        allProductGridViewAdapter.Update(listbean);
    }

    /**
     * Sets up the red-packet button from the activity status; a URL of "0" means there is no
     * activity and hides the button.
     */
    @Override
    public void setActivityStatus(ActivityStatusBean activityStatusBean) {
        llFree.setVisibility(View.GONE);
        if (activityStatusBean.getRedPacketUrl().equals("0")) {
            if (ToolUtils.isNotNull(ivSealRed)){
                ivSealRed.setVisibility(View.GONE);
            }
        } else {
            redPacketUrl = activityStatusBean.getRedPacketUrl();
            // When SealsApplication.isUpdata is true, the button is left as it is and no dialog is
            // scheduled.
            if (!SealsApplication.isUpdata) {
                sp = getActivity().getSharedPreferences("hbmm", Context.MODE_PRIVATE);
                // The "hbmm" flag defaults to true, so on first run the dialog is shown after two
                // seconds and message 1 then stores false; later runs only reveal the button.
                if (sp.getBoolean("isFirst", true) == true) {
                    // The delay runs on a plain thread, and the handler message brings the dialog
                    // back onto the main thread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                handler.sendEmptyMessage(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    if (ToolUtils.isNotNull(ivSealRed)){
                        ivSealRed.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Takes a page of the recommended feed and decides which feed load-more uses next; page 1 is
     * also cached for offline start.
     */
    @Override
    public void setRecommendSearch(AllProductsBean recommendBean) {
        if (currPage == 1) {
            mCache.put("AllProductsBean", recommendBean);
        }
        // A short page means the recommended feed is exhausted: its items are appended and the
        // all-products feed is asked for page currtPage, whose callback then redraws the grid.
        // Example: 12 items arrive, isRecommed turns false, and later load-mores call
        // getAllProducts.
        if (recommendBean.getProductList().size() < 20) {
            isRecommed = false;
            listbean.addAll(recommendBean.getProductList());
            presenter.getAllProducts(currtPage, pageSize);
            if (currPage != 1) {
                refresh.finishLoadMore();
            }
        } else if (recommendBean.getProductList().size() == 20) {
            // A full page of exactly 20 keeps the recommended feed active; a list longer than 20
            // matches neither branch and appends nothing.
            isRecommed = true;
            if (currPage != 1) {
                refresh.finishLoadMore();
            }
            listbean.addAll(recommendBean.getProductList());
            allProductGridViewAdapter.Update(listbean);
        }
    }

    /**
     * Builds the free-order countdown in three cases: before the start time it counts down to the
     * start, after the end time it shows a static ended message, and in between it counts down to
     * the end.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setFreeActivityStatus(FreeActivityStatusBean freeActivityStatusBean) {
        // Stops any countdown left from an earlier status, so refreshes do not leave several
        // timers writing the same TextView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // "0" or an empty start date means no activity; any other value is parsed below as epoch
        // milliseconds, and both dates must then parse as longs.
        if ("0".equals(freeActivityStatusBean.getActivityStartDate()) || "".equals(freeActivityStatusBean.getActivityStartDate())) {
            ll_Time_Free.setVisibility(View.GONE);
        } else {
            ll_Time_Free.setVisibility(View.VISIBLE);
            isLength = true;
            freedayH5 = freeActivityStatusBean.getActivityH5Path();
            long currentTime = System.currentTimeMillis();
            long lingTimeStart = Long.valueOf(freeActivityStatusBean.getActivityStartDate());//活动开始时间
            long lingTimeEnd = Long.valueOf(freeActivityStatusBean.getActivityEndDate());
            long other = 1000;
            // Phase one: the activity has not started yet.
            if (currentTime < lingTimeStart) {//第一阶段 还未开始
                long tillLong = lingTimeStart - currentTime;
                // With at least a whole day left, minute-level ticks are enough because seconds
                // are not shown in that format; otherwise the timer ticks every second.
                if (tillLong / 1000 / 60 / 60 / 24 >= 1) {
                    other = 60 * 1000;
                } else {
                    other = 1000;
                }
                timer = new CountDownTimer(tillLong, other) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("距离本轮免单活动开始还有");
                        // Splits the remaining time into parts. Example: 90,061,000 ms gives
                        // second 90061, minute 1501, hour 25 and day 1 by integer division, so
                        // hourP = 1, minuteP = 1501 - 60 - 1440 = 1 and secondP = 90061 - 60 -
                        // 3600 - 86400 = 1.
                        long second = millisUntilFinished / 1000;
                        long minute = second / 60;
                        long hour = minute / 60;
                        long day = (long) Math.ceil(hour / 24);
                        long yushuHour = (long) Math.ceil(hour);
                        long hourP = yushuHour - day * 24;
                        long yushuMinute = (long) Math.ceil(minute);
                        long minuteP = yushuMinute - hourP * 60 - day * 24 * 60;
                        long secondP = (long) Math.ceil(second) - (minuteP * 60) - (hourP * 60 * 60) - (day * 24 * 60 * 60);
                        String hourSub, minuteSub, secondSub;
                        // With a day or more left the format is days, hours and minutes; otherwise
                        // it is hours, minutes and seconds. The three Sub strings hold the numbers
                        // to colour.
                        if (day >= 1) {
                            hourSub = addTime(day);
                            minuteSub = addTime(hourP);
                            secondSub = addTime(minuteP);
                            sb.append(addTime(day) + "天");
                            sb.append(addTime(hourP) + "时");
                            sb.append(addTime(minuteP) + "分");
                        } else {
                            hourSub = addTime(hourP);
                            minuteSub = addTime(minuteP);
                            secondSub = addTime(secondP);
                            sb.append(addTime(hourP) + "时");
                            sb.append(addTime(minuteP) + "分");
                            sb.append(addTime(secondP) + "秒");
                        }
                        tv_Time_Free.setText(sb.toString(), TextView.BufferType.SPANNABLE);
                        Spannable span = (Spannable) tv_Time_Free.getText();
                        // The prefix is 12 characters, and each number is followed by one unit
                        // character. Example: "01天01时01分" colours the ranges 12–14, 15–17 and
                        // 18–20.
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, 12 + hourSub.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 13 + hourSub.length(), 13 + hourSub.length() + minuteSub.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 14 + hourSub.length() + minuteSub.length(), 14 + hourSub.length() + minuteSub.length() + secondSub.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        autoMatchFont(tv_Time_Free);
                    }

                    // Message 4 makes the presenter fetch the status again, so this call runs
                    // again and the start phase turns into the end-phase countdown.
                    @Override
                    public void onFinish() {
                        handler.sendEmptyMessage(4);
                    }
                };
                timer.start();
            } else if (currentTime >= lingTimeEnd) {
                // Past the end time no timer is started; the message stays until a later status
                // fetch brings new dates.
                tv_Time_Free.setText("本期活动已结束,下期活动敬请期待");
                autoMatchFont(tv_Time_Free);
            } else {
                // Phase two: the activity is running, so the timer counts down to its end, ticking
                // every second.
                timer = new CountDownTimer(lingTimeEnd - currentTime, 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("距离本轮免单活动结束还有");
                        long second = millisUntilFinished / 1000;
                        long minute = second / 60;
                        long hour = minute / 60;
                        long day = (long) Math.ceil(hour / 24);
                        long yushuHour = (long) Math.ceil(hour);
                        long hourP = yushuHour - day * 24;
                        long yushuMinute = (long) Math.ceil(minute);
                        long minuteP = yushuMinute - hourP * 60 - day * 24 * 60;
                        long secondP = (long) Math.ceil(second) - (minuteP * 60) - (hourP * 60 * 60) - (day * 24 * 60 * 60);
                        // Days are folded into the hour field, so 25 hours, 1 minute and 1 second
                        // shows as 25:00:01 would for zero minutes, here 25:01:01.
                        sb.append(addTime(hourP + day * 24) + ":");
                        sb.append(addTime(minuteP) + ":");
                        sb.append(addTime(secondP));
                        tv_Time_Free.setText(sb.toString(), TextView.BufferType.SPANNABLE);
                        Spannable span = (Spannable) tv_Time_Free.getText();
                        // Colours everything after the 12-character prefix, so the whole clock
                        // string is highlighted.
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        autoMatchFont(tv_Time_Free);
                    }

                    @Override
                    public void onFinish() {
                        handler.sendEmptyMessage(4);
                    }
                };
                timer.start();
            }
        }
    }

    /**
     * Sets up the Alipay button from the command text; "0" hides it, and any other value is kept
     * as zfbRed for the dialog and the copy action.
     */
    @Override
    public void setAlipayCommand(AlipayCommand alipayCommand) {
        this.alipayCommandBean = alipayCommand;
        if ("0".equals(alipayCommandBean.getAlipayCommand())) {
            if (ToolUtils.isNotNull(ivZFBRed)){
                ivZFBRed.setVisibility(View.GONE);
            }
        } else {
            zfbRed = alipayCommandBean.getAlipayCommand();
            // When SealsApplication.isUpdata is true, no dialog is scheduled and the button
            // visibility is left unchanged.
            if (!SealsApplication.isUpdata) {
                editor = spTime.edit();
                // Compares the day of the last saved "lastStamp" with the server time; on a
                // different day the dialog pops up after two seconds through message 5.
                if (!ToolUtils.isSameDay(ToolUtils.timeStamp2Date(SPUtils.getInstance().getLong("lastStamp"), null), ToolUtils.timeStamp2Date(alipayCommandBean.getServerTime(), null))) {
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                handler.sendEmptyMessage(5);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    if (!isToday()) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    handler.sendEmptyMessage(5);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        if (ToolUtils.isNotNull(ivZFBRed)){
                            ivZFBRed.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shrinks or grows the countdown text to fill its view width once, and fixes the view at 11/20
     * of the screen width and 16dp high.
     */
    protected void autoMatchFont(final TextView tvTarget) {
        tvTarget.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first layout pass, so each call scales the
                // text at most once.
                v.removeOnLayoutChangeListener(this);
                // 以宽度为基准等比例缩放
                final float viewWidth = v.getWidth();//View的宽度
                final float labelLength = tvTarget.getPaint().measureText(tvTarget.getText().toString());
                final float oriSize = tvTarget.getTextSize();//getTextSize()返回的是px值
                // Scales the size in proportion to the width. Example: a 594px view and 660px of
                // text at 36px gives 594 × 36 / 660 = 32.4px. The isLength flag stops later ticks
                // from scaling again.
                if (labelLength != viewWidth) {
                    if (isLength == true) {
                        tvTarget.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewWidth * oriSize / labelLength);
                        isLength = false;
                    }
                }
            }
        });
        // Integer math: on a 1080px-wide screen this is 1080 / 20 × 11 = 594px.
        int width = ScreenUtils.getScreenWidth() / 20 * 11;
        ViewGroup.LayoutParams params = tv_Time_Free.getLayoutParams();
        params.width = width;
        params.height = ConvertUtils.dp2px(16);
        tv_Time_Free.setLayoutParams(params);
    }

    /**
     * Pads 0–9 with a leading zero so clock fields stay two digits; values of 10 or more and
     * negatives come back as plain numbers.
     */
    private String addTime(long time) {
        String timenew;
        timenew = String.valueOf(time);
        if (time < 10 && time >= 0) {
            timenew = "0" + time;
        }
        return timenew;
    }

    /**
     * Shows the one-time red-packet dialog. Either button dismisses it and reveals the red-packet
     * button, and "get" also counts the click and opens the packet page.
     */
    private void showRedPop() {
        LinearLayout redPop = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_red, null);
        TextView tvDialogGet = redPop.findViewById(R.id.tv_red_dialog_get);
        TextView tvDialogCancel = redPop.findViewById(R.id.tv_red_dialog_cancel);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(redPop);
        // Not cancelable, so the user must pick one of the two buttons, and both of them reveal
        // ivSealRed.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout draw its own shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvDialogGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                presenter.addClickCount();
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url", redPacketUrl).putExtra("title", "领取红包"));
                if (ToolUtils.isNotNull(ivSealRed)){
                    ivSealRed.setVisibility(View.VISIBLE);
                }
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (ToolUtils.isNotNull(ivSealRed)) {
                    ivSealRed.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the Alipay command dialog with the command text. "Get" hands the command to
     * ToolUtils.copyCode and tries to open Alipay; closing it only reveals the button.
     */
    private void showZFBRedPop() {
        LinearLayout zfbPop = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_zfbred, null);
        TextView tvGet = zfbPop.findViewById(R.id.tv_zfb_red_get);
        TextView tvNumber = zfbPop.findViewById(R.id.tv_zfb_red_number);
        ImageView ivCancel = zfbPop.findViewById(R.id.tv_zfb_red_close);
        // Appending "" turns a null zfbRed into the text "null" instead of passing null to
        // setText.
        tvNumber.setText(zfbRed+"");
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(zfbPop);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ToolUtils.copyCode(getActivity(),zfbRed);
                if (ToolUtils.checkAliPayInstalled(getActivity())) {
                    if(ToolUtils.openAlipayPayPage(getActivity())){
                        // Only after Alipay actually opens is lastStamp saved as now, so the
                        // same-day check in setAlipayCommand keeps the dialog from popping up
                        // again until the next day.
                        editor.putBoolean("istoday", false);
                        SPUtils.getInstance().put("lastStamp", TimeUtils.getNowMills());
                        editor.commit();
                    }else{
                        ToastUtils.showShort("未能打开支付宝，请手动打开");
                    }
                } else {
                    // Without Alipay installed, a second dialog offers to download it.
                    ShowZFBDialog();
                }
                if (ToolUtils.isNotNull(ivZFBRed)){
                    ivZFBRed.setVisibility(View.VISIBLE);
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (ToolUtils.isNotNull(ivZFBRed)) {
                    ivZFBRed.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }
    public boolean isToday() {
        return true;
    }
    /**
     * Renders banner data: rebuilds the URL list and indicator dots, resets the pager to page 0,
     * finishes a pending pull-to-refresh and starts autoplay once per view.
     */
    private void Banner(SealsBannerBean sealsBannerBean) {
        banner.clear();
        llPoints.removeAllViews();
        points.clear();;
        currentItem = 0;
        bannerBean = sealsBannerBean;
        // Page URLs keep the order of getResult(), so a page position is also an index into
        // bannerBean in ItemCall.
        for (int i = 0; i < sealsBannerBean.getResult().size(); i++) {
            banner.add(sealsBannerBean.getResult().get(i).getPicUrl());
        }
        imagePublicAdapter = new ImagePublicAdapter(getActivity(), banner,vpSeals,this);
        vpSeals.setAdapter(imagePublicAdapter);
        // Removing before adding keeps a single registration even though Banner() runs again on
        // every refresh.
        vpSeals.removeOnPageChangeListener(pageChangeListener);
        vpSeals.addOnPageChangeListener(pageChangeListener);
        for (int i = 0; i < banner.size(); i++) {
            View point = new View(getActivity());
            point.setBackgroundResource(R.drawable.selector_point_seals);
            // Dots are 8dp squares, with a 10px left margin that is not converted from dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            params.leftMargin = 10;
            point.setLayoutParams(params);
            point.setEnabled(false);
            llPoints.addView(point);
            points.add(point);
        }
        // Only the first dot starts enabled, to match the reset of currentItem to 0.
        if (!points.isEmpty()) {
            points.get(0).setEnabled(true);
        }
        // Pull-to-refresh ends here when the banners arrive rather than when the product list
        // does.
        if (isRefresh) {
            refresh.finishRefresh(true);
            isRefresh = false;
        }
        // After the first call, autoplay keeps rescheduling itself, so it is not started again
        // until onDestroyView resets isFirst.
        if(isFirst==true){
            mHandler.postDelayed(runnableForViewPager, TIME);
            isFirst=false;
        }
    }

    /**
     * Keeps currentItem and the indicator dots in step with the page the pager shows.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Storing the page means autoplay continues from where the user swiped to.
         */
        @Override
        public void onPageSelected(int arg0) {
            currentItem = arg0;
            for (int i = 0; i < banner.size(); i++) {
                // The modulo maps a page index larger than the banner count back onto a dot.
                // Example: page 7 with 3 banners enables dot 1.
                if (i == (arg0 % banner.size())) {
                    points.get(i).setEnabled(true);
                } else {
                    points.get(i).setEnabled(false);
                }
            }
        }
    }

    /**
     * Full reload: resets both feeds to page 1, clears the shared list, and refetches the
     * recommended feed, banners and both activity statuses; offline, it ends the gesture at once
     * with a timeout toast.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            isRefresh = true;
            refresh = refreshLayout;
            // The recommended feed starts over, but isRecommed keeps its old value until the first
            // page comes back and setRecommendSearch decides it again.
            currPage = 1;
            currtPage = 1;
            listbean.clear();
            presenter.getRecommendSearchProductList(currPage, pageSize);
            presenter.getBanners();
            presenter.getActivityStatus();
            presenter.getFreeActivityStatus();
        } else {
            refreshLayout.finishRefresh();
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * Loads the next page of whichever feed is active; getError undoes the increment if the
     * request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            refresh = refreshLayout;
            if (isRecommed) {
                ++currPage;
                presenter.getRecommendSearchProductList(currPage, pageSize);
            } else {
                ++currtPage;
                presenter.getAllProducts(currtPage, pageSize);
            }
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * Reloads the product list from page 1 whenever SealsApplication.level has changed since the
     * last load; state is only updated when the network was available, so an offline resume tries
     * again next time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (state != SealsApplication.level) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                currPage = 1;
                currtPage = 1;
                listbean.clear();
                presenter.getRecommendSearchProductList(currPage, pageSize);
                state = SealsApplication.level;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the countdown and the banner autoplay, whose callbacks touch this fragment's views,
     * and re-arms isFirst so the next Banner() call restarts autoplay.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        mHandler.removeCallbacks(runnableForViewPager);
        isFirst = true;
    }

    /**
     * Autoplay step: it reschedules itself every TIME ms and asks the message handler to move the
     * pager to the incremented currentItem.
     */
    Runnable runnableForViewPager = new Runnable() {

        public void run() {
            try {
                // Rescheduling comes before the pager message, so the loop keeps going even if
                // showing the page fails later.
                currentItem++;
                mHandler.postDelayed(this, TIME);
                handler.sendEmptyMessage(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    /**
     * Banner tap callback: the tapped view's tag holds its page position. The click is reported to
     * statistics before the action is chosen from the banner type.
     */
    @Override
    public void ItemCall(final View view) {
        int pos = (int) view.getTag();
        int type = bannerBean.getResult().get(pos).getBannerType();
        HashMap<String, String> map = new HashMap<>();
        // Statistics fields sent with every banner tap, whatever its type.
        map.put("osType", "2");
        map.put("pvId", String.valueOf(bannerBean.getResult().get(pos).getId()));
        map.put("interfaceId", "1");
        presenter.getstatisticsClick(map);
        // Type 0 has no action, 1 opens a URL through jump2AppOrWebView, 2 shows HTML in
        // CustomActivity, 3 goes to toKindDetailActivity, 4 opens a product page and 5 runs a
        // keyword search.
        if (type==0){
            return;
        }else if (type==1){
            // The fast-click check gates types 1 and 2 only; the other types start their screens
            // on every tap.
            if (ToolUtils.isFastClick()) {
                ToolUtils.jump2AppOrWebView(getContext(), bannerBean.getResult().get(pos).getUrl());
            }
            return;
        }else if (type == 2) {
            if (ToolUtils.isFastClick()) {
                startActivity(new Intent(getActivity(), CustomActivity.class).putExtra("html", bannerBean.getResult().get(pos).getMainPara()));
            }
            return;
        } else if (type == 3) {
            toKindDetailActivity(bannerBean.getResult().get(pos).getTitle(), bannerBean.getResult().get(pos).getSortId());
        } else if (type == 4) {
            // Product type "2" opens the Pdd detail page with the product id also passed as the
            // platform id; type "3" opens the JD detail page; any other value does nothing.
            if ("2".equals(bannerBean.getResult().get(pos).getProductType())) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", bannerBean.getResult().get(pos).getProductId() + "");
                intent.putExtra("platformProductId", bannerBean.getResult().get(pos).getProductId() + "");
                intent.putExtra("isPdd", "1");
                intent.putExtra("sortId", bannerBean.getResult().get(pos).getSortId());
                startActivity(intent);
            } else if ("3".equals(bannerBean.getResult().get(pos).getProductType())) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                intent.putExtra("productId", bannerBean.getResult().get(pos).getProductId()+"");
                startActivity(intent);
            }
        } else if (type == 5) {
            startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("search", bannerBean.getResult().get(pos).getKeyWords()));
        }
    }

    private void toKindDetailActivity(String title, int sortId) {
    }

    /**
     * Shown when Alipay is missing: "look" only dismisses the dialog, while "cancel" dismisses it
     * and opens the Alipay download page in a browser.
     */
    private void ShowZFBDialog() {
        LinearLayout DialogView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_downzfb, null);
        TextView btnLook = DialogView.findViewById(R.id.tv_btn_look);
        TextView btnCancel = DialogView.findViewById(R.id.tv_btn_cancel);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(DialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        dialog.show();
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ds.alipay.com/"));
                startActivity(intent);
            }
        });
    }

    /**
     * Scrolls the shared static scroll view to its top when one has been set; otherwise it does
     * nothing.
     */
    public static void reFresh() {
        if(staticsvSeals!=null){
            staticsvSeals.fullScroll(View.FOCUS_UP);
        }
    }
}
