/*
 * Drives a shopping home screen: a header view holding banners, a bulletin flipper and a countdown
 * panel sits above a paged product grid with pull-to-refresh and load-more. Presenter requests go
 * out from initDate, onRefresh, onResume and onLoadMore, and each answer comes back through a View
 * callback that fills the grid, the banners, the countdown or a popup. The grid pages through a
 * recommendation list first and switches to a second product list once a recommendation page comes
 * back with fewer than 20 items; currPage and currtPage track the two lists separately. Delayed
 * popups and countdown expiry go through MyHandler to doHandler. SharedPreferences and an ACache
 * remember which popups were shown and keep the last banners and products for an offline start.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.Spanned;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.BaseHandler;
import com.nordelin.tjhx.bean.callback.ActivityBannerBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.HeadLineBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TblmActivityDataBean;
import com.nordelin.tjhx.bean.callback.TmallActBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.cache.ACache;
import com.nordelin.tjhx.mvp.contract.SealsTbSelectContract;
import com.nordelin.tjhx.mvp.presenter.SealsTbSelectPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.SearchResultActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.ui.activity.TbAuthH5Act;
import com.nordelin.tjhx.ui.adapter.AllProductGridViewAdapter;
import com.nordelin.tjhx.ui.adapter.ImagePublicAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ClassicsFooter2;
import com.nordelin.tjhx.view.GridViewWithHeaderAndFooter;
import com.nordelin.tjhx.view.NetWorkImageHolderView;
import com.nordelin.tjhx.view.SlideScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.constant.TimeConstants;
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
import java.util.Map;

/**
 * Acts at once as the presenter's View, the refresh layout's refresh and load-more listener, the
 * image adapter's item callback and the click listener for the header buttons and floating icons.
 */
public class SealsSelectTbFragment extends BaseFragment<SealsTbSelectContract.Presenter> implements SealsTbSelectContract.View, OnRefreshListener, OnLoadMoreListener, ImagePublicAdapter.ItemCallBack, View.OnClickListener {
    //红包弹框
    @BindView(R.id.iv_seal_red)
    ImageView ivSealRed;
    /**
     * Floating icon for the Alipay command popup; it is hidden when the server sends "0" and shown
     * again after that popup closes.
     */
    @BindView(R.id.iv_seal_zfb_red)
    ImageView ivZFBRed;
    @BindView(R.id.gv_seals_allproduct)
    GridViewWithHeaderAndFooter gvSealsAllproduct;

    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TextView tvLoading;
    ProgressBar progressBar;
    /**
     * Holds the running countdown so that a new status, or onDestroyView, can cancel it before
     * anything else touches the header views.
     */
    private CountDownTimer timer;
    /**
     * Disk cache for the last banner response and the first recommendation page, which initDate
     * reads back when there is no network.
     */
    private ACache mCache;

    LinearLayout llFree;
    TextView tv_Time_Free;
    RelativeLayout ll_Time_Free;

    private List<String> banner = new ArrayList<>();
    private List<AllProductsBean.ProductListBean> listbean = new ArrayList<>();
    /**
     * Page number of the recommendation list sent by initMap; it starts at 1 and resets to 1 on
     * refresh and on a level change.
     */
    private int currPage = 1;
    /**
     * Page number of the fallback list requested through getAllProducts; it only moves forward
     * after isRecommed turns false.
     */
    private int currtPage = 1;
    private int pageSize = 20;

    private boolean isRefresh = false;//判断是不是刷新
    private boolean isRecommed = true;//猜你喜欢类目的数据是否在20个以内，用来标识商品还有没有数据了
    private AllProductGridViewAdapter allProductGridViewAdapter;
    private TextView tv_hotSell, tv_popularity, tv_gatherPaying, tv_jingdong, tv_pingduoduo, tv_tmallInternational, tv_tMart, tv_discount, tv_newCourse;
    private TextView tv_connectService;
    private ConvenientBanner banner_top;
    ConvenientBanner banner_activity;
    private ViewFlipper viewFlipper;
    /**
     * Flip interval passed to the ViewFlipper, which counts in milliseconds, so each bulletin
     * stays up for 3.6 seconds.
     */
    private static final int TIME = 3600;
    /**
     * Lets autoMatchFont rescale the countdown text only once; setFreeActivityStatus sets it back
     * to true for each new status.
     */
    private boolean isLength = true;
    /**
     * Last SealsApplication.level for which the list was loaded; starting at -1 makes the first
     * onResume load unless level is also -1.
     */
    private int state = -1;
    private Handler mHandler = new Handler();
    private View headView;
    private boolean isFirst = true;
    /**
     * Chooses the title extra in setTianmaoActivity; values other than "1", "2" and "3" add no
     * title.
     */
    private String clickType;
    /**
     * The refresh layout handed to the latest onRefresh or onLoadMore, kept so the async callbacks
     * can finish load-more on it.
     */
    private RefreshLayout refresh;
    private SPUtil spUtil;
    private UserInfoBean infoBean;
    /**
     * Static, so reFresh can scroll it to the top without an instance; reFresh does nothing while
     * it is null.
     */
    static SlideScrollView staticsvSeals;
    private String redPacketUrl;//红包H5地址
    private SharedPreferences sp;
    private int currentItem = 0;
    private List<View> points = new ArrayList<>();
    private boolean isOnClick = false;
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> picTopList = new ArrayList<>();
    private SealsBannerBean bannerBean;

    /**
     * Counts responses since the last onRefresh reset: banners, recommendation list, bulletins and
     * activity banner each add one, and the refresh indicator closes when a checking callback sees
     * 3 or 4.
     */
    private int loadCount = 0;
    /**
     * Receives the delayed popup messages from the sleeping worker threads and the countdown
     * expiry messages, and hands them to doHandler.
     */
    private Handler handler = new MyHandler(this);

    private String zfbRed;//支付宝口令
    private AlipayCommand alipayCommandBean;
    /**
     * The "isToday" preferences; editor is opened on them in setAlipayCommand and written in
     * showZFBRedPop, so that popup relies on setAlipayCommand having run first.
     */
    private SharedPreferences spTime;
    private SharedPreferences.Editor editor;
    private String noSingleUrl;
    private AlibcLogin alibcLogin;
    private HeadLineBean headLineBean;
    private String freedayH5;

    /**
     * Passes the fragment to BaseHandler and calls doHandler on the reference it is given for each
     * message, so every message code is dispatched in one place.
     */
    private static final class MyHandler extends BaseHandler<SealsSelectTbFragment> {
        public MyHandler(SealsSelectTbFragment reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(SealsSelectTbFragment reference, Message msg) {
            super.handleMessage(msg);
            reference.doHandler(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sealsselect_tb;
    }

    @Override
    public void initDate() {
        // Reads the saved login object and opens the caches and preferences before any view work,
        // because the callbacks below use them.
        alibcLogin = AlibcLogin.getInstance();
        spUtil = new SPUtil(getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        mCache = ACache.get(getActivity());
        spTime = getContext().getSharedPreferences("isToday", Context.MODE_PRIVATE);
        // The header is inflated without a parent and then added to the grid, so every header
        // widget is found through headView and not through the fragment layout.
        headView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tmall_head, null);
        tv_hotSell = headView.findViewById(R.id.tv_hotsell);
        tv_popularity = headView.findViewById(R.id.tv_popularity);
        tv_gatherPaying = headView.findViewById(R.id.tv_gather_paying);
        tv_jingdong = headView.findViewById(R.id.tv_jingdong);
        tv_pingduoduo = headView.findViewById(R.id.tv_pingduoduo);
        tv_tmallInternational = headView.findViewById(R.id.tv_tmallinternational);
        tv_tMart = headView.findViewById(R.id.tv_tmart);
        tv_discount = headView.findViewById(R.id.tv_discount);
        tv_newCourse = headView.findViewById(R.id.tv_newcourse);
        tv_connectService = headView.findViewById(R.id.tv_connect_service);
        ll_Time_Free = (RelativeLayout) headView.findViewById(R.id.rel_free);
        tv_Time_Free = (TextView) headView.findViewById(R.id.tv_free);
        llFree = (LinearLayout) headView.findViewById(R.id.ll_free_seals);
        viewFlipper = headView.findViewById(R.id.flipper_vf);
        banner_activity = headView.findViewById(R.id.banner_activity);
        banner_top = headView.findViewById(R.id.banner_top);

        RelativeLayout layoutTop = headView.findViewById(R.id.banner_rel_top);
        // Scales a 148dp design height by the ratio of screen width to a 375dp design width so the
        // top banner keeps its proportions; on a screen exactly 375dp wide the ratio is 1 and the
        // height stays 148dp.
        float i = getResources().getDisplayMetrics().widthPixels / ToolUtils.dip2px(getContext(), 375);
        int c = (int) (ToolUtils.dip2px(getContext(), 148) * i);
        layoutTop.getLayoutParams().height = c;
        //设置headView
        gvSealsAllproduct.addHeaderView(headView);
        tv_hotSell.setOnClickListener(this);
        tv_popularity.setOnClickListener(this);
        tv_gatherPaying.setOnClickListener(this);
        tv_jingdong.setOnClickListener(this);
        tv_pingduoduo.setOnClickListener(this);
        tv_tmallInternational.setOnClickListener(this);
        tv_tMart.setOnClickListener(this);
        tv_discount.setOnClickListener(this);
        tv_newCourse.setOnClickListener(this);
        tv_connectService.setOnClickListener(this);
        ivSealRed.setOnClickListener(this);
        ivZFBRed.setOnClickListener(this);

        // Online, the header data, the popup check and the Alipay command are requested here; the
        // product list itself is first requested by onResume through initMap.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getBanners();//banner
            presenter.getActivityBanner();//活动Banner
            presenter.getBulletinListApi();//公告信息
            presenter.getTblmActivityData();
            presenter.getAlipayCommand();
        } else {
            // Offline, the last cached products and banners are shown instead; listbean is
            // reassigned before the adapter below is built, so the adapter starts with the cached
            // list.
            SealsBannerBean cache = (SealsBannerBean) mCache.getAsObject("SealsBannerBean");
            AllProductsBean allcache = (AllProductsBean) mCache.getAsObject("AllProductsBean");
            if (allcache != null) {
                listbean = allcache.getProductList();
            }
            if (cache != null) {
                Banner(cache);
            }
        }

        // The adapter gets the listbean reference itself, and later code only clears or appends to
        // that same list and then calls Update, so listbean must not be reassigned after this
        // point.
        allProductGridViewAdapter = new AllProductGridViewAdapter(getContext(), listbean);
        gvSealsAllproduct.setAdapter(allProductGridViewAdapter);
        initSealsListener();
    }


    /**
     * Requests one page of the recommendation list as string parameters, currPage and pageSize
     * with type "2"; the answer arrives in setRecommendSearch.
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currPage", currPage + "");
        map.put("pageSize", pageSize + "");
        map.put("type", "2");
        presenter.getRecommendSearchProductList(map);
    }

    public static SealsSelectTbFragment newInstance() {
        return new SealsSelectTbFragment();
    }


    private void initSealsListener() {

        // Opens the detail screen for the tapped product, passing each price and time field as a
        // string; string concatenation turns a null field into the text "null".
        gvSealsAllproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                intent.putExtra("productId", "" + listbean.get(position).getProductId());
                intent.putExtra("couponPrice", "" + listbean.get(position).getCouponPrice());
                intent.putExtra("discountPrice", "" + listbean.get(position).getDiscountPrice());
                intent.putExtra("originalPrice", "" + listbean.get(position).getOriginalPrice());
                intent.putExtra("standardMoney", "" + listbean.get(position).getStandardMoney());
                intent.putExtra("shareMoney", "" + listbean.get(position).getShareMoney());
                intent.putExtra("couponTime", "" + listbean.get(position).getCouponTime());
                startActivity(intent);
            }
        });


        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成时是否滚动列表显示新的内容
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter2(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setHeaderMaxDragRate(1.0f);//最大拉伸比例
        refreshLayout.setHeaderTriggerRate(0.25f);//刷新高度比例

    }

    @Override
    public SealsTbSelectContract.Presenter setPresenter() {
        // Creates the presenter that BaseFragment stores in the presenter field used by every
        // request in this fragment.
        return new SealsTbSelectPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // The header, banner and statistics requests fail here too, so only a pending load-more is
        // undone: its page goes back on whichever list it was asking for. A refresh whose requests
        // fail would never reach the loadCount that finishes it, so it is finished here.
        if (refreshLayout.getState() == RefreshState.Loading) {
            if (isRecommed) {
                currPage--;
            } else {
                currtPage--;
            }
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showMsg(String msg) {
    }

    //bann图
    @Override
    public void setBanners(final SealsBannerBean banners) {
        // Caches the response first so the next offline start in initDate can rebuild the top
        // banner from it.
        mCache.put("SealsBannerBean", banners);
        Banner(banners);
        // Copies the three URL lists from the response into static fields on SealsApplication,
        // replacing whatever the previous response stored there.
        SealsApplication.tbH5MatchUrlList = banners.getTaobaoUrlList();
        SealsApplication.jdH5MatchUrlList = banners.getJdUrlList();
        SealsApplication.pddH5MatchUrlList = banners.getPddUrlList();
        // One of the four counted refresh responses; finishRefresh is called at counts 3 and 4, so
        // after a full refresh it can run twice.
        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setAllProducts(AllProductsBean allProductsBean) {
        // On a later page this answers a load-more, so the stored refresh layout is told the load
        // finished; the first page arrives as part of a refresh or a level change.
        if (currtPage != 1) {
            refresh.finishLoadMore();
        }
        // Appends instead of replacing, because the recommendation items added earlier stay at the
        // top of the same list.
        listbean.addAll(allProductsBean.getProductList());
        allProductGridViewAdapter.Update(listbean);//拉完数据刷新
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setActivityStatus(ActivityStatusBean bean) {
        // Hides the free-activity entry whenever an activity status arrives, before the red packet
        // handling.
        llFree.setVisibility(View.GONE);
        // The server sends "0" when there is no red packet, and the floating icon is then hidden.
        if (bean.getRedPacketUrl().equals("0")) {
            if (ToolUtils.isNotNull(ivSealRed)) {
                ivSealRed.setVisibility(View.GONE);
            }
        } else {
            redPacketUrl = bean.getRedPacketUrl();
            // Skipped entirely while SealsApplication.isUpdata is true, so neither the popup nor
            // the icon appears.
            if (!SealsApplication.isUpdata) {
                sp = getActivity().getSharedPreferences("hbmm", Context.MODE_PRIVATE);
                // The "isFirst" flag in the "hbmm" preferences defaults to true, so the popup
                // appears only until doHandler's case 1 stores false; after that only the icon is
                // shown.
                if (sp.getBoolean("isFirst", true)) {
                    // Sleeps two seconds on a worker thread and then posts message 1, so the
                    // dialog itself is built by doHandler through the handler and not on this
                    // thread.
                    new Thread(new Runnable() {
                        @Override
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
                    if (ToolUtils.isNotNull(ivSealRed)) {
                        ivSealRed.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Dispatches the delayed work by message code; any code other than 1, 3, 4 and 5 is ignored.
     */
    private void doHandler(Message msg) {
        switch (msg.what) {
            // Shows the red packet dialog and commits isFirst as false in the "hbmm" preferences;
            // sp was assigned in setActivityStatus before the delayed thread started, so it is set
            // here.
            case 1:
                showRedPop();
                SharedPreferences.Editor spper = sp.edit();
                spper.putBoolean("isFirst", false);
                spper.commit();
                break;
            // Sent by a countdown's onFinish; asking for the status again leads to
            // setFreeActivityStatus, which cancels the old timer and starts the next phase.
            case 3:
            case 4:
                presenter.getFreeActivityStatus();
                break;
            case 5:
                showZFBRedPop();
                break;
        }
    }

    @Override
    public void setRecommendSearch(AllProductsBean recommendSearch) {
        // Only the first page is cached, so an offline start shows at most one page of
        // recommendations.
        if (currPage == 1) {
            mCache.put("AllProductsBean", recommendSearch);
        }
        loadCount++;

        // A page shorter than 20 means the recommendation list has run out, so its items are
        // appended and the fallback list is requested at currtPage; the adapter is refreshed when
        // setAllProducts appends that list.
        if (recommendSearch.getProductList().size() < 20) {
            isRecommed = false;
            listbean.addAll(recommendSearch.getProductList());
            presenter.getAllProducts(currtPage, pageSize);
            if (currPage != 1) {
                refresh.finishLoadMore();
            }

        } else if (recommendSearch.getProductList().size() == 20) {
            isRecommed = true;
            if (currPage != 1) {
                refresh.finishLoadMore();
            }
            listbean.addAll(recommendSearch.getProductList());
            allProductGridViewAdapter.Update(listbean);

        }

    }

    @Override
    public void setFreeActivityStatus(FreeActivityStatusBean bean) {
        // Cancels the previous countdown first, so two timers never write to the same TextView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A start date of "0" or "" means there is no activity and hides the countdown panel;
        // otherwise the start and end dates are parsed as millisecond timestamps.
        if ("0".equals(bean.getActivityStartDate()) || "".equals(bean.getActivityStartDate())) {
            ll_Time_Free.setVisibility(View.GONE);
        } else {
            ll_Time_Free.setVisibility(View.VISIBLE);
            // Lets autoMatchFont rescale again once for the text of this new status.
            isLength = true;
            freedayH5 = bean.getActivityH5Path();
            long now = System.currentTimeMillis();
            long start = Long.valueOf(bean.getActivityStartDate());
            long end = Long.valueOf(bean.getActivityEndDate());
            // Before the start the timer counts down to the start; between start and end it counts
            // down to the end; after the end a fixed message is shown and no timer runs.
            if (now < start) {//活动倒计时
                final long diff = start - now;
                // The divisions are integer divisions, so this is the number of whole days left;
                // with at least one whole day the text shows days, hours and minutes, so a tick
                // each minute is enough, and under 24 hours it ticks each second to show seconds.
                long day = (long) Math.ceil(diff / 1000 / 60 / 60 / 24);
                long tv_time = 60 * 1000;
                if (day < 1) {
                    tv_time = 1000;
                }
                CountDownTimer countDownTimer = new CountDownTimer(diff, tv_time) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("距离本轮免单活动开始还有");

                        // Splits the remaining time into whole units; for 90061000 ms: second
                        // 90061, minute 1501, hour 25, day20 1, then hour 25-24 = 1, minute
                        // 1501-60-1440 = 1 and second 90061-60-3600-86400 = 1, giving 1 day 1 hour
                        // 1 minute 1 second.
                        long second = millisUntilFinished / 1000;
                        long minute = second / 60;
                        long hour = minute / 60;
                        long day20 = (long) Math.ceil(hour / 24);
                        hour = (long) Math.ceil(hour);
                        hour -= 24 * day20;
                        minute = (long) Math.ceil(minute);
                        minute -= 60 * hour;
                        minute -= 60 * day20 * 24;
                        second = (long) Math.ceil(second);
                        second -= 60 * minute;
                        second -= 60 * 60 * hour;
                        second -= 60 * 60 * 24 * day20;
                        String d;
                        String m1;
                        String s3;
                        // With at least one day left the three numbers are days, hours and
                        // minutes; otherwise they are hours, minutes and seconds; d, m1 and s3
                        // keep the padded strings so the spans below know their lengths.
                        if (day20 >= 1) {
                            d = addTime(day20);
                            m1 = addTime(hour);
                            s3 = addTime(minute);
                            sb.append(addTime(day20) + "天");
                            sb.append(addTime(hour) + "时");
                            sb.append(addTime(minute) + "分");
                        } else {
                            d = addTime(hour);
                            m1 = addTime(minute);
                            s3 = addTime(second);
                            sb.append(addTime(hour) + "时");
                            sb.append(addTime(minute) + "分");
                            sb.append(addTime(second) + "秒");
                        }
                        // Set as SPANNABLE so that getText can be cast to Spannable and colored in
                        // place.
                        tv_Time_Free.setText(sb.toString(), TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) tv_Time_Free.getText();
                        // The 12-character prefix comes first, so the first number starts at index
                        // 12 and each following number starts one index later for its
                        // one-character unit; with "01" three times the spans cover 12–14, 15–17
                        // and 18–20.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, 12 + d.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 13 + d.length(), 13 + d.length() + m1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 14 + d.length() + m1.length(), 14 + d.length() + m1.length() + s3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        autoMatchFont(tv_Time_Free);


                    }

                    @Override
                    public void onFinish() {
                        // Posts message 4 so that doHandler requests a fresh status and the start
                        // countdown is replaced by the end countdown.
                        handler.sendEmptyMessage(4);
                    }
                };
                timer = countDownTimer.start();
            } else {//免单倒计时
                // Here now is already at or past the start; once the end has passed too the panel
                // shows a fixed message without a timer.
                if (now >= end) {
                    tv_Time_Free.setText("本期活动已结束,下期活动敬请期待");
                    autoMatchFont(tv_Time_Free);
                } else {
                    // Counts down to the end in one-second ticks and shows the time as
                    // hours:minutes:seconds.
                    timer = new CountDownTimer(end - now, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("距离本轮免单活动结束还有");
                            long second = millisUntilFinished / 1000;
                            long minute = second / 60;
                            long hour = minute / 60;
                            long day20 = (long) Math.ceil(hour / 24);
                            hour = (long) Math.ceil(hour);
                            hour -= 24 * day20;
                            minute = (long) Math.ceil(minute);
                            minute -= 60 * hour;
                            minute -= 60 * day20 * 24;
                            second = (long) Math.ceil(second);
                            second -= 60 * minute;
                            second -= 60 * 60 * hour;
                            second -= 60 * 60 * 24 * day20;
                            // The days are folded into the hour field, so 1 day 1 hour 1 minute 1
                            // second prints as "25:01:01".
                            sb.append(addTime(day20 * 24 + hour) + ":");
                            sb.append(addTime(minute) + ":");
                            sb.append(addTime(second));
                            tv_Time_Free.setText(sb.toString(), TextView.BufferType.SPANNABLE);
                            Spannable spannable = (Spannable) tv_Time_Free.getText();
                            // The prefix again has 12 characters, so everything from index 12 to
                            // the end, the whole time, is highlighted.
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF13B")), 12, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            autoMatchFont(tv_Time_Free);
                        }

                        @Override
                        public void onFinish() {
                            // Posts message 4 at the end, so a new status request can show the
                            // ended message or the next round.
                            handler.sendEmptyMessage(4);
                        }
                    }.start();
                }
            }
        }
    }

    @Override
    public void setAlipayCommand(AlipayCommand bean) {
        alipayCommandBean = bean;
        // "0" means no command is offered and hides the icon; any other value is kept in zfbRed
        // for the popup and the clipboard.
        if ("0".equals(bean.getAlipayCommand())) {
            if (ToolUtils.isNotNull(ivZFBRed)) {
                ivZFBRed.setVisibility(View.GONE);
            }
        } else {
            zfbRed = bean.getAlipayCommand();
            // Skipped while SealsApplication.isUpdata is true, as with the red packet.
            if (!SealsApplication.isUpdata) {
                // Opened here because showZFBRedPop writes through this editor, and that popup can
                // only be triggered from this method.
                editor = spTime.edit();
                // Compares the calendar day of the stored lastStamp with the server time; if they
                // differ, for example yesterday 23:00 against today 08:00, the popup comes up
                // after the same two-second delay on a worker thread.
                if (!ToolUtils.isSameDay(ToolUtils.timeStamp2Date(SPUtils.getInstance().getLong("lastStamp"), null), ToolUtils.timeStamp2Date(bean.getServerTime(), null))) {
                    new Thread(new Runnable() {
                        @Override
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
                            @Override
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
                        if (ToolUtils.isNotNull(ivZFBRed)) {
                            ivZFBRed.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    public boolean isToday() {
        return true;
    }

    @Override
    public void setTianmaoActivity(TmallActBean bean) {
        ToolUtils.cancelDialog2();
        // Does nothing when the URL is "0"; otherwise the page opens in TaobaoH5Activity with
        // isMatching "1".
        if (!bean.getH5Url().equals("0") && ToolUtils.isNotNull(bean.getH5Url())) {
            Intent intent = new Intent(getActivity(), TaobaoH5Activity.class);
            intent.putExtra("url", bean.getH5Url());
            intent.putExtra("isMatching", "1");
            if ("1".equals(clickType)) {
                intent.putExtra("title", "天猫超市");
            } else if ("2".equals(clickType)) {
                intent.putExtra("title", "天猫国际");
            } else if ("3".equals(clickType)) {
                intent.putExtra("title", "聚划算");
            }
            startActivity(intent);
        }
    }


    @Override
    public void setBulletinListApi(HeadLineBean headLineBean) {
        this.headLineBean = headLineBean;
        // Clears the old items first so each response replaces the flipper contents instead of
        // adding to them.
        viewFlipper.removeAllViews();
        View view;
        for (int i = 0; i < headLineBean.getBulletinList().size(); i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.dyn_flipper_item_layout, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_content.setText("" + headLineBean.getBulletinList().get(i).getBulletinTitle());
            tv_tag.setText("" + headLineBean.getBulletinList().get(i).getBulletinLabel());
            // Each click listener keeps only its index and looks the item up in the headLineBean
            // field when tapped; the field and the views are replaced together here, so the index
            // matches the current list.
            tv_content.setOnClickListener(new selfFlipperClick(i));
            viewFlipper.addView(view);
        }
        //设置循环时间
        viewFlipper.setFlipInterval(TIME);

        // Flips automatically only when there is more than one item; a single bulletin stays
        // still.
        if (headLineBean.getBulletinList().size() > 1) {
            viewFlipper.setAutoStart(true);
        } else {
            viewFlipper.setAutoStart(false);
        }
        // Counts as one of the four refresh responses checked against loadCount.
        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }

    }

    /**
     * Click handler for one bulletin, found by its index in headLineBean.
     */
    private class selfFlipperClick implements View.OnClickListener {
        private int pos;

        public selfFlipperClick(int i) {
            this.pos = i;
        }

        @Override
        public void onClick(View view) {
            // Type "2" opens a product detail screen chosen by product type "1", "2" or "3", and
            // any other product type does nothing; every other bulletin type opens its URL through
            // jump2AppOrWebView.
            if ("2".equals(headLineBean.getBulletinList().get(pos).getType())) {
                if ("1".equals(headLineBean.getBulletinList().get(pos).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + headLineBean.getBulletinList().get(pos).getProductId());
                    intent.putExtra("couponPrice", "" + headLineBean.getBulletinList().get(pos).getCouponPrice());
                    intent.putExtra("discountPrice", "" + headLineBean.getBulletinList().get(pos).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + headLineBean.getBulletinList().get(pos).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + headLineBean.getBulletinList().get(pos).getStandardMoney());
                    intent.putExtra("shareMoney", "" + headLineBean.getBulletinList().get(pos).getShareMoney());
                    intent.putExtra("couponTime", "" + headLineBean.getBulletinList().get(pos).getCouponTime());
                    startActivity(intent);
                } else if ("2".equals(headLineBean.getBulletinList().get(pos).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + headLineBean.getBulletinList().get(pos).getProductId());
                    intent.putExtra("platformProductId", "" + headLineBean.getBulletinList().get(pos).getProductId());
                    intent.putExtra("isPdd", "1");
                    startActivity(intent);
                } else if ("3".equals(headLineBean.getBulletinList().get(pos).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", "" + headLineBean.getBulletinList().get(pos).getProductId());
                    startActivity(intent);
                }
            } else {
                ToolUtils.jump2AppOrWebView(getContext(), headLineBean.getBulletinList().get(pos).getUrl());
            }
        }
    }

    @Override
    public void setActivityBanner(final ActivityBannerBean bannerBean) {
        // Rebuilt from the response each time; onStart uses its size to decide whether turning
        // should restart.
        picList.clear();
        for (int i = 0; i < bannerBean.getActivityList().size(); i++) {
            picList.add(bannerBean.getActivityList().get(i).getPicUrl());
        }
        banner_activity.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getActivity(), false);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_custom_view;
            }
        }, picList)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the URL from the bannerBean parameter captured by this listener,
                        // which is the same response the pages were built from.
                        String url = bannerBean.getActivityList().get(position).getUrl();
                        ToolUtils.jump2AppOrWebView(getContext(), url);

                    }
                });
        // Turning starts only with two or more pictures; a single picture stays still.
        if (picList.size() > 1) {
            banner_activity.startTurning();
        }
        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void setTblmActivityData(TblmActivityDataBean bean) {
        // The last popup time is stored as a long in milliseconds; the span to now in seconds is
        // made positive, so a popup three hours ago gives 10800.
        long longpopTime = SPUtils.getInstance().getLong("longpopTime");
        long c = Math.abs(TimeUtils.getTimeSpanByNow(longpopTime, TimeConstants.SEC));
        // Shows the popup only when the server asks for it and more seconds have passed than its
        // interval; with an interval of 3600, 10800 seconds is enough.
        if ("1".equals(bean.getIsPopup()) && c > bean.getIntervalTime()) {
            ToolUtils.show618ActDialog(getContext(), bean.getActivityUrl(), bean.getPicUrl());
            // Stores the time twice, as a string under "popTime" and as a long under
            // "longpopTime"; only the long one is read above.
            SPUtils.getInstance().put("popTime", "" + TimeUtils.getNowMills());
            SPUtils.getInstance().put("longpopTime", TimeUtils.getNowMills());
        }
    }

    /**
     * 自动调整tv内容字体
     */
    protected void autoMatchFont(TextView tv) {
        // The listener runs once, on the view's next layout, where the new text width can be
        // measured, and then removes itself.
        tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                float tvWidth = v.getWidth();
                // Measures the text in pixels with the view's own paint, so it can be compared
                // directly with the view's width.
                float textWidth = tv.getPaint().measureText(tv.getText().toString());
                float originSize = tv.getTextSize();


                // Scales the size by view width over text width, so text 360px wide in a 300px
                // view at 36px becomes 30px; isLength allows this once per status, and the next
                // ticks keep that size.
                if (textWidth != tvWidth) {
                    if (isLength) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (originSize * tvWidth / textWidth));
                        isLength = false;
                    }
                }
                v.removeOnLayoutChangeListener(this);

            }
        });

        // Fixes the countdown view at 11/20 of the screen width and 16dp high, for example 1080 /
        // 20 * 11 = 594px; this always sets tv_Time_Free, whatever view is passed in.
        int width = ScreenUtils.getScreenWidth() / 20 * 11;
        ViewGroup.LayoutParams layoutParams = tv_Time_Free.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ConvertUtils.dp2px(16);
        tv_Time_Free.setLayoutParams(layoutParams);

    }

    /**
     * Pads one-digit values 0 to 9 with a leading zero, so 7 becomes "07"; 12 stays "12" and a
     * negative value is left as it is.
     */
    private String addTime(long num) {
        String target = String.valueOf(num);
        if (num < 10 && num >= 0) {
            target = "0" + num;
        }
        return target;
    }


    /**
     * 显示红包弹框
     */
    private void showRedPop() {
        // Inflated without a parent because the dialog owns the view; a transparent window
        // background lets the layout's own shape show.
        LinearLayout popup = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_red, null);
        TextView tvget = (TextView) popup.findViewById(R.id.tv_red_dialog_get);
        TextView tvcancel = (TextView) popup.findViewById(R.id.tv_red_dialog_cancel);
        //创建builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(popup);
        // Cannot be cancelled from outside, so the dialog ends only through one of its two
        // buttons, and both show the floating icon afterwards.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Reports the click to the presenter before the red packet page opens in
                // PingduoduoH5Activity.
                presenter.addClickCount();
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url", redPacketUrl).putExtra("title", "领取红包"));
                if (ToolUtils.isNotNull(ivSealRed)) {
                    ivSealRed.setVisibility(View.VISIBLE);
                }
            }
        });
        tvcancel.setOnClickListener(new View.OnClickListener() {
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

    private void showZFBRedPop() {
        LinearLayout popup = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_zfbred, null);
        TextView tvget = (TextView) popup.findViewById(R.id.tv_zfb_red_get);
        TextView tvNumber = (TextView) popup.findViewById(R.id.tv_zfb_red_number);
        ImageView tvcancel = (ImageView) popup.findViewById(R.id.tv_zfb_red_close);
        // Appending "" shows "null" when no command has been stored.
        tvNumber.setText(zfbRed + "");
        //创建builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(popup);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Copies the command to the clipboard before trying to open Alipay, so the user
                // can paste it there.
                ToolUtils.copyCode(getActivity(), zfbRed);
                //复制粘贴板并打开支付宝
                if (ToolUtils.checkAliPayInstalled(getActivity())) {
                    // Only when Alipay opens is the time stored as lastStamp, so a failed attempt
                    // lets the popup appear again on the next check the same day.
                    if (ToolUtils.openAlipayPayPage(getActivity())) {
                        editor.putBoolean("istoday", false);
                        SPUtils.getInstance().put("lastStamp", TimeUtils.getNowMills());
                        editor.commit();
                    } else {
                        ToastUtils.showShort("未能打开支付宝，请手动打开");
                    }
                } else {
                    // When Alipay is not installed, a second dialog is shown in place of opening
                    // it.
                    ShowZFBDialog();
                }
                if (ToolUtils.isNotNull(ivZFBRed)) {
                    ivZFBRed.setVisibility(View.VISIBLE);
                }
            }
        });
        tvcancel.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Keeps the response in the bannerBean field; the click listener reads that field when tapped,
     * so clicks always use the latest banners, and ItemCall relies on it too.
     */
    private void Banner(SealsBannerBean bannerBean) {
        this.bannerBean = bannerBean;
        picTopList.clear();
        for (int i = 0; i < bannerBean.getBannerList().size(); i++) {
            picTopList.add(bannerBean.getBannerList().get(i).getPicUrl());
        }
        banner_top.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getActivity(), true);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_custom_view;
            }
        }, picTopList)

                .setPageIndicator(new int[]{R.drawable.point_white_8, R.drawable.point_red_8})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent it = new Intent(getActivity(), TaobaoH5Activity.class);
                        // Every click is reported first with the banner id as pvId; the action
                        // then depends on the banner type.
                        int status = SealsSelectTbFragment.this.bannerBean.getBannerList().get(position).getBannerType();
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("osType", "2");
                        map.put("pvId", String.valueOf(SealsSelectTbFragment.this.bannerBean.getBannerList().get(position).getId()));
                        map.put("interfaceId", "2");
                        presenter.getstatisticsClick(map);
                        // Copies the field into a local of the same name, so the cases below all
                        // read the same response.
                        SealsBannerBean bannerBean = SealsSelectTbFragment.this.bannerBean;
                        // Types: 0 does nothing, 1 opens the URL, 2 shows the HTML in
                        // CustomActivity, 3 goes to toKindDetailActivity, 4 opens a product detail
                        // screen by product type, and 5 runs a keyword search; other types do
                        // nothing.
                        switch (status) {
                            case 0:

                                break;
                            case 1:
                                // Types 1 and 2 open only when ToolUtils.isFastClick() returns
                                // true; the other types do not ask it.
                                if (ToolUtils.isFastClick()) {
                                    String url = bannerBean.getBannerList().get(position).getUrl();
                                    ToolUtils.jump2AppOrWebView(getContext(), url);
                                }
                                break;
                            case 2:
                                if (ToolUtils.isFastClick()) {
                                    startActivity(new Intent(getActivity(), CustomActivity.class).putExtra("html", bannerBean.getBannerList().get(position).getMainPara()));
                                }
                                break;
                            case 3:
                                toKindDetailActivity(bannerBean.getBannerList().get(position).getTitle(), bannerBean.getBannerList().get(position).getSortId(), 1);
                                break;
                            case 4:
                                // Product type "1" passes the full price and time extras; "2" and
                                // "3" pass only the id, with "2" adding the isPdd flag.
                                if ("1".equals(bannerBean.getBannerList().get(position).getProductType())) {
                                    Intent intent1 = new Intent(getActivity(), ProductDetailActivityTb.class);
                                    intent1.putExtra("productId", "" + bannerBean.getBannerList().get(position).getProductId());
                                    intent1.putExtra("couponPrice", "" + bannerBean.getBannerList().get(position).getCouponPrice());
                                    intent1.putExtra("discountPrice", "" + bannerBean.getBannerList().get(position).getDiscountPrice());
                                    intent1.putExtra("originalPrice", "" + bannerBean.getBannerList().get(position).getOriginalPrice());
                                    intent1.putExtra("standardMoney", "" + bannerBean.getBannerList().get(position).getStandardMoney());
                                    intent1.putExtra("shareMoney", "" + bannerBean.getBannerList().get(position).getShareMoney());
                                    intent1.putExtra("couponTime", "" + bannerBean.getBannerList().get(position).getCouponTime());
                                    startActivity(intent1);
                                } else if ("2".equals(bannerBean.getBannerList().get(position).getProductType())) {
                                    Intent intent1 = new Intent(getActivity(), ProductDetailActivityPdd.class);
                                    intent1.putExtra("productId", "" + bannerBean.getBannerList().get(position).getProductId());
                                    intent1.putExtra("platformProductId", "" + bannerBean.getBannerList().get(position).getProductId());
                                    intent1.putExtra("isPdd", "1");
                                    startActivity(intent1);
                                } else if ("3".equals(bannerBean.getBannerList().get(position).getProductType())) {
                                    Intent intent1 = new Intent(getActivity(), ProductDetailActivityJD.class);
                                    intent1.putExtra("productId", "" + bannerBean.getBannerList().get(position).getProductId());
                                    startActivity(intent1);
                                }
                                break;
                            case 5:
                                // Opens the search results for the banner's keywords with type
                                // "1".
                                Intent intent1 = new Intent(getActivity(), SearchResultActivity.class);
                                intent1.putExtra("search", bannerBean.getBannerList().get(position).getKeyWords());
                                intent1.putExtra("type", "1");
                                startActivity(intent1);
                                break;
                        }
                    }
                });
        // Turns only with two or more pictures; onStart restarts turning under the same rule.
        if (picTopList.size() > 1) {
            banner_top.startTurning();
        }

    }

    private void toKindDetailActivity(String title, int i, int type) {
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Offline, the refresh is closed at once with a toast and nothing is reset, so the current
        // list stays.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // Resets the counter that closes this refresh; the four counted responses then bring
            // it back up to 3 or 4.
            loadCount = 0;
            isRefresh = true;
            this.refresh = refreshLayout;
            currPage = 1;
            currtPage = 1;
            // The list is cleared before the first page is requested, so the responses append to
            // an empty list, and both pagers go back to page 1.
            listbean.clear();
            // The Alipay command and the activity status are not asked for again here, unlike in
            // initDate.
            initMap();
            presenter.getBanners();//banner;
            presenter.getTblmActivityData();
            presenter.getActivityBanner();
            presenter.getBulletinListApi();
        } else {
            refreshLayout.finishRefresh();
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, the load-more is closed at once; no page number changes, so the same page is
        // asked for next time.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            this.refresh = refreshLayout;
            // Advances only the pager of the list in use; getError moves it back if the request
            // fails.
            if (isRecommed) {
                currPage++;
                initMap();
            } else {
                currtPage++;
                presenter.getAllProducts(currtPage, pageSize);
            }
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * 等级变化时重新加载列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the level changed since the last load; state is updated only after a
        // request goes out, so an offline resume tries again next time.
        if (state != SealsApplication.level) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                listbean.clear();
                this.currPage = 1;
                this.currtPage = 1;
                initMap();
                state = SealsApplication.level;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    //banner点击事件
    @Override
    public void ItemCall(View v) {
        // The adapter must tag each view with its position as an Integer, or this cast fails.
        int position = (int) v.getTag();

        // Reads the bannerBean field set in Banner, so at least one banner response must have
        // arrived before this callback can run.
        int status = bannerBean.getBannerList().get(position).getBannerType();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("osType", "2");
        map.put("pvId", String.valueOf(bannerBean.getBannerList().get(position).getId()));
        map.put("interfaceId", "2");
        // Reports the click before acting, as in the banner listener.
        presenter.getstatisticsClick(map);
        switch (status) {
            case 0:

                break;
            case 1:
                if (ToolUtils.isFastClick()) {
                    // Unlike the banner listener, type 1 opens the URL in AgreeServiceActivity.
                    startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", bannerBean.getBannerList().get(position).getUrl()));
                }
                break;
            case 2:
                if (ToolUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), CustomActivity.class).putExtra("html", bannerBean.getBannerList().get(position).getMainPara()));
                }
                break;
            case 3:
                toKindDetailActivity(bannerBean.getBannerList().get(position).getTitle(), bannerBean.getBannerList().get(position).getSortId(), 1);
                break;
            case 4:
                // Type 4 here passes only the id and the isBanner flag, whatever the product type.
                Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                intent.putExtra("productId", "" + bannerBean.getBannerList().get(position).getProductId());
                intent.putExtra("isBanner", "1");
                startActivity(intent);
                break;
            case 5:
                Intent intent1 = new Intent(getActivity(), SearchResultActivity.class);
                intent1.putExtra("search", bannerBean.getBannerList().get(position).getKeyWords());
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts turning with the same rule of more than one picture.
        if (picList.size() > 1) {
            banner_activity.startTurning();
        }
        if (picTopList.size() > 1) {
            banner_top.startTurning();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Both banners stop turning while the fragment is not visible; onStart starts them again.
        banner_activity.stopTurning();
        banner_top.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown so no tick writes to the destroyed views, and clears the field for
        // any later status.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be used
        // after this.
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also passes every result to the auth SDK's CallbackContext, so a login started from this
        // fragment gets its result.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shown when Alipay is not installed; neither button keeps the dialog open.
     */
    private void ShowZFBDialog() {
        LinearLayout popup = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_downzfb, null);
        TextView lookBtn = (TextView) popup.findViewById(R.id.tv_btn_look);
        TextView cancleBtn = (TextView) popup.findViewById(R.id.tv_btn_cancel);
        //创建builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(popup);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        lookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // This button closes the dialog and opens a fixed web address through a VIEW intent; the
        // other one only closes it.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://ds.alipay.com/");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the grid's child views and the reference to it, then empties the product list
        // shared with the adapter.
        if (gvSealsAllproduct != null) {
            gvSealsAllproduct.removeAllViewsInLayout();//移除所有View视图
            gvSealsAllproduct = null;
        }
        if (listbean != null) {
            listbean.clear();//销毁集合
        }
    }

    /**
     * Scrolls the static scroll view to the top when one has been set.
     */
    public static void reFresh() {
        if (staticsvSeals != null) {
            staticsvSeals.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * Asks the user to log in through AlibcLogin; after a successful login the given URL opens in
     * TbAuthH5Act for a result with request code 6101, which comes back through onActivityResult.
     */
    public void showAuthDialog(final String url) {
        LinearLayout popup = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_tbauth, null);
        TextView tvAuth = (TextView) popup.findViewById(R.id.tv_tbauth_auth);
        ImageView ivClose = (ImageView) popup.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(popup);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //淘宝登录
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        // The dialog is dismissed only after the login result, on success and on
                        // failure alike; the close icon dismisses it without logging in.
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                    }
                });
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the bulletin flipper when the fragment leaves its activity.
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();//停止翻转-动画
        }
    }
}
