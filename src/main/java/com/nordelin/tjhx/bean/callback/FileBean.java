/*
 * Adds a file_path and file_type to the id and name from BaseFileBean; both are Strings, stored as
 * given with no check of the path.
 */
package com.nordelin.tjhx.bean.callback;

public class FileBean extends BaseFileBean {
    private String file_path;
    private String file_type;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
}
