package com.nordelin.tjhx.mvp.model.entity;

/**
 * 业务类型(基础角色)
 * ordinary 普通人 B1
 * collaborator 协作人 B2
 * agent 代理人 VIP0 只针对影视
 */
public interface BussinessRoleCode {
    /**
     * Plain lowercase strings; the B1, B2 and VIP0 labels above are not part of the values.
     */
    String ORDINARY = "ordinary";
    String COLLABORATOR = "collaborator";
    String AGENT = "agent";
}
