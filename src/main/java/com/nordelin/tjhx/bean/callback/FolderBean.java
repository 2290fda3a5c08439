package com.nordelin.tjhx.bean.callback;

public class FolderBean extends BaseFileBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FolderBean parentFolder; ///< 所在的文件夹，根目录下为null
}
