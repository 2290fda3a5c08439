/*
 * Carries only the receiving number of a promotion task, matching the recvId field in
 * AdPromotionTaskBean.
 */
package com.nordelin.tjhx.bean.callback;

public class AdPromotionTaskRecvBean {

    private long recvId;//	接收编号

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }
}
