/*
 * Carries a list of balance-detail rows, each a nested bean of four text fields; the outer class
 * adds only that list to what BaseBean provides.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class BalanceDetailBean extends BaseBean {
    /**
     * May be null when unset; the getter returns the field as is, with no empty-list default, so
     * callers should check before iterating.
     */
    private List<BalanceDetailListBean> balanceDetailList;

    public List<BalanceDetailListBean> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<BalanceDetailListBean> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    public static class BalanceDetailListBean {
        private String title;
        private String describe;
        /**
         * money and time stay Strings, so any sign, currency or date formatting comes with the
         * value and none is applied here.
         */
        private String money;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
