/*
 * Holds one city's name, adcode and area code as strings, plus a spelling and a checked flag.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class CityBean {
    private String name;
    private String adcode;
    private String areaCode;
    private String spell;
    private boolean checked;

    /**
     * Sets only the name and the two codes; spell stays null and checked stays false until their
     * setters run, so code reading getSpell must allow null.
     */
    public CityBean(String name, String adcode, String areaCode) {
        this.name = name;
        this.adcode = adcode;
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
