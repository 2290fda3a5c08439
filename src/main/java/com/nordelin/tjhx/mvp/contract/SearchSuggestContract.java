/*
 * Pairs a View and a Presenter for search suggestions.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;

import java.util.List;

public interface SearchSuggestContract {
    /**
     * The callback carries the keyword back together with the list. This lets a reply be matched
     * to the query that produced it when several requests are in flight.
     */
    interface View extends BaseView {
        /**
         * 获取全局搜索建议列表回调
         *
         * @param keyword     给出搜索建议的关键字
         * @param suggestions 搜索建议列表
         */
        void getSearchSuggestionsRet(String keyword, List<SearchSuggestionBean> suggestions);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取全局搜索建议列表
         */
        void getSearchSuggestions(String keyword);
    }
}
