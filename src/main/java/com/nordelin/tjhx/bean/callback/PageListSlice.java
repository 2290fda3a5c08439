package com.nordelin.tjhx.bean.callback;

import java.util.List;

/**
 * 使用last判断是否还有下一页
 * @param <T>  列表内容泛型
 */
public class PageListSlice<T> {

    /**
     * content : [{"description":"ikun"},{"description":"until"},{"description":"XiNiu"},{"description":"pride"}]
     * last : true
     */

    public boolean last;
    /**
     * When last is true, request no further page, even though content may still hold items, as the
     * sample shows.
     */
    public List<T> content;

}
