/*
 * Shows the merchant's merchandise counts and sends taps to the merchandise, order and release
 * screens. initFragment asks the presenter for stats, and the presenter answers through
 * getMerchandiseStatsRet, which writes the three counts into the bound TextViews. When the release
 * screen returns with its release result code, onActivityResult shows a cancelable loading dialog
 * and loads the counts again the same way.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjhx.mvp.contract.MerchantMgtContract;
import com.nordelin.tjhx.mvp.presenter.MerchantMgtPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 商品管理界面
 */
public class MerchantMgtActivity extends BaseActivity<MerchantMgtContract.Presenter> implements MerchantMgtContract.View {

    /**
     * Request code for the release screen. onActivityResult checks it together with the release
     * screen's own result code before reloading the stats.
     */
    private static final int MERCHANT_MGT_REQUEST_CODE = 554;

    @BindView(R.id.tv_on_offer_count)
    TextView tvOnOfferCount;        //在售商品数量
    @BindView(R.id.tv_in_warehouse_count)
    TextView tvInWarehouseCount;    //仓库里商品数量
    @BindView(R.id.tv_sold_out_count)
    TextView tvSoldOutCount;        //已下架商品数量


    @Override
    public int gerResId() {
        return R.layout.activity_merchantmgt;
    }

    /**
     * The base activity calls this as its setup hook. Here it only starts the stats request, and
     * the answer arrives later in getMerchandiseStatsRet.
     */
    @Override
    public void initFragment() {
        presenter.getMerchandiseStats();
    }

    @Override
    public MerchantMgtContract.Presenter setPresenter() {
        return new MerchantMgtPresenter(this);
    }

    /**
     * Each case returns right after acting, so no case falls through. The three merchandise
     * entries open the same screen and differ only in the number they pass: 0 for on-offer, 1 for
     * in-warehouse and 2 for sold-out.
     */
    @OnClick({R.id.btn_back, R.id.ll_in_warehouse, R.id.ll_sold_out, R.id.ll_order_mgt,
            R.id.ll_release_merchant, R.id.ll_on_offer, R.id.ll_clerk_mgt})
    public void onClick(View view) {
        Class nextClass = null;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.ll_in_warehouse:
                MerchandiseMgtActivity.startActivity(this, 1);
                return;
            case R.id.ll_on_offer:
                MerchandiseMgtActivity.startActivity(this, 0);
                return;
            case R.id.ll_sold_out:
                MerchandiseMgtActivity.startActivity(this, 2);
                return;
            case R.id.ll_order_mgt:
                nextClass = MerchandiseOrdersMgtActivity.class;
                startActivity(new Intent(this, nextClass));
                return;
            case R.id.ll_clerk_mgt:
                return;
            case R.id.ll_release_merchant:
                // The release screen is started for a result so that a finished release can
                // trigger a stats refresh in onActivityResult.
                startActivityForResult(new Intent(this, MerchandiseReleaseActivity.class), MERCHANT_MGT_REQUEST_CODE);
                return;
        }
    }

    /**
     * Fills the three labels with the presenter's counts. The bean is used directly, so the
     * presenter must not pass null here.
     */
    @Override
    public void getMerchandiseStatsRet(MerchandiseStatsBean bean) {
        tvOnOfferCount.setText(String.valueOf(bean.getSellingQuantity()));
        tvInWarehouseCount.setText(String.valueOf(bean.getInWarehouseQuantity()));
        tvSoldOutCount.setText(String.valueOf(bean.getSoldOutQuantity()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other request code or result code leaves the shown counts
        // unchanged.
        if(requestCode == MERCHANT_MGT_REQUEST_CODE && resultCode == MerchandiseReleaseActivity.MERCHANDISE_RELEASE_RESULT_CODE) {
            // Shows a cancelable loading dialog while the stats are fetched a second time.
            ToolUtils.showLoadingCanCancel(this);
            presenter.getMerchandiseStats();
        }
    }
}
