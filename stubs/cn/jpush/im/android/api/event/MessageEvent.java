// Stand-in for JMessage: a received message event. No server delivers any here.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private Message message;

    public Message getMessage() {
        return message;
    }
}
