/*
 * DESC has five entries, one per code from 0 to 4, so each int code below is its own index into
 * DESC.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

public interface EditStatus {
    /**
     * 状态描述
     */
    String DESC[] = {"", "编辑中", "审核中", "审核失败", "审核成功"};

    //原始状态
    int ORIGINAL = 0;
    //编辑中
    int EDITING = 1;
    //审核中
    int VERIFYING = 2;
    //审核失败
    int VERIFY_FAIL = 3;
    //审核成功
    int VERIFY_SUCCESS = 4;
}
