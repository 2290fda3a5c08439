/*
 * Lists income records by category for one date range and one page. Every method passes beginDate,
 * endDate, currPage and pageSize unchanged to BaseClient's API. The first seven categories share
 * IncomeRecordBean. Goods sale, merchant promotion, goods promotion with union goods promotion,
 * and enterprise project records each parse into their own bean type. The bean type chosen in each
 * return type must match what the paired API method declares.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.IncomeRecEnterpriseProjectBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class CheckIncomeModel {

    /**
     * Dates stay plain strings and nothing checks their format here, so the server receives
     * whatever the caller built. For example, passing an empty endDate forwards an empty endDate.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getProjectIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Flow promotion incomes use the same IncomeRecordBean page shape as project incomes.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getFlowPromotionIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getFlowPromotionIncomes(beginDate, endDate, currPage, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectPromotionIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getProjectPromotionIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Receipt sale and middle sale incomes are separate endpoints but parse into the shared
     * IncomeRecordBean.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getReceiptSaleIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getReceiptSaleIncomes(beginDate, endDate, currPage, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getMiddleSaleIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getMiddleSaleIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Ad total and ad promotion task incomes both return IncomeRecordBean pages from two different
     * endpoints.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdTotalIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getAdTotalIncomes(beginDate, endDate, currPage, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdPromotionTaskIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getAdPromotionTaskIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Goods sale incomes switch to IncomeRecGoodsSaleBean, so their list items differ from the
     * seven categories above.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSaleIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getGoodsSaleIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Merchant promotion incomes parse into IncomeRecMerchantPromotionBean.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getMerchantPromotionIncomes(beginDate, endDate, currPage, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getGoodsPromotionIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Union goods promotion shares IncomeRecGoodsPromotionBean with plain goods promotion.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getUnionGoodsPromotionIncomes(beginDate, endDate, currPage, pageSize);
    }

    /**
     * Enterprise project incomes are the only category here that parses into
     * IncomeRecEnterpriseProjectBean.
     */
    public Observable<BaseNordelinResponse<Pagelist<IncomeRecEnterpriseProjectBean>>> getEnterpriseProjectIncomes(String beginDate, String endDate, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getEnterpriseProjectIncomes(beginDate, endDate, currPage, pageSize);
    }
}
