// Stand-in for CityPicker 2.x: a city with its province.
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;

    /** The city code is not used here. */
    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
