package com.nordelin.tjhx.base;

import java.io.Serializable;

/**
 * Status fields of every Seals API bean. Serializable because beans are cached whole.
 */
public class BaseBean implements Serializable {

    /**
     * The retFlag of a successful call.
     */
    public static final String RET_FLAG_SUCCESS = "1";

    private String retFlag;
    private String retMsg;
    private String retStatus;

    public String getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(String retFlag) {
        this.retFlag = retFlag;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getRetStatus() {
        return retStatus;
    }

    public void setRetStatus(String retStatus) {
        this.retStatus = retStatus;
    }
}
