/*
 * Parcelable tag with a name and a checked flag, where equality and hashing depend on the name
 * alone. Two tags with the same name but different checked states are equal, so sets and contains
 * checks treat them as one tag.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 全局标签实体类
 */
public class TagEntity implements Parcelable {

    public String name;
    public boolean isChecked;

    public TagEntity(String name) {
        this.name = name;
    }

    public TagEntity(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * Reads name, then one byte for the flag, matching writeToParcel's order; any non-zero byte
     * counts as checked.
     */
    protected TagEntity(Parcel in) {
        name = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel in) {
            return new TagEntity(in);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int hashCode() {
        // Uses name only, in step with equals; a null name hashes to 0.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
        // For a TagEntity argument the result follows name: both non-null compare by value, both
        // null are equal, and one null is not. Any other argument, including null, falls to
        // Object's identity test and so gives false.
        if (obj instanceof TagEntity) {
            String src = name;
            if (src != null) {
                String objName = ((TagEntity) obj).name;
                if (objName != null) {
                    return src.equals(objName);
                }
            }
            return name == null && ((TagEntity) obj).name == null;
        }
        return super.equals(obj);
    }
}
