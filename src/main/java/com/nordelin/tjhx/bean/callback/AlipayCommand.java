/*
 * Pairs an Alipay command string with a server time, on top of the BaseBean result fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class AlipayCommand extends BaseBean {

    private String alipayCommand;
    /**
     * A boxed Long that is null when absent, so unboxing it straight into a long would throw.
     */
    private Long serverTime;

    public AlipayCommand() {
    }

    public String getAlipayCommand() {
        return alipayCommand;
    }

    public void setAlipayCommand(String alipayCommand) {
        this.alipayCommand = alipayCommand;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

}
