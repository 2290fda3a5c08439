package com.jalnevo.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera's fileFormat option: file type and image size.
 */
public class MediaFormat {
    public MediaType type;
    public MediaSize size;

    public MediaFormat(MediaType type, MediaSize size) {
        this.type = type;
        this.size = size;
    }

    /**
     * A type or size that has no constant here reads as null.
     */
    public MediaFormat(JSONObject fileFormat) throws JSONException {
        this(MediaType.of(fileFormat.getString("type")),
                MediaSize.of(fileFormat.getInt("width"), fileFormat.getInt("height")));
    }

    public JSONObject toFileFormat() throws JSONException {
        return new JSONObject().put("type", type.type).put("width", size.width).put("height", size.height);
    }
}
