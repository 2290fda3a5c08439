/*
 * Pairs a list of FolderBean entries with a separate list of FileBean entries. Both start null,
 * and each setter keeps the very list it is given.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class ListFolderBean {
    private List<FolderBean> folderList;
    private List<FileBean> fileList;

    public List<FolderBean> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<FolderBean> folderList) {
        this.folderList = folderList;
    }

    public List<FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
    }
}
