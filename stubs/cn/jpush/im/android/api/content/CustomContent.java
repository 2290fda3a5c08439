// Stand-in for JMessage: custom key/value content.
package cn.jpush.im.android.api.content;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomContent extends MessageContent {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setStringValue(String key, String value) {
        values.put(key, value);
    }

    public String getStringValue(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void setBooleanValue(String key, Boolean value) {
        values.put(key, value);
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
