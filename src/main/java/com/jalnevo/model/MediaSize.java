/*
 * Lists the two still image sizes the camera's fileFormat can take. of maps a width and height
 * pair back to its constant.
 */
package com.jalnevo.model;

/**
 * Still image size, as the camera's fileFormat width and height.
 */
public enum MediaSize {
    IMAGE_SIZE_5376x2688(5376, 2688),
    IMAGE_SIZE_6720x3360(6720, 3360);

    final int width;
    final int height;

    MediaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    static MediaSize of(int width, int height) {
        for (MediaSize s : values()) {
            // Both sides must match, so 5376x3360 gives null.
            if (s.width == width && s.height == height) {
                return s;
            }
        }
        return null;
    }
}
