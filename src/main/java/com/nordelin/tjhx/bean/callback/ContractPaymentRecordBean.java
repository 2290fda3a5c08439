/*
 * Holds one payment record as three Strings, a tradeTime, a tradeFeeDesc and a tradeMessage, all
 * kept as received, since nothing here parses the time or the fee.
 */
package com.nordelin.tjhx.bean.callback;

public class ContractPaymentRecordBean {
    private String tradeTime;
    private String tradeFeeDesc;
    private String tradeMessage;

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeFeeDesc() {
        return tradeFeeDesc;
    }

    public void setTradeFeeDesc(String tradeFeeDesc) {
        this.tradeFeeDesc = tradeFeeDesc;
    }

    public String getTradeMessage() {
        return tradeMessage;
    }

    public void setTradeMessage(String tradeMessage) {
        this.tradeMessage = tradeMessage;
    }
}
