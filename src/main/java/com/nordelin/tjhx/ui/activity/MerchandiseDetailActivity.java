/*
 * Shows one merchandise item whose id comes from the Intent extra "id". initFragment shows a
 * cancellable loading indicator and asks the presenter for details, and the answer arrives in
 * getMerchandiseDetailRet. That method fills the texts, reloads the picture pager and shows
 * exactly one sale state: sold out, not started, countdown or buy. The pager's dot indicator is
 * rebuilt by a DataSetObserver each time the adapter data changes, and a page listener moves the
 * selected dot. initAdapter must run before initNavigator, because the observer is registered on
 * mAdapter.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjhx.mvp.contract.MerchandiseDetailContract;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.mvp.presenter.MerchandiseDetailPresenter;
import com.nordelin.tjhx.ui.adapter.MerchandisePicsAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description 商品详情页
 */
public class MerchandiseDetailActivity extends BaseActivity<MerchandiseDetailContract.Presenter> implements MerchandiseDetailContract.View {

    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000, which still fits in int arithmetic
     * before widening to long.
     */
    private static final long MILLISECONDS_OF_DAY = 24 * 3600 * 1000;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_images)
    ViewPager vpImages;
    @BindView(R.id.mark)
    View mark;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountedDesc;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_not_start)
    TextView tvNotStart;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_not_start)
    LinearLayout llNotStart;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.boundary_mark)
    View boundaryMark;

    private long mCommodityId;
    private MerchandisePicsAdapter mAdapter;
    /**
     * Backing list for the picture adapter. getMerchandiseDetailRet clears and refills it before
     * notifying the adapter.
     */
    private List<UrlBean> mList = new ArrayList<>();
    private CountDownTimer mCountDownTimer;
    /**
     * Start and end times must match "yyyy-MM-dd HH:mm:ss". They are read in the device's default
     * time zone, and a string that fails to parse becomes null in parseStringToDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    @Override
    public void initFragment() {
        initAdapter();
        initNavigator();

        // Falls back to -1 when the extra is absent, and that value is still passed to the
        // presenter.
        mCommodityId = getIntent().getLongExtra("id", -1);
        ToolUtils.showLoadingCanCancel(this);

        presenter.getMerchandiseDetail(mCommodityId);
    }

    @Override
    public MerchandiseDetailContract.Presenter setPresenter() {
        return new MerchandiseDetailPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisedetail;
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new MerchandisePicsAdapter(mList);
        }
        vpImages.setAdapter(mAdapter);
    }

    private void initNavigator() {
        // Dot size is 5 dp. Start and end margins are each half the diameter, using integer
        // division. For example, 15 px gives 7 px on each side, so neighbouring dots are 14 px
        // apart.
        final int indicatorDiameter = ToolUtils.dp2px(this, 5.0F);
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The dots are rebuilt from scratch on every change, so their count always equals
                // the adapter's page count.
                llNavigator.removeAllViews();
                int pages = mAdapter.getCount();
                for (int i = 0; i < pages; i++) {
                    Context context = llNavigator.getContext();
                    ImageView navigatorBtn = new ImageView(context);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorDiameter, indicatorDiameter);
                    params.setMarginStart(indicatorDiameter / 2);
                    params.setMarginEnd(indicatorDiameter / 2);

                    navigatorBtn.setLayoutParams(params);
                    navigatorBtn.setImageResource(R.drawable.selector_circle_red_grey);

                    llNavigator.addView(navigatorBtn);

                    // After a rebuild, only the dot for the pager's current item is marked
                    // selected.
                    navigatorBtn.setSelected(vpImages.getCurrentItem() == i);
                }
            }
        });

        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selection follows the selected page. Every other dot is deselected.
                for (int i = 0; i < llNavigator.getChildCount(); i++) {
                    View childAt = llNavigator.getChildAt(i);
                    childAt.setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_inventory, R.id.iv_avatar, R.id.tv_notes, R.id.tv_buy})
    public void onClick(View view) {
        if(ToolUtils.isInvalidClick()){
            return;
        }
        switch (view.getId()) {
            // Back is the only click target here with an action. Every click first passes the
            // isInvalidClick check.
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_inventory:
                break;
            case R.id.iv_avatar:
                break;
            case R.id.tv_notes:
                break;
            case R.id.tv_buy:
                break;
        }
    }

    @Override
    public void getMerchandiseDetailRet(MerchandiseDetailBean bean) {

        // Both quantities must be non-empty before either is shown or converted with
        // Integer.valueOf below.
        if (TextUtils.isEmpty(bean.getStockQuantity()) || TextUtils.isEmpty(bean.getSoldQuantity())) {
            showMsg("商品数量信息错误");
            return;
        }
        tvTitle.setText(bean.getTitle());
        String inventory = String.format(Locale.CHINA, "已售 %s·仅剩 %s", bean.getSoldQuantity(), bean.getStockQuantity());
        tvInventory.setText(inventory);
        tvUsername.setText(bean.getMerchantName());
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getMerchantAvatarUrl(), ivAvatar);
        tvDiscountedPrice.setText(bean.getDiscountedPrice());
        tvDiscountedDesc.setText(bean.getDiscountRateDesc());
        tvOriginalPrice.setText(bean.getOriginalPrice());

        // All four state views are hidden first, so at most one of them is made visible below.
        llNotStart.setVisibility(View.GONE);
        llCountDown.setVisibility(View.GONE);
        tvSoldOut.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);

        // The pictures are replaced even when the new list is null (the pager is then empty).
        // notifyDataSetChanged also triggers the dot rebuild.
        mList.clear();
        if (bean.getPics() != null) {
            mList.addAll(bean.getPics());
        }
        mAdapter.notifyDataSetChanged();
        int stockQuantity = Integer.valueOf(bean.getStockQuantity());

        // With no stock left, the item shows as sold out before its dates are even looked at.
        if (stockQuantity <= 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
            return;
        }

        Date startDate = parseStringToDate(bean.getStartTime());
        Date endDate = parseStringToDate(bean.getEndTime());

        // Each date is null when its string is empty or does not parse.
        if (startDate == null || endDate == null) {
            showMsg("商品时间信息错误");
            return;
        }

        Date date = Calendar.getInstance().getTime();
        // The end time is checked before the start time, so an item whose end has passed shows as
        // sold out even if its start is still ahead. For example, an end 2 hours away gives
        // 7,200,000 ≤ 86,400,000 and shows the countdown, while an end 3 days away shows the buy
        // button.
        long duration = endDate.getTime() - date.getTime();
        if (duration <= 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else if (date.before(startDate)) {
            /**
             * 商品还未开始
             */
            llNotStart.setVisibility(View.VISIBLE);
        } else {
            if (duration <= MILLISECONDS_OF_DAY) {
                /**
                 * 倒计时
                 */
                llCountDown.setVisibility(View.VISIBLE);
            } else {
                /**
                 * 正在热卖
                 */
                tvBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null for a null or empty string. It also returns null when parsing fails, logging
     * the failing text under this class's simple name.
     */
    public Date parseStringToDate(String dateStr) {
        Date date = null;
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            Log.e(this.getClass().getSimpleName(), "时间解析失败：" + dateStr);
        }
        return date;
    }
}
