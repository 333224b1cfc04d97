// Stand-in for the outside library class com.scwang.smartrefresh.layout.api.RefreshLayout,
// written from the app's callers: the methods they call on the layout handed to their listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh now; a finished refresh allows load-more again. */
    void finishRefresh();

    /** Ends the refresh after {@code delayed} ms. */
    void finishRefresh(int delayed);

    /** Ends the load-more now. */
    void finishLoadMore();

    /** Ends the load-more after {@code delayed} ms. */
    void finishLoadMore(int delayed);

    /** Ends the load-more now; later pulls up load nothing until the next refresh ends. */
    void finishLoadMoreWithNoMoreData();
}
