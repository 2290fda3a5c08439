// Stand-in for JMessage: base of message contents, with string and number extras.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Number> numberExtras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public void setNumberExtra(String key, Number value) {
        numberExtras.put(key, value);
    }

    public Number getNumberExtra(String key) {
        return numberExtras.get(key);
    }
}
