package com.jalnevo.model;

import android.graphics.Bitmap;

/**
 * A panorama to show or store: its bitmap and/or file path, and the camera pose (degrees, null if unknown).
 */
public class Photo {
    private final Bitmap photo;
    private final Double yaw;
    private final Double pitch;
    private final Double roll;
    private final String photoPath;

    public Photo(Bitmap photo) {
        this(photo, null, null, null, null);
    }

    public Photo(Bitmap photo, Double yaw, Double pitch, Double roll, String photoPath) {
        this.photo = photo;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.photoPath = photoPath;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public Double getYaw() {
        return yaw;
    }

    public Double getPitch() {
        return pitch;
    }

    public Double getRoll() {
        return roll;
    }
}
