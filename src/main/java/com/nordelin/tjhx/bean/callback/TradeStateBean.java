/*
 * Wraps a nested PayTrade that carries a trade state code and its description; endedUnpaid
 * classifies that code against four fixed strings.
 */
package com.nordelin.tjhx.bean.callback;

public class TradeStateBean {
    /**
     * Null until set, so callers must check getPayTrade() before calling endedUnpaid on the
     * result.
     */
    private PayTrade payTrade;

    public PayTrade getPayTrade() {
        return payTrade;
    }

    public void setPayTrade(PayTrade payTrade) {
        this.payTrade = payTrade;
    }

    public static class PayTrade {
        private String trade_state;
        private String trade_state_desc;

        public String getTrade_state() {
            return trade_state;
        }

        public void setTrade_state(String trade_state) {
            this.trade_state = trade_state;
        }

        public String getTrade_state_desc() {
            return trade_state_desc;
        }

        public void setTrade_state_desc(String trade_state_desc) {
            this.trade_state_desc = trade_state_desc;
        }

        /** A trade that ended without being paid: refunded, closed, revoked or failed. */
        public boolean endedUnpaid() {
            // Each comparison puts the literal first, so a null trade_state yields false instead
            // of throwing; matching is exact and case-sensitive, so "closed" or "SUCCESS" also
            // yield false.
            return "REFUND".equals(trade_state) || "CLOSED".equals(trade_state)
                    || "REVOKED".equals(trade_state) || "PAYERROR".equals(trade_state);
        }
    }
}
