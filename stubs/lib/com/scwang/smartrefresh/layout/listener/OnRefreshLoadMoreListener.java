// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: both callbacks in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
