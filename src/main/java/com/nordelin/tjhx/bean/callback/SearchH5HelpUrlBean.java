/*
 * Holds the help page address and a list of hot search terms, with each term wrapped in its own
 * HotsearchListBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class SearchH5HelpUrlBean extends BaseBean {

    /**
     * helpH5Url : 帮助页面地址
     * hotsearchList : [{"hotSearch":"儿童乐园"},{"hotSearch":"注册"},{"hotSearch":"注销"},{"hotSearch":"发布"},{"hotSearch":"类型"}]
     */

    private String helpH5Url;
    private List<HotsearchListBean> hotsearchList;

    public String getHelpH5Url() {
        return helpH5Url;
    }

    public void setHelpH5Url(String helpH5Url) {
        this.helpH5Url = helpH5Url;
    }

    public List<HotsearchListBean> getHotsearchList() {
        return hotsearchList;
    }

    public void setHotsearchList(List<HotsearchListBean> hotsearchList) {
        this.hotsearchList = hotsearchList;
    }

    /**
     * Each element carries one string. To get a plain list of terms, call getHotSearch on every
     * element after checking that the list itself is not null.
     */
    public static class HotsearchListBean {
        /**
         * hotSearch : 儿童乐园
         */

        private String hotSearch;

        public String getHotSearch() {
            return hotSearch;
        }

        public void setHotSearch(String hotSearch) {
            this.hotSearch = hotSearch;
        }
    }
}
