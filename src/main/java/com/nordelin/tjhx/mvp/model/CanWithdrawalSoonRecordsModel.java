/*
 * Lists pre-income records of four kinds. Each method passes the beginDate and endDate strings and
 * the currPage and pageSize values unchanged to BaseClient's API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class CanWithdrawalSoonRecordsModel {

    /**
     * Goods sale records parse into their own bean, IncomeRecGoodsSaleBean.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSalePreIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getGoodsSalePreIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Merchant promotion records also parse into a separate bean, IncomeRecMerchantPromotionBean.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionPreIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getMerchantPromotionPreIncomes(beginDate, endDate, currPage, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionPreIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getGoodsPromotionPreIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Union goods promotion reuses IncomeRecGoodsPromotionBean, so both goods-promotion lists
     * parse into the same shape.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionPreIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getUnionGoodsPromotionPreIncomes(beginDate, endDate, currPage, pageSize);
    }
}
