/*
 * Holds four values for one model entry, a numeric uid plus name, address and creation-time text,
 * each stored and returned unchanged by its own accessor pair with no validation or conversion.
 */
package com.nordelin.tjhx.bean.callback;

public class SliceModelBean {
    private long uid;
    private String modelName;
    private String modelAddress;
    /**
     * Kept as a String, so no date parsing or time-zone handling happens here; callers format or
     * parse it themselves.
     */
    private String createTime;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelAddress() {
        return modelAddress;
    }

    public void setModelAddress(String modelAddress) {
        this.modelAddress = modelAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
