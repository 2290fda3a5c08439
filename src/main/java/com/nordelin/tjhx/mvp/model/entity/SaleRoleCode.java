package com.nordelin.tjhx.mvp.model.entity;

/**
 * 服务侧参与方角色代码
 */
public interface SaleRoleCode {
    /**摄影师（分享）*/
    String CAMERIST = "camerist";
    /**中间商（自营、拍摄报单）*/
    String MIDDLEMAN = "middleman";
}
