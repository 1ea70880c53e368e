// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a pull-down header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
