// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, written for this project's callers: the layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
