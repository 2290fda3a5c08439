/*
 * One page of comments: the CommentBean list, a total count and a flag marking the last page.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.bean.CommentBean;

import java.util.List;

public class GetCommentsBean {
    private List<CommentBean> list;
    /**
     * A separate long, not derived from list.size().
     */
    private long total;
    /**
     * Reads false until set.
     */
    private boolean isLastPage;

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
