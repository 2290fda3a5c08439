/*
 * Holds a list of waybill entries, each wrapping one waybill number string.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class SfOrderBean {
    /**
     * Null until set. A result with no entries may hold either null or an empty list, so check
     * both before reading the first number.
     */
    private List<WaybillNoInfoListBean> waybillNoInfoList;

    public List<WaybillNoInfoListBean> getWaybillNoInfoList() {
        return waybillNoInfoList;
    }

    public void setWaybillNoInfoList(List<WaybillNoInfoListBean> waybillNoInfoList) {
        this.waybillNoInfoList = waybillNoInfoList;
    }

    public static class WaybillNoInfoListBean {
        private String waybillNo;

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
