package com.nordelin.tjhx.mvp.model.entity;

/**
 * 合同签署状态
 */
public interface ContractState {
    /**
     * 未签署
     */
    String NOT_SIGNED = "not_signed";
    /**
     * 已签署
     */
    String SIGNED = "signed";
    /**
     * 驳回
     */
    String REJECTED = "rejected";
}
