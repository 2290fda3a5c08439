/*
 * Holds a single replaceContent string on top of BaseBean; it stays null until setReplaceContent
 * is called.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class ReplaceContentBean extends BaseBean {
    private String replaceContent;

    public String getReplaceContent() {
        return replaceContent;
    }

    public void setReplaceContent(String replaceContent) {
        this.replaceContent = replaceContent;
    }
}
