package com.nordelin.tjhx.mvp.model.entity.shootingorder;

/**
 * 鉴定状态
 */
public interface CurrentStatus {

    /**
     * 正常
     */
    String NORMAL = "normal";
    /**
     * 已拒绝
     */
    String REJECTED = "rejected";
    /**
     * 已撤销
     */
    String CANCELLED = "cancelled";
}
