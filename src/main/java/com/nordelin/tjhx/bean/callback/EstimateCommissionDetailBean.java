/*
 * Wraps a list of OrderListBean entries on top of BaseBean; the list is returned as stored and may
 * be null.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class EstimateCommissionDetailBean extends BaseBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }
}
