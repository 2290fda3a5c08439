/*
 * Holds one demand id, for example 136, behind a plain getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class PostSubordinateShootDemandBean {

    /**
     * demandId : 136
     */

    private long demandId;

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }
}
