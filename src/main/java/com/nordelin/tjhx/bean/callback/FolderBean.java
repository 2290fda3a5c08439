/*
 * A folder entry; following parentFolder repeatedly walks up to the root.
 */
package com.nordelin.tjhx.bean.callback;

public class FolderBean extends BaseFileBean {
    public FolderBean parentFolder; ///< 所在的文件夹，根目录下为null
}
