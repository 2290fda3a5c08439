/*
 * Groups cost records under one date string. The outer bean holds the date and a list of entries,
 * each with a position name, a time and a fee, all kept as strings without parsing.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class AdCostRecordBean {
    private String date;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String positionName;
        private String time;
        private String fee;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
