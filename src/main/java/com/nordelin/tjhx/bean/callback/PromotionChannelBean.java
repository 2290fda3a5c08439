/*
 * Pairs a channel name with extras held as a raw JSON string. The class stores the text without
 * parsing or validating it.
 */
package com.nordelin.tjhx.bean.callback;

public class PromotionChannelBean {
    private String channel;
    private String jsonExtras;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getJsonExtras() {
        return jsonExtras;
    }

    public void setJsonExtras(String jsonExtras) {
        this.jsonExtras = jsonExtras;
    }
}
