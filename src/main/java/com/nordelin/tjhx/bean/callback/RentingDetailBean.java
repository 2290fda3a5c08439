package com.nordelin.tjhx.bean.callback;

/**
 * A work's renting house detail, as the server returns it (same names as the set call's fields).
 */
public class RentingDetailBean {
    private float rentalPrice;
    private float area;
    private String rentalMode;
    private int roomNum;
    private int hallNum;
    private int bathroomNum;
    private String orientation;
    private String renovation;

    public float getRentalPrice() {
        return rentalPrice;
    }

    public float getArea() {
        return area;
    }

    public String getRentalMode() {
        return rentalMode;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public int getBathroomNum() {
        return bathroomNum;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getRenovation() {
        return renovation;
    }
}
