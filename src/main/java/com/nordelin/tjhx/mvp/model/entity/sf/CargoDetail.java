/*
 * Wraps a single cargo name string, set by the constructor and changeable through its setter.
 */
package com.nordelin.tjhx.mvp.model.entity.sf;

public class CargoDetail {
    private String name;

    public CargoDetail(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
