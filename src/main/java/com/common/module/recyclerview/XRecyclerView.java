/*
 * The caller's adapter is wrapped in WrapAdapter, which RecyclerView displays, while getAdapter
 * returns the caller's own adapter. mObserver relays each change of the inner adapter to the
 * wrapper shifted by the header count, and after changes that can alter the row count runs
 * dataChanged to update the empty view and the no-more flag. For grids, headers get the full row
 * width. When scrolling stops with the last wrapper position visible, onLoadMore fires.
 */
package com.common.module.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views, an empty view and load-more.
 * <ul>
 * <li>addHeaderView: the views are shown above the rows, in the order added; the adapter set with
 * setAdapter still sees its own positions.</li>
 * <li>setEmptyView: that view is shown while the adapter has no rows and hidden otherwise.</li>
 * <li>setLoadingListener: onLoadMore runs each time the list comes to rest scrolled to its last
 * row, until loadMoreEnd says there is nothing more; emptying the list (a fresh load) opens
 * load-more again.</li>
 * </ul>
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onLoadMore();
    }

    private final List<View> mHeaderViews = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean mNoMore;
    private WrapAdapter mWrapAdapter;
    private Adapter mInnerAdapter;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                // A full refresh of the inner adapter refreshes headers and rows alike.
                mWrapAdapter.notifyDataSetChanged();
            }
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                // Positions shift by the header count: with 2 headers, inner rows inserted at 0..4
                // become wrapper positions 2..6.
                mWrapAdapter.notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }
            dataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The row count is unchanged, so dataChanged is not needed.
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }
            dataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mWrapAdapter != null) {
                // The wrapper is refreshed whole rather than moving rows; the count stays the
                // same.
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        // Every row position shifts by one, so the whole wrapper is refreshed; headers added
        // before setAdapter are picked up because the wrapper reads this same list.
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        dataChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Every page is loaded: scrolling to the end no longer asks for more.
     */
    public void loadMoreEnd() {
        // Reset by setAdapter, or by dataChanged when the inner adapter becomes empty.
        mNoMore = true;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the old adapter stops its notifications from reaching the new wrapper.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mInnerAdapter = adapter;
        mNoMore = false;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mObserver);
        // Sets the empty view for the new adapter's initial count.
        dataChanged();
    }

    @Override
    public Adapter getAdapter() {
        // The inner adapter, so callers can cast to their own type; the wrapper stays internal.
        return mInnerAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup in place now is wrapped; one set later replaces the header handling. With
            // span count 3 and 1 header, position 0 spans 3 and position 1 asks the inner lookup
            // for position 0.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < mHeaderViews.size()) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - mHeaderViews.size());
                }
            });
        }
    }

    private void dataChanged() {
        int count = mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
        // An empty list means a fresh load is coming, so load-more opens again.
        if (count == 0) {
            mNoMore = false;
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when scrolling comes to rest, giving at most one onLoadMore per stop.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mNoMore || mInnerAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One position per span; the largest counts, e.g. {7, 9} gives 9.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = into[0];
            for (int value : into) {
                lastVisible = Math.max(lastVisible, value);
            }
        } else {
            // Other layout managers get no load-more.
            return;
        }
        // lastVisible is a wrapper position, so it is compared with the wrapper count: 2 headers
        // and 20 rows give 22, and load-more fires when position 21 is visible. Requiring inner
        // rows keeps a header-only list from asking for more.
        int total = mWrapAdapter.getItemCount();
        if (mInnerAdapter.getItemCount() > 0 && lastVisible >= total - 1) {
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * Header i gets view type -10000 - i (header 1 is -10001); inner view types must stay out of
     * that range, or they are taken for a header at that index.
     */
    private static final int TYPE_HEADER_BASE = -10000;

    /**
     * Puts the header views in front of the inner adapter's rows.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Stable ids are off because the wrapper does not forward item ids.
            setHasStableIds(false);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER_BASE - position;
            }
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps the type back to the header index, e.g. -10001 to 1; a type past the header
            // count goes to the inner adapter.
            if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < mHeaderViews.size()) {
                View header = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
                // Without layout params a header would not fill the width; it gets full width,
                // wrap-content height.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(header) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header views are created already filled, so nothing is bound.
            if (position < mHeaderViews.size()) {
                return;
            }
            // This holder came from the inner adapter, since the type at this position is not a
            // header type.
            mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount();
        }
    }
}
