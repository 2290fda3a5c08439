/*
 * Paged list result with counters; callers check isLastPage to decide whether another page exists.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

/**
 * 使用isLastPage判断是否还有下一页
 * @param <T>  列表内容泛型
 */
public class Pagelist<T> {
    public long total;
    public long size;
    public long pageNum;
    public long pageSize;
    public List<T> list;
    public boolean isLastPage;
}
