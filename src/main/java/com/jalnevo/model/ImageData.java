package com.jalnevo.model;

/**
 * A downloaded image with the camera pose written in it (degrees), each null when the file has none.
 */
public class ImageData {
    private final byte[] rawData;
    private final Double yaw;
    private final Double pitch;
    private final Double roll;

    public ImageData(byte[] rawData, Double yaw, Double pitch, Double roll) {
        this.rawData = rawData;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public byte[] getRawData() {
        return rawData;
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
