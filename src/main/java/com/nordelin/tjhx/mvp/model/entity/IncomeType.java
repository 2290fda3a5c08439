package com.nordelin.tjhx.mvp.model.entity;

/**
 * Contiguous codes 0 to 11; AD_PROMOTION here is 5, unlike NordelinCategories.AD_PROMOTION, which is
 * 11.
 */
public interface IncomeType {
    int PROJECT = 0;
    int PROJECT_PROMOTION = 1;
    int FLOW_PROMOTION = 2;
    int MIDDLE_SALE = 3;
    int RECEIPT = 4;
    int AD_PROMOTION = 5;
    int AD_PROMOTION_TASK = 6;
    int GOODS_SALE = 7;
    int MERCHANT_PROMOTION = 8;
    int GOODS_PROMOTION = 9;
    int ALLIED_GOODS_PROMOTION = 10;
    int ENTERPRISE_PROJECT = 11;
}
