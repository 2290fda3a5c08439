package com.jalnevo.model;

/**
 * Still image file type, with the camera's fileFormat "type" value.
 */
public enum MediaType {
    IMAGE_TYPE_JPEG("jpeg"),
    IMAGE_TYPE_RAW_PLUS("raw+");

    final String type;

    MediaType(String type) {
        this.type = type;
    }

    static MediaType of(String type) {
        for (MediaType t : values()) {
            if (t.type.equals(type)) {
                return t;
            }
        }
        return null;
    }
}
