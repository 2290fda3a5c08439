package com.nordelin.tjhx.bean.callback;

public class PromotionChannelBean {
    private int channel;
    private String jsonExtras;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getJsonExtras() {
        return jsonExtras;
    }

    public void setJsonExtras(String jsonExtras) {
        this.jsonExtras = jsonExtras;
    }
}
