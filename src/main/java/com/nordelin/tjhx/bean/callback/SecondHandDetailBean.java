/*
 * Exposes its fields through getters only. No setter or constructor assigns them, so they are
 * filled by reflection or stay at their defaults.
 */
package com.nordelin.tjhx.bean.callback;

/**
 * A work's second-hand house detail, as the server returns it (same names as the set call's fields).
 */
public class SecondHandDetailBean {
    /**
     * Prices and area are primitive floats that default to 0, and float rounding limits how
     * exactly money values are held.
     */
    private float totalPrice;
    private float area;
    private int roomNum;
    private int hallNum;
    private int bathroomNum;
    private String orientation;
    private String renovation;
    /**
     * floor and propertyAge are boxed Integer and may be null. Unboxing either into an int throws
     * NullPointerException.
     */
    private Integer floor;
    private String propertyRight;
    private String propertyType;
    private Integer propertyAge;

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getArea() {
        return area;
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

    public Integer getFloor() {
        return floor;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public Integer getPropertyAge() {
        return propertyAge;
    }
}
