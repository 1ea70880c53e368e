package cn.melrovel.teacherapp.utils;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;


/**
 * Description：列表页共用的下拉刷新、加载更多收尾和显隐处理.
 */
public class ViewUtil {

    /** Colour of the pull-to-refresh spinner: the app's orange. */
    private static final int REFRESH_COLOR = Color.parseColor("#FB9C84");

    private ViewUtil() {
    }

    /**
     * Pull-to-refresh callback of a list screen.
     */
    public interface RefreshListener {
        void onRefreshListener();
    }

    /**
     * Styles the spinner and hands each pull to the screen's listener.
     */
    public static void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, final RefreshListener listener) {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setColorSchemeColors(REFRESH_COLOR);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefreshListener();
                }
            }
        });
    }

    /**
     * Called when a page request has finished, whatever its outcome: stops the refresh spinner.
     * The list keeps its load-more open, so the next scroll to the bottom can load again; a screen
     * ends it with the list's {@code loadMoreEnd()} once its last page is in.
     */
    public static void completeRefreshOrLoadMore(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public static void setViewVisible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
