/*
 * Carries an authorization result (a title, a link and a numeric authorization id) that can be
 * passed between Android components as a Parcelable. writeToParcel writes the three fields in a
 * fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class PCAuthResultBean implements Parcelable {

    /**
     * modelName : 房源标题
     * link : 授权链接
     * authorizationId : 12
     */

    private String modelName;
    private String link;
    private long authorizationId;

    /**
     * Reads must mirror writeToParcel exactly (string, string, long); reordering either side
     * shifts the stream and puts values into the wrong fields.
     */
    protected PCAuthResultBean(Parcel in) {
        modelName = in.readString();
        link = in.readString();
        authorizationId = in.readLong();
    }

    /**
     * Android's Parcel framework calls this to rebuild single instances and typed arrays.
     */
    public static final Creator<PCAuthResultBean> CREATOR = new Creator<PCAuthResultBean>() {
        @Override
        public PCAuthResultBean createFromParcel(Parcel in) {
            return new PCAuthResultBean(in);
        }

        @Override
        public PCAuthResultBean[] newArray(int size) {
            return new PCAuthResultBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelName);
        dest.writeString(link);
        dest.writeLong(authorizationId);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(long authorizationId) {
        this.authorizationId = authorizationId;
    }
}
