package com.nordelin.tjhx.bean.callback;

public class SenderContractBean {
    private long signingId;

    public long getSigningId() {
        return signingId;
    }

    public void setSigningId(long signingId) {
        this.signingId = signingId;
    }
}
