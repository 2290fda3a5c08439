// Stand-in for SmartRefreshLayout 1.1.x: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void setNoMoreData(boolean noMoreData);

    void setEnableLoadMore(boolean enabled);

    RefreshState getState();
}
