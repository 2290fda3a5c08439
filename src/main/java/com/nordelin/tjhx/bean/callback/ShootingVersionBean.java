/*
 * Describes one selectable version option with its id, names, descriptions, unit prices, picture,
 * case link and cover, plus a checked flag for selection state, and parcels all of these for
 * passing between Android components. writeToParcel and the Parcel constructor handle the fields
 * in the same fixed order: id, then the nine strings, then checked. A new field must therefore go
 * in at the same place on both sides.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ShootingVersionBean implements Parcelable {

    /**
     * versionName : version name
     * id : 吸混版id
     * versionDesc : 吸混版内容
     * versionUnitPrice : 吸混版价格
     * versionPicUrl : 吸混版图片地址
     * synthetiseName : 吸混版+合成版
     * synthetiseDesc : 合成版内容
     * synthetiseUnitPrice : 合成版价格
     * caseLink : 案例
     * coverUrl : 封面图
     * checked : 是否被选中，默认false
     */
    private long id;
    private String versionName;
    private String versionDesc;
    /**
     * The two unit prices are kept as text, so totals or comparisons need parsing first; as
     * strings, "100" sorts before "20".
     */
    private String versionUnitPrice;
    private String versionPicUrl;

    private String synthetiseName;
    private String synthetiseDesc;
    private String synthetiseUnitPrice;
    private String caseLink;
    private String coverUrl;

    /**
     * Defaults to false and goes through the parcel, so a selection made before the object is
     * passed survives the round trip.
     */
    private boolean checked;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionUnitPrice() {
        return versionUnitPrice;
    }

    public void setVersionUnitPrice(String versionUnitPrice) {
        this.versionUnitPrice = versionUnitPrice;
    }

    public String getVersionPicUrl() {
        return versionPicUrl;
    }

    public void setVersionPicUrl(String versionPicUrl) {
        this.versionPicUrl = versionPicUrl;
    }

    public String getSynthetiseName() {
        return synthetiseName;
    }


    public void setSynthetiseName(String synthetiseName) {
        this.synthetiseName = synthetiseName;
    }

    public String getSynthetiseDesc() {
        return synthetiseDesc;
    }

    public void setSynthetiseDesc(String synthetiseDesc) {
        this.synthetiseDesc = synthetiseDesc;
    }

    public String getSynthetiseUnitPrice() {
        return synthetiseUnitPrice;
    }

    public void setSynthetiseUnitPrice(String synthetiseUnitPrice) {
        this.synthetiseUnitPrice = synthetiseUnitPrice;
    }

    public String getCaseLink() {
        return caseLink;
    }

    public void setCaseLink(String caseLink) {
        this.caseLink = caseLink;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Reads the long id, the nine strings and the checked byte in the same order writeToParcel
     * writes them; a mismatch would shift every later string.
     */
    protected ShootingVersionBean(Parcel in) {
        id = in.readLong();
        versionName = in.readString();
        versionDesc = in.readString();
        versionUnitPrice = in.readString();
        versionPicUrl = in.readString();
        synthetiseName = in.readString();
        synthetiseDesc = in.readString();
        synthetiseUnitPrice = in.readString();
        caseLink = in.readString();
        coverUrl = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        checked = in.readByte() != 0;
    }

    /**
     * Writes id first with writeLong, then each string, and finally checked as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(versionName);
        dest.writeString(versionDesc);
        dest.writeString(versionUnitPrice);
        dest.writeString(versionPicUrl);
        dest.writeString(synthetiseName);
        dest.writeString(synthetiseDesc);
        dest.writeString(synthetiseUnitPrice);
        dest.writeString(caseLink);
        dest.writeString(coverUrl);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds instances or arrays from a Parcel.
     */
    public static final Creator<ShootingVersionBean> CREATOR = new Creator<ShootingVersionBean>() {
        @Override
        public ShootingVersionBean createFromParcel(Parcel in) {
            return new ShootingVersionBean(in);
        }

        @Override
        public ShootingVersionBean[] newArray(int size) {
            return new ShootingVersionBean[size];
        }
    };
}
