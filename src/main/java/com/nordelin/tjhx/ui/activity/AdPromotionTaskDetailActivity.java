/*
 * Shows one ad promotion task chosen by its recvId. It fetches the task's details through the
 * presenter and fills the labels. While the task has clicks left, it also requests a mini-program
 * QR code and shows it as a bitmap that can be saved to external storage. Loading starts in
 * initFragment and can be repeated by pull-to-refresh or by tapping the offline banner. The
 * presenter answers in getAdPromotionTaskDetailRet, which starts the QR request answered in
 * getWxMiniProgramCodeRet. The decoded bitmap belongs to this activity and is recycled when
 * replaced or when the activity is destroyed.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.AdPromotionTaskDetailContract;
import com.nordelin.tjhx.mvp.presenter.AdPromotionTaskDetailPresenter;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPromotionTaskDetailActivity extends BaseActivity<AdPromotionTaskDetailContract.Presenter> implements
    AdPromotionTaskDetailContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_click_price)
    TextView tvClickPrice;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_budget_surplus_num)
    TextView tvBudgetSurplusNum;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.boundary_range)
    View boundaryRange;
    @BindView(R.id.ll_range)
    LinearLayout llRange;

    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    /**
     * Null until the first detail result arrives, so the save and region clicks do nothing until
     * then.
     */
    private AdPromotionTaskBean mAdPromotionTaskBean;
    /**
     * Recycled when a new code replaces it and in onDestroy, so every reader must check isRecycled
     * first.
     */
    private Bitmap mQrCodeBitmap;
    /**
     * Holds -1 when the launching intent carries no recvId extra.
     */
    private long mRecvId;
    /**
     * Boxed so that null can stand for no location; both values are null together or both are set.
     */
    private Double mLongitude,mLatitude;

    @Override
    public void initFragment() {
        mRecvId = getIntent().getLongExtra("recvId", -1);
        mLongitude = getIntent().getDoubleExtra("lng", 0.0);
        mLatitude = getIntent().getDoubleExtra("lat", 0.0);
        // A zero coordinate means no location was passed
        if(mLongitude == 0.0 || mLatitude == 0.0){
            mLatitude = mLongitude = null;
        }

        // The listeners are attached before any fetch, so a later pull or banner tap can retry
        // even when the first load is skipped.
        initRefreshLayout();
        // When offline, no request is made and the banner stays visible until tvWifi or a
        // pull-to-refresh finds a network.
        if (ToolUtils.isOpenNetwork(this)){
            llWifi.setVisibility(View.GONE);
            ToolUtils.showLoadingCanCancel(this);
            getDetail();
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AdPromotionTaskDetailContract.Presenter setPresenter() {
        return new AdPromotionTaskDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.ll_region})
    public void onClick(View view) {
        // A click that ToolUtils.isInvalidClick rejects is dropped before any branch runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                if (mAdPromotionTaskBean == null) {
                    return;
                }
                saveQrCode();
                break;
            case R.id.ll_region:
                if(mAdPromotionTaskBean == null){
                    return;
                }
                // Navigates to the location stored in the loaded task, not to the coordinates this
                // screen received.
                NavigationActivity.gotoActivity(this,mAdPromotionTaskBean.getLongitude(),mAdPromotionTaskBean
                        .getLatitude(),mAdPromotionTaskBean.getPoiName(),mAdPromotionTaskBean.getAddress());
        }
    }

    private void saveQrCode() {
        // The bitmap may be absent before the code loads, or already recycled by a reload or by
        // onDestroy. Then nothing is saved.
        if (mQrCodeBitmap == null || mQrCodeBitmap.isRecycled()) {
            return;
        }
        // The io thread writes a copy, so a reload or onDestroy may recycle mQrCodeBitmap meanwhile.
        final Bitmap qrCodeCopy = mQrCodeBitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (qrCodeCopy == null) {
            return;
        }
        ToolUtils.showLodaing(this);
        Observable.create((Subscriber<? super Integer> subscriber) -> {
            // Runs on the io thread. The file goes to a NordelinFactory/Share folder under
            // external storage and is named with the current time in milliseconds, so successive
            // saves get distinct names.
            String path = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator;
            String name = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
            ImageUtil.saveImage(qrCodeCopy, path, name);
            // An exception thrown while saving reaches the error callback below instead of onNext.
            subscriber.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Both callbacks run on the main thread and dismiss the dialog opened by
                    // showLodaing.
                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");

                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    showMsg(throwable.getMessage());

                });
    }

    private void getDetail() {
        // Passes recvId and the possibly null coordinates exactly as read from the intent.
        presenter.getAdPromotionTaskDetail(mRecvId, mLongitude, mLatitude);
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled, because this screen shows a single record.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(AdPromotionTaskDetailActivity.this)){
                    llWifi.setVisibility(View.GONE);
                    getDetail();
                }else{
                    // finishRefresh(false) stops the spinner and marks the refresh as failed,
                    // since no request will end it.
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner retry shows no loading dialog and does not touch the refresh layout;
                // it only hides the banner and fetches again.
                if(ToolUtils.isOpenNetwork(AdPromotionTaskDetailActivity.this)){
                    llWifi.setVisibility(View.GONE);
                    getDetail();
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void getAdPromotionTaskDetailRet(AdPromotionTaskBean adPromotionTaskBean) {
        // Ends any pull-to-refresh in progress; a load started from initFragment has none to end.
        refreshLayout.finishRefresh();
        mAdPromotionTaskBean = adPromotionTaskBean;
        tvTitle.setText(adPromotionTaskBean.getTaskName());
        tvClickPrice.setText(String.format(Locale.CHINA, "%s元", adPromotionTaskBean.getCharge()));
        tvBudgetSurplusNum.setText(String.format(Locale.CHINA, "%d次", adPromotionTaskBean.getLimitSurplus()));
        tvPosition.setText(adPromotionTaskBean.getPositionName());
        tvRegion.setText(String.format(Locale.CHINA, "%s（%s）", adPromotionTaskBean.getPoiName(), adPromotionTaskBean.getAddress()));
        // The radius is divided by 1000 and shown in km with two decimals, so "1500" gives 1.50km.
        // An empty radius hides the range row and its divider.
        if(TextUtils.isEmpty(adPromotionTaskBean.getRadius())){
            boundaryRange.setVisibility(View.GONE);
            llRange.setVisibility(View.GONE);
        }else{
            boundaryRange.setVisibility(View.VISIBLE);
            llRange.setVisibility(View.VISIBLE);
            tvRange.setText(String.format(Locale.CHINA, "%.2fkm", Double.valueOf(adPromotionTaskBean.getRadius()) / 1000));
        }
        // An empty accumulated fee is shown as 0.00元.
        tvIncome.setText(String.format(Locale.CHINA, "%s元", TextUtils.isEmpty(adPromotionTaskBean.getAccumulatedReturnFee()) ? "0.00" : adPromotionTaskBean.getAccumulatedReturnFee()));
        // A non-zero remaining count keeps the QR section and requests a fresh code. Zero hides
        // the section and shows the end label, so no code is fetched.
        if (adPromotionTaskBean.getLimitSurplus() != 0) {
            tvEnd.setVisibility(View.GONE);
            llQrCode.setVisibility(View.VISIBLE);
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxMiniProgramCode(adPromotionTaskBean.getCategoryId(), adPromotionTaskBean.getPositionId(), adPromotionTaskBean.getRecvId());
        } else {
            tvEnd.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean wxMiniProgramCodeBean) {
        // A reply without base64 data leaves the current bitmap and image unchanged.
        if (wxMiniProgramCodeBean.getBufferInBase64() != null) {
            // The previous code is recycled before the new one is decoded, so only one bitmap is
            // held at a time.
            if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
                mQrCodeBitmap.recycle();
            }
            byte[] imageArray = Base64.decode(wxMiniProgramCodeBean.getBufferInBase64(), Base64.DEFAULT);
            mQrCodeBitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
            ivQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same recycled-check as in getWxMiniProgramCodeRet keeps a bitmap that was already
        // released from being recycled twice.
        if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
            mQrCodeBitmap.recycle();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adpromotiontaskdetail;
    }
}
