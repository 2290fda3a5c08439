/*
 * Plain data holder for a market main quote: a name, a mainIds string and a list of
 * MarketSubQuoteBean entries, with no logic beyond getters and setters.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class MarketMainQuoteBean{
    private String name;
    /**
     * Kept as a single String, not a list; nothing in this class splits or parses it.
     */
    private String mainIds;
    private List<MarketSubQuoteBean> subQuotes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainIds() {
        return mainIds;
    }

    public void setMainIds(String mainIds) {
        this.mainIds = mainIds;
    }

    public List<MarketSubQuoteBean> getSubQuotes() {
        return subQuotes;
    }

    public void setSubQuotes(List<MarketSubQuoteBean> subQuotes) {
        this.subQuotes = subQuotes;
    }
}
