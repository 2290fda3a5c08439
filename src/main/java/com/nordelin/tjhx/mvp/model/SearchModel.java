/*
 * Requests the search-help H5 URL bean from the SealsClient API, sending only the shared leading
 * arguments, with ToolUtils.getAESCode() and SealsApplication.TOKEN read at call time.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

public class SearchModel {

    //获取搜索帮助项
    public Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl() {
        return SealsClient.getSeals().getSearchH5HelpUrl("","","", ToolUtils.getAESCode(),"", SealsApplication.TOKEN);
    }
}
