/*
 * Carries a single folder name, assigned by the constructor and left publicly writable.
 */
package com.nordelin.tjhx.bean.request;

public class NewSpaceFolderReqData {
    public String name;  ///< 文件夹名

    public NewSpaceFolderReqData(String name){
        this.name = name;
    }
}
