// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a layout that
// holds a header, one content view and a footer; pulling the content down past the header's height
// (or autoRefresh()) refreshes, pulling up at the end or scrolling a RecyclerView to its end loads
// more; listeners are told each step, and finishRefresh/finishLoadMore end them (after an optional
// delay).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableLoadMoreSet = false;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;

    private float downY;
    private int dragOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header.getView());
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer.getView());
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private void ensureChildren() {
        if (header == null && footer == null && content == null) {
            onFinishInflate();
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentHeight = 0;
        if (content != null) {
            int spec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? unbounded
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            content.measure(childWidth, spec);
            contentHeight = content.getMeasuredHeight();
        }
        if (header != null) {
            header.getView().measure(childWidth, unbounded);
        }
        if (footer != null) {
            footer.getView().measure(childWidth, unbounded);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t;
        int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
        int footerHeight = footer == null ? 0 : footer.getView().getMeasuredHeight();
        int shift = 0;
        if (state.isHeader()) {
            shift = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                    ? dragOffset : headerHeight;
        } else if (state.isFooter()) {
            shift = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                    ? dragOffset : -footerHeight;
        }
        if (content != null) {
            content.layout(left, top + shift, left + width, top + shift + content.getMeasuredHeight());
        }
        if (header != null) {
            header.getView().layout(left, top + shift - headerHeight, left + width, top + shift);
        }
        if (footer != null) {
            int footerTop = height + shift;
            footer.getView().layout(left, footerTop, left + width, footerTop + footerHeight);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragOffset = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None || content == null) {
                    return false;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    return true;
                }
                return dy < -touchSlop && isLoadMoreOn() && !content.canScrollVertically(1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
        int footerHeight = footer == null ? 0 : footer.getView().getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) (ev.getY() - downY);
                if (dy > 0 && enableRefresh && !state.isFooter()) {
                    // The drag is half the finger's distance with no upper limit, where the
                    // library damps the pull and caps it at a maximum drag height.
                    dragOffset = dy / 2;
                    setState(dragOffset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (multiListener != null) {
                        multiListener.onHeaderMoving(header, true, headerHeight == 0 ? 1f : dragOffset / (float) headerHeight,
                                dragOffset, headerHeight, headerHeight * 3);
                    }
                } else if (dy < 0 && isLoadMoreOn() && !state.isHeader()) {
                    dragOffset = dy / 2;
                    setState(-dragOffset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    if (multiListener != null) {
                        multiListener.onFooterMoving(footer, true, footerHeight == 0 ? 1f : -dragOffset / (float) footerHeight,
                                -dragOffset, footerHeight, footerHeight * 3);
                    }
                }
                requestLayout();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                }
                dragOffset = 0;
                // The content snaps back on the next layout with no animation, unlike the library,
                // which animates the header or footer back.
                requestLayout();
                return true;
            default:
                return true;
        }
    }

    // ---- refresh / load more ----

    private boolean isLoadMoreOn() {
        return enableLoadMore && !noMoreData;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (multiListener != null) {
            multiListener.onStateChanged(this, old, newState);
        }
        requestLayout();
    }

    private void startRefresh() {
        int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
        setState(RefreshState.RefreshReleased);
        if (multiListener != null) {
            multiListener.onHeaderReleased(header, headerHeight, headerHeight * 3);
        }
        setState(RefreshState.Refreshing);
        if (multiListener != null) {
            multiListener.onHeaderStartAnimator(header, headerHeight, headerHeight * 3);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (multiListener != null) {
            multiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int footerHeight = footer == null ? 0 : footer.getView().getMeasuredHeight();
        setState(RefreshState.LoadReleased);
        if (multiListener != null) {
            multiListener.onFooterReleased(footer, footerHeight, footerHeight * 3);
        }
        setState(RefreshState.Loading);
        if (multiListener != null) {
            multiListener.onFooterStartAnimator(footer, footerHeight, footerHeight * 3);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (multiListener != null) {
            multiListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.None) {
                    return;
                }
                int headerHeight = header == null ? 0 : header.getView().getMeasuredHeight();
                // The states are passed through in one step with no animation, where the library
                // scrolls the header down before it refreshes.
                setState(RefreshState.PullDownToRefresh);
                if (multiListener != null) {
                    multiListener.onHeaderMoving(header, false, 1f, headerHeight, headerHeight, headerHeight * 3);
                }
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !isLoadMoreOn()) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                if (multiListener != null) {
                    multiListener.onHeaderFinish(header, success);
                }
                // The layout goes back to None at once here, while the library first shows the
                // finish state and animates the header away.
                setState(RefreshState.None);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        if (noMore) {
            noMoreData = true;
            if (footer != null) {
                footer.setNoMoreData(true);
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) {
                    return;
                }
                setState(RefreshState.LoadFinish);
                if (multiListener != null) {
                    multiListener.onFooterFinish(footer, success);
                }
                // As with refresh, None follows at once here, with none of the library's footer
                // animation.
                setState(RefreshState.None);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        if (footer != null) {
            footer.setNoMoreData(false);
        }
        return this;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = listener != null;
        }
        return this;
    }
}
