/*
 * Parcelable holder of a template id, name and url, so an instance can be passed between Android
 * components in an Intent or Bundle.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractTemplateBean implements Parcelable {
    private long templateId;
    private String templateName;
    private String templateUrl;

    /**
     * The only constructor takes a Parcel and is protected, so code outside this package and its
     * subclasses obtains instances through CREATOR; it reads the three fields in the order
     * writeToParcel writes them.
     */
    protected ContractTemplateBean(Parcel in) {
        templateId = in.readLong();
        templateName = in.readString();
        templateUrl = in.readString();
    }

    public static final Creator<ContractTemplateBean> CREATOR = new Creator<ContractTemplateBean>() {
        @Override
        public ContractTemplateBean createFromParcel(Parcel in) {
            return new ContractTemplateBean(in);
        }

        @Override
        public ContractTemplateBean[] newArray(int size) {
            return new ContractTemplateBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(templateId);
        dest.writeString(templateName);
        dest.writeString(templateUrl);
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
