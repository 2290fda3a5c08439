/*
 * Holds three ints: a status, a page and a page size. Being primitives, any unset one reads as 0,
 * so a 0 cannot be told apart from a value that was never set.
 */
package com.nordelin.tjhx.bean.request;

public class WxSpuGetListReqData {
    private int status;
    private int page;
    private int page_size;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
