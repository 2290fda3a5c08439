/*
 * Holds a region's adcode, name and area code.
 */
package com.nordelin.tjhx.bean.callback;

public class ServeRegionBean {
    private String adcode;
    private String adName;
    private String areaCode;

    /**
     * The only constructor takes all three values, so the class has no no-argument constructor.
     * Each value can still be changed later through its setter.
     */
    public ServeRegionBean(String adcode, String adName, String areaCode) {
        this.adcode = adcode;
        this.adName = adName;
        this.areaCode = areaCode;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
