// Stands in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), not served: written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * What refresh and load-more listeners get: ends the refresh or load-more in progress.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
