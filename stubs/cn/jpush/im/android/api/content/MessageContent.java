// Stand-in for JMessage: base of message contents, with string and number extras.
package cn.jpush.im.android.api.content;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Number> numberExtras = new HashMap<>();

    public abstract ContentType getContentType();

    /** Puts the content's own fields into its JSON form. */
    protected abstract void putFields(JSONObject json) throws JSONException;

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            putFields(json);
            JSONObject extras = new JSONObject();
            for (Map.Entry<String, String> e : stringExtras.entrySet()) {
                extras.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Number> e : numberExtras.entrySet()) {
                extras.put(e.getKey(), e.getValue());
            }
            json.put("extras", extras);
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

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
