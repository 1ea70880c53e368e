// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the layout's states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * SmartRefreshLayout's enum also has PullDownCanceled, PullUpCanceled and the two-level
     * states.
     */
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish;

    public boolean isHeader() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == RefreshReleased
                || this == Refreshing || this == RefreshFinish;
    }

    public boolean isFooter() {
        return this == PullUpToLoad || this == ReleaseToLoad || this == LoadReleased
                || this == Loading || this == LoadFinish;
    }
}
