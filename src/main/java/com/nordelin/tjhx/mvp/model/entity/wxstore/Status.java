package com.nordelin.tjhx.mvp.model.entity.wxstore;

/**
 * The codes are not contiguous, so compare against these constants rather than using ranges or
 * array indices.
 */
public interface Status {
    //原始状态
    int ORIGINAL = 0;
    //上架中
    int ON_SHELVES = 5;
    //已被放入回收站
    int RECYCLE_BIN = 6;
    //已被彻底删除
    int LOGICALLY_DELETE = 9;
    //独立性下架
    int OFF_SHELVES_INDEPENDENT = 11;
    //售罄下架
    int OFF_SHELVES_SOLD_OUT = 12;
    //违规下架
    int OFF_SHELVES_ILLEGALITY = 13;
}
