/*
 * Row data for a popup list: either a shown label, checked flag and optional hidden value, or an
 * image id with a value. All fields are public and mutable.
 */
package com.nordelin.tjhx.mvp.model.entity;

/**
 * 弹窗RecyclerView适配器数据类
 */
public class PopupWindowAdapterData {

    /**弹窗显示数据*/
    public String show;
    /**选中时隐藏的数据*/
    public String data;
    /**选中状态*/
    public boolean check;
    /**
     * Held as a String rather than an int resource id; only the (String, String) constructor sets
     * it.
     */
    public String imgDrawableId;

    public PopupWindowAdapterData(String show, boolean check) {
        this.show = show;
        this.check = check;
    }

    public PopupWindowAdapterData(String show, boolean check, String data) {
        this.show = show;
        this.check = check;
        this.data = data;
    }

    /**
     * Leaves show null and check false, so toString prints show='null' and check=false for rows
     * built this way.
     */
    public PopupWindowAdapterData(String imgDrawableId, String data) {
        this.imgDrawableId = imgDrawableId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PopupWindowAdapterData{" +
                "show='" + show + '\'' +
                ", check=" + check + '\'' +
                ", data=" + data +
                '}';
    }
}
