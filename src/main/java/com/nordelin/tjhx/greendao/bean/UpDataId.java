package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The upload id the server gave a file set, found again by the md5 of the whole set.
 */
@Entity
public class UpDataId {
    @Id
    private Long id;

    private String upDataId;
    private String totalMd5;

    public UpDataId(Long id, String upDataId, String totalMd5) {
        this.id = id;
        this.upDataId = upDataId;
        this.totalMd5 = totalMd5;
    }

    public UpDataId() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUpDataId() {
        return this.upDataId;
    }

    public void setUpDataId(String upDataId) {
        this.upDataId = upDataId;
    }

    public String getTotalMd5() {
        return this.totalMd5;
    }

    public void setTotalMd5(String totalMd5) {
        this.totalMd5 = totalMd5;
    }
}
