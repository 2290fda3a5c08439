/*
 * Shows a summary of income that will soon be withdrawable, split into up to four categories, and
 * opens a record list for a tapped category. initFragment reveals only the category rows whose
 * permission is in the logged-in user's menu list, then asks the presenter for the statistics if
 * the network is available. The presenter answers through getCanWithdrawalSoonStatisticRet, which
 * fills the total and one amount per category. Tapping a row starts
 * CanWithdrawalSoonRecordsActivity with an incomeType from 7 to 10, which that screen uses to
 * choose its title and its request.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.mvp.contract.CanWithdrawalSoonContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.CanWithdrawalSoonPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class CanWithdrawalSoonActivity  extends BaseActivity<CanWithdrawalSoonContract.Presenter> implements CanWithdrawalSoonContract.View{

    @BindView(R.id.tv_can_withdrawal_soon)
    TextView tvCanWithdrawalSoon;
    @BindView(R.id.ll_income_goods_sale)
    LinearLayout llIncomeGoodsSale;
    @BindView(R.id.ll_income_merchant_promotion)
    LinearLayout llIncomeMerchantPromotion;
    @BindView(R.id.ll_income_goods_promotion)
    LinearLayout llIncomeGoodsPromotion;
    @BindView(R.id.ll_income_allied_goods_promotion)
    LinearLayout llIncomeUnionGoodsPromotion;
    @BindView(R.id.tv_income_goods_sale)
    TextView tvIncomeGoodsSale;
    @BindView(R.id.tv_income_merchant_promotion)
    TextView tvIncomeMerchantPromotion;
    @BindView(R.id.tv_income_goods_promotion)
    TextView tvIncomeGoodsPromotion;
    @BindView(R.id.tv_income_allied_goods_promotion)
    TextView tvIncomeUnionGoodsPromotion;

    /**
     * Holds the last statistics received; it is set only in getCanWithdrawalSoonStatisticRet.
     */
    private WithdrawalStatisticBean mWithdrawalStatisticBean;

    @Override
    public void initFragment() {
        // Each check reads the personal info and its menu list from the login manager singleton,
        // so both must be non-null here; a row whose permission is missing keeps the visibility
        // the layout gives it.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_SALE))
            llIncomeGoodsSale.setVisibility(View.VISIBLE);
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_PROMOTION))
            llIncomeMerchantPromotion.setVisibility(View.VISIBLE);
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.GOODS_PROMOTION))
            llIncomeGoodsPromotion.setVisibility(View.VISIBLE);
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.ALLIED_GOODS_PROMOTION))
            llIncomeUnionGoodsPromotion.setVisibility(View.VISIBLE);

        // Without a connection no request is sent, and the amounts keep their layout text.
        if (ToolUtils.checkNetwork(this)){
            presenter.getCanWithdrawalSoonStatistic();
        }
    }

    @Override
    public CanWithdrawalSoonContract.Presenter setPresenter() {
        return new CanWithdrawalSoonPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_income_goods_sale, R.id.ll_income_merchant_promotion,
            R.id.ll_income_goods_promotion, R.id.ll_income_allied_goods_promotion})
    public void onClick(View v) {
        // Clicks already pass through the binding's debouncing listener; isInvalidClick is a
        // further check that can discard the click before any screen opens.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.ll_income_goods_sale://我的商品销售收入
                // The incomeType values 7 to 10 must stay in step with the switches in
                // CanWithdrawalSoonRecordsActivity; a value outside them gives that screen no
                // title and no request.
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 7)
                );
                break;

            case R.id.ll_income_merchant_promotion://客户商品销售奖励
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 8)
                );
                break;
            case R.id.ll_income_goods_promotion://客户注册购买收入
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 9)
                );
                break;
            case R.id.ll_income_allied_goods_promotion: //联盟商品推广收入
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 10)
                );
                break;
        }
    }

    @Override
    public void getCanWithdrawalSoonStatisticRet(WithdrawalStatisticBean bean) {
        mWithdrawalStatisticBean = bean;
        // bean must be non-null; each getter's result is shown as is, with no formatting here.
        tvCanWithdrawalSoon.setText(bean.getAccumulatedRevenue());
        tvIncomeGoodsSale.setText(bean.getBusinessmanTotalRevenue());
        tvIncomeMerchantPromotion.setText(bean.getBusinessmanSuperiorTotalRevenue());
        tvIncomeGoodsPromotion.setText(bean.getConsumerSuperiorTotalRevenue());
        tvIncomeUnionGoodsPromotion.setText(bean.getUnionConsumerSuperiorTotalRevenue());
    }

    @Override
    public int gerResId() {
        return R.layout.activity_canwithdrawalsoon;
    }
}
