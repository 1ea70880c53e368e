/*
 * Passes the touch events the RecyclerView routes to this listener into one GestureDetectorCompat.
 * The detector's tap-up and long-press callbacks find the row under the touch point with holderAt
 * and call the two abstract hooks. The listener only watches: it never intercepts, so scrolling
 * and the rows' own click handlers keep their events. It acts only after being registered with
 * addOnItemTouchListener on the same RecyclerView passed in.
 */
package com.common.module.recyclerview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a tap or a long press on a row of the given RecyclerView into
 * onItemClick / onItemLongClick with the row's holder, its adapter position and its view type.
 * Touches outside any row are ignored.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A row with NO_POSITION (being removed, or not laid out since the last data
                // change) is ignored, so the hook never gets -1.
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick(vh, vh.getAdapterPosition(), vh.getItemViewType());
                    // true tells the detector the tap was handled; it does not stop the event
                    // reaching the rows.
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemLongClick(vh, vh.getAdapterPosition(), vh.getItemViewType());
                }
            }
        });
    }

    /**
     * The event's coordinates are relative to the RecyclerView, which is what findChildViewUnder
     * expects.
     */
    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : mRecyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false keeps the gesture with the RecyclerView and its children; the detector
        // still sees every event passed through here.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position, int viewType);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh, int position, int viewType);
}
