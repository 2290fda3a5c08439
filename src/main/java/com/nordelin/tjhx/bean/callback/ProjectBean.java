/*
 * Public-field record of one project: ids, three flags that default to false, panorama URLs, a
 * view count, and a location given as coordinates, address, POI name and area code.
 */
package com.nordelin.tjhx.bean.callback;

public class ProjectBean {
    public Long id;

    public boolean finished = false;
    //是否开启项目
    public boolean opened = false;
    //是否上线
    public boolean onLined = false;

    public Long clientUid;

    public Long uid;

    public String panoramaOriginOssUrl;

    public String panoramaUrl;

    public String panoramaOssUrl;

    public String desc;

    public Long browseCount;

    public String modelName;

    public Double longitude;

    public Double latitude;

    public String address;

    public String poiName;

    public String adCode;
}
