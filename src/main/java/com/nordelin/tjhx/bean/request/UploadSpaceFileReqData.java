/*
 * Public fields describe one file to upload. folderId, latitude and longitude are boxed types, so
 * each may be null.
 */
package com.nordelin.tjhx.bean.request;

public class UploadSpaceFileReqData {
    public String name;  //文件名
    public String filePath;
    public Long folderId; //文件夹ID
    public String fileType;//文件类型
    public Double latitude;
    public Double longitude;
    public long size;        //文件长度
}
