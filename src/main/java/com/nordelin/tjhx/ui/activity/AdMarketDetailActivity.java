/*
 * Lets the user buy an ad placement for one template: it loads the template's saved tags, shows
 * the template's tags and positions as selectable lists, and recomputes the price whenever
 * positions or the period change. On pay it validates the input, submits an order through the
 * presenter and hands the returned prepay data to the WeChat SDK. The SDK's result arrives as an
 * EventBus PayFinishEvent, after which the order state is polled through the presenter until it is
 * final. A changed tag selection is saved alongside the payment, and the flags mPaying, mPaid and
 * mTagsNeedSave let whichever of the two finishes last close the loading dialog and, once paid,
 * open the success screen. EventBus registration in initFragment is paired with unregistration in
 * onDestroy, which also drops pending poll callbacks.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.contract.AdMarketDetailContract;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;
import com.nordelin.tjhx.mvp.model.entity.PayOrder;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.AdMarketDetailPresenter;
import com.nordelin.tjhx.ui.adapter.AdPositionsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditTagsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdMarketDetailActivity extends BaseActivity<AdMarketDetailContract.Presenter>
        implements AdMarketDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    //添加到标签列表的数据
    private List<TagEntity> mTagList = new ArrayList<>();
    private ProjectEditTagsAdapter mTagsAdapter;

    /**
     * Read from the "category" extra; supplies the title, the tag names that can be shown and the
     * positions that can be chosen.
     */
    private AdCategoryBean mAdCategoryBean;
    //用户原来已经设置的标签
    private List<String> mOriginalTagList;
    //用户现选中的标签
    private List<String> mSelectedTagList = new ArrayList<>();
    //标签是否改变标识
    private boolean mIsChanged;


    @BindView(R.id.locations_recyclerview)
    RecyclerView mLocationsRecyclerView;
    private AdPositionsAdapter mLocationsAdapter;
    //可选择的广告位置列表数据
    private List<AdPositionBean> mLocationList = new ArrayList<>();
    /**
     * Positions the user has ticked, in tick order; their charges feed the price and their ids
     * feed the order request.
     */
    private List<AdPositionBean> mSelectedLocationList = new ArrayList<>();


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.et_period)
    EditText etPeriod;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;

    //星期字符串
    private static final String[] DAYS_OF_WEEK =
            {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六",};
    /**
     * Null until a date is picked; commitOrder stops while it is null, and the picker reopens on
     * this date once it is set.
     */
    private Date mStartDate;
    //模板ID
    private long mModelUid;
    //标签是否需要保存
    private boolean mTagsNeedSave;
    /**
     * Set when the server returns an order; its id drives the status polls, and PayFinishEvents
     * are ignored while it is null.
     */
    private PayOrder mPayOrder;
    //正在支付中state
    private boolean mPaying;
    //支付已成功
    private boolean mPaid;

    /**
     * Formats the start date for the order request as zero-padded year-month-day.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Created on the first non-final poll result and then reused; cleared in onDestroy.
     */
    private Handler mHandler;


    /**
     * intent 启动此Activity
     *
     * @param modelUid            模板id
     * @param adCategoryBean      模板信息
     */
    public static void startActivity(Context context, long modelUid, AdCategoryBean adCategoryBean){
        // Both extras are read back in initFragment, with the category passed as a Parcelable.
        context.startActivity(new Intent(context,AdMarketDetailActivity.class)
                .putExtra("modelUid",modelUid)
                .putExtra("category",adCategoryBean));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_admarketdetail;
    }

    @Override
    public void initFragment() {

        mAdCategoryBean = getIntent().getParcelableExtra("category");
        // A missing modelUid falls back to 0.
        mModelUid = getIntent().getLongExtra("modelUid",0);

        // Positions are copied in before the position adapter is built, so the grid starts filled
        // and needs no notify call.
        initAdPositions();
        initTagsRecyclerview();
        initLocationsRecyclerview();

        if(mAdCategoryBean!=null){
            tvTitle.setText(mAdCategoryBean.getName());
            if(ToolUtils.isOpenNetwork(this)){
                //获取模板标签信息
                presenter.getModelTags(mModelUid);
            }else{
                showMsg("网络连接超时");
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public AdMarketDetailContract.Presenter setPresenter() {
        return new AdMarketDetailPresenter(this);
    }

    /**
     * 初始化可选投放位置列表
     */
    private void initAdPositions() {
        // Each position is reset to unchecked so the grid starts with nothing ticked, matching the
        // empty mSelectedLocationList.
        if(mAdCategoryBean.getPositions()!=null){
            for (AdPositionBean s : mAdCategoryBean.getPositions()) {
                s.setChecked(false);
                mLocationList.add(s);
            }
        }

        // Every edit of the period reruns the price calculation.
        etPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTips();
            }
        });
    }

    /**
     * 初始化Tag列表
     */
    private void initTagsRecyclerview() {
        if (mTagsAdapter == null) {
            mTagsAdapter = new ProjectEditTagsAdapter(mTagList);
            // Keeps mSelectedTagList in step with taps and marks the selection as changed; removal
            // goes by name, so it takes out the first entry with that name.
            mTagsAdapter.setOnItemClickListener((int position, boolean isSelected) -> {
                mIsChanged = true;
                if (isSelected) {
                    mSelectedTagList.add(mTagList.get(position).name);
                } else {
                    mSelectedTagList.remove(mTagList.get(position).name);
                }
            });
        }
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mTagsRecyclerView.setLayoutManager(layoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    /**
     * 初始化可选广告位置列表
     */
    private void initLocationsRecyclerview() {
        if (mLocationsAdapter == null) {
            mLocationsAdapter = new AdPositionsAdapter(mLocationList);
            // Deselecting finds the selected entry by id rather than by object and removes it,
            // while selecting appends the tapped bean; either way the price is recomputed.
            mLocationsAdapter.setOnItemClickListener((int position, boolean isSelected) -> {
                        if (!isSelected) {
                            AdPositionBean postionSelected = null;
                            for (AdPositionBean sl : mSelectedLocationList) {
                                if (sl.getId()==mLocationList.get(position).getId()) {
                                    postionSelected = sl;
                                    break;
                                }
                            }
                            if(postionSelected!=null){
                                mSelectedLocationList.remove(postionSelected);
                            }
                        } else {
                            mSelectedLocationList.add(mLocationList.get(position));
                        }
                        updateTips();
                    }
            );

        }
        // Three position cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mLocationsRecyclerView.setLayoutManager(layoutManager);
        mLocationsRecyclerView.setAdapter(mLocationsAdapter);
    }

    /**
     * Shows the formula only when at least one position is ticked and the period field is
     * non-empty. A non-integer period hides the tip and leaves tvTotalCost at its last value.
     * Example: charges of 10.00 and 25.50 with a period of 3 give a sum of 35.50 and a total of
     * 106.50.
     */
    private void updateTips() {
        String adPeriodStr = etPeriod.getText().toString().trim();
        if (mSelectedLocationList.size() > 0 && !TextUtils.isEmpty(adPeriodStr)) {
            //计算总价
            tvTips.setVisibility(View.VISIBLE);
            double totalAdPrice = 0f;
            for (AdPositionBean sl : mSelectedLocationList) {
                totalAdPrice += sl.getCharge();
            }
            int adPeriod;
            try {
                adPeriod = Integer.valueOf(adPeriodStr);
            } catch (NumberFormatException e) {
                tvTips.setVisibility(View.GONE);
                return;
            }
            tvTips.setText(String.format(Locale.CHINA,"总价=位置价格之和%.2f*周期%d",totalAdPrice,adPeriod));
            tvTotalCost.setText(String.format(Locale.CHINA,"%.2f",totalAdPrice*adPeriod));
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_time,R.id.tv_pay})
    public void onClick(View view){
        //重复快速点击控制
        if(ToolUtils.isInvalidClick()){
            return;
        }
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_time:
                // The picker opens on the previously chosen date, or on today if none has been
                // chosen.
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                if (mStartDate != null) {
                    calendar.setTime(mStartDate);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> {
                    // DatePicker months are zero-based, hence month+1 in the label: picking month
                    // 0, day 5 shows 1月5日.
                    calendar.set(year, month, dayOfMonth);
                    mStartDate = calendar.getTime();
                    tvDate.setText(String.format(Locale.CHINA,"%d月%d日",month+1,dayOfMonth));
                    //获取星期几
                    int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so slot 0 of DAYS_OF_WEEK
                    // is never read and index 1 is 周日.
                    tvWeek.setText(DAYS_OF_WEEK[dayWeek]);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.tv_pay:
                commitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order that the payment client is installed, that a tag is checked, that a position
     * is ticked, that a start date is set and that the period is a positive integer; the first
     * failure shows a message and stops. It then decides whether tags must be saved, shows a
     * loading dialog that cannot be cancelled, and sends the order and tag-save requests.
     */
    private void commitOrder() {

        if(!ToolUtils.isWeixinAvilible(this)){
            showMsg("请先安装微信客户端");
            return;
        }

        // Reads the isChecked flags on mTagList, not the contents of mSelectedTagList.
        boolean tagEmpty = true;
        for (TagEntity te : mTagList) {
            if (te.isChecked) {
                tagEmpty = false;
                break;
            }
        }
        if(tagEmpty){
            showMsg("标签不能为空，请选中一个标签");
            return;
        }
        if(mSelectedLocationList.size()<=0){
            showMsg("请选择投放位置");
            return;
        }
        if(mStartDate==null){
            showMsg("请选择投放起始时间");
            return;
        }

        String adPeriodStr = etPeriod.getText().toString().trim();
        int adPeriod = 0;
        if(TextUtils.isEmpty(adPeriodStr)){
            showMsg("投放周期不能为空");
            return;
        }else{
            try {
                // Values such as "0" or "-2" reach the <=0 check, while non-numeric or
                // out-of-range text throws and shows the invalid-period message.
                adPeriod = Integer.valueOf(adPeriodStr);
                if(adPeriod<=0){
                    showMsg("投放周期不能小于1");
                    return;
                }
            }catch (Exception e){
                Log.e("AdMarketDetail",e.getMessage());
                showMsg("无效的周期");
                return;
            }
        }

        // Tags need saving only if the user touched them and the result differs from what was
        // loaded, either in count or at any index. The same names in another order therefore also
        // count as changed.
        mTagsNeedSave = false;
        if(mIsChanged){
            if(mOriginalTagList==null || mOriginalTagList.size()!=mSelectedTagList.size()){
                mTagsNeedSave = true;
            }else{
                for (int i = 0; i < mOriginalTagList.size(); i++) {
                    if(!mOriginalTagList.get(i).equals(mSelectedTagList.get(i))){
                        mTagsNeedSave = true;
                        break;
                    }
                }
            }
        }


        //显示加载中
        ToolUtils.showLoadingNotAutoCancel(this);

        // The flags are set before either request goes out, so whichever callback returns first
        // sees the payment as in progress.
        mPaying = true;
        mPaid = false;
        String startDate = mFormatter.format(mStartDate);
        //生成订单
        presenter.createAndPayForAdOrder(mModelUid,getPositionIdsString(),startDate,adPeriod);
        //保存标签
        if(mTagsNeedSave){
            presenter.saveTags(mModelUid,getTagsString());
        }
    }

    /**
     * Joins the selected names with commas, so [a, b] becomes "a,b"; an empty selection yields an
     * empty string.
     */
    private String getTagsString(){
        StringBuilder stringBuilder = new StringBuilder();
        for (String st : mSelectedTagList) {
            if(stringBuilder.length()>0){
                stringBuilder.append(",");
            }
            stringBuilder.append(st);
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the ticked position ids with commas, so ids 3 and 7 become "3,7".
     */
    private String getPositionIdsString(){
        StringBuilder stringBuilder = new StringBuilder();
        for (AdPositionBean sl : mSelectedLocationList) {
            if(stringBuilder.length()>0){
                stringBuilder.append(",");
            }
            stringBuilder.append(sl.getId());
        }
        return stringBuilder.toString();
    }

    @Override
    public void getModelTagsRet(List<String> tags) {
        // The loaded list is kept as the baseline for change detection and is also copied into the
        // current selection.
        mOriginalTagList = tags;
        mSelectedTagList.addAll(mOriginalTagList);
        mTagList.clear();

        // Only names from the category get a row, so a saved tag missing from the category stays
        // in mSelectedTagList without being shown.
        if(mAdCategoryBean.getTags()!=null){
            for (String s : mAdCategoryBean.getTags()) {
                mTagList.add(new TagEntity(s, mSelectedTagList.contains(s)));
            }
            mTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveTagsRet() {
        // If payment has already ended, this is the last callback: it closes the loading dialog
        // and, when payment succeeded, opens the success screen.
        mTagsNeedSave = false;
        if(!mPaying) {
            ToolUtils.cancelLoadingNotAuto();
            if(mPaid) {
                startActivity(new Intent(this,AdPaySuccessActivity.class));
                finish();
            }
        }
    }

    @Override
    public void createAndPayForAdOrderRet(UnifiedOrderBeanV2 unifiedOrderBean) {
        // A missing order ends the attempt at once. Otherwise the server's prepay fields are
        // copied into a PayReq with the fixed package value.
        mPayOrder = unifiedOrderBean.getPayOrder();
        if(mPayOrder==null){
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq req = new PayReq();
        req.appId = unifiedOrderBean.getPayReq().getAppId();
        req.partnerId = unifiedOrderBean.getPayReq().getPartnerId();
        req.prepayId = unifiedOrderBean.getPayReq().getPrepayId();
        req.nonceStr = unifiedOrderBean.getPayReq().getNonceStr();
        req.timeStamp = unifiedOrderBean.getPayReq().getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = unifiedOrderBean.getPayReq().getSign();
        req.extData = "app data";
        // If sendReq returns false, the request never reached the payment client, so it is handled
        // like a cancelled payment.
        if (!api.sendReq(req)) {
            cancelPay();
        }
    }

    @Override
    public void adUnifiedOrderQueryRet(TradeStateBean tradeStateBean) {

        // SUCCESS is the only paid state; endedUnpaid() marks the other final states, and their
        // description is shown to the user.
        if("SUCCESS".equals(tradeStateBean.getPayTrade().getTrade_state())){
            finishPay();
        }else {
            if(tradeStateBean.getPayTrade().endedUnpaid()){
                cancelPay();
                showMsg(tradeStateBean.getPayTrade().getTrade_state_desc());
            }else{
                // Any other state is polled again every 2 seconds until a final state is
                // reached.
                if(mHandler==null){
                    mHandler = new Handler();
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each poll queries the same order id, and its result comes back into this
                        // method.
                        presenter.adUnifiedOrderQuery(mPayOrder.getOrderId());
                    }
                }, 2 * 1000);
            }
        }
    }


    /**
     * Marks the payment as done; if a tag save is still pending, saveTagsRet closes the dialog and
     * navigates instead.
     */
    private void finishPay(){
        mPaying = false;
        mPaid = true;
        if(!mTagsNeedSave) {
            ToolUtils.cancelLoadingNotAuto();
            startActivity(new Intent(this,AdPaySuccessActivity.class));
            finish();
        }
    }

    /**
     * Ends the payment without marking it paid; the dialog stays up while a tag save is pending so
     * that saveTagsRet can close it.
     */
    private void cancelPay(){
        mPaying = false;
        if(!mTagsNeedSave){
            ToolUtils.cancelLoadingNotAuto();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent msg) {
        // Events that arrive before an order exists are ignored. A success report is confirmed
        // with a server order query before the success screen opens.
        if(mPayOrder==null){
            return;
        }
        if(msg.success){
            presenter.adUnifiedOrderQuery(mPayOrder.getOrderId());
        }else{
            cancelPay();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(mHandler!=null){
            // Removing all callbacks stops a pending poll from firing after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

}
