/*
 * Holds one category's id, name, picture URL and a category flag, travels through a Parcel, and
 * treats two instances as equal whenever their ids match.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryEntity implements Parcelable {
    private int id;
    private String name;
    private String picUrl;
    private boolean category;

    /**
     * Leaves id at 0 and the strings null, so unset instances all compare equal to each other.
     */
    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        picUrl = in.readString();
        category = in.readByte() != 0;
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    /** A category is the same category wherever it was loaded from: equal ids are equal. */
    @Override
    public boolean equals(Object o) {
        // Name, picUrl and the flag are ignored: two entities with id 3 but different names are
        // equal, and a null argument fails the instanceof test and gives false.
        return o instanceof CategoryEntity && ((CategoryEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode in step with equals, so id 3 always hashes to 3 and a
        // HashSet holds one entity per id.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(picUrl);
        dest.writeByte((byte) (category ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }
}
