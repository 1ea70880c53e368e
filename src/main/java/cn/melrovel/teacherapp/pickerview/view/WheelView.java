/*
 * Draws a scrollable column and turns touch input into a scroll offset, which is then resolved to
 * an item index. Animations run on a single-thread scheduled executor that changes totalScrollY
 * off the main thread and posts messages to a handler on the main looper, so redraws and listener
 * calls happen on the UI thread. Each new animation first cancels the previous future, so a new
 * one never runs alongside it. onMeasure derives itemHeight from the centre paint's font; until
 * then, touch, drawing and index rounding do nothing or ignore the scroll.
 */
package cn.melrovel.teacherapp.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.melrovel.teacherapp.pickerview.adapter.WheelAdapter;
import cn.melrovel.teacherapp.pickerview.interfaces.IPickerViewData;
import cn.melrovel.teacherapp.pickerview.listener.OnItemSelectedListener;
import cn.melrovel.teacherapp.pickerview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One wheel column: items from a {@link WheelAdapter} in rows, the centre row is the selection.
 * <p>
 * The scroll state is {@code initPosition} (the item centred when the wheel was last set) plus
 * {@code totalScrollY} pixels. A drag moves it, a fling runs an {@link InertiaTimerTask}, a tap
 * on a row scrolls that row to the centre; each ends in a smooth snap to the nearest row, after
 * which the item-selected listener gets the centred index. Handler messages: 1000 redraw,
 * 2000 snap after a fling, 3000 report the selection.
 */
public class WheelView extends View {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    /**
     * The measured height fits seven rows.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Delay between smooth-scroll steps, in milliseconds.
     */
    private static final long TICK_MS = 10;

    /**
     * The handler is bound to the main looper, so messages sent from executor threads run
     * invalidate and the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScrollToNearest();
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Not final, because onAttachedToWindow replaces it after a detach has shut it down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile because both the main thread and the running task itself cancel and clear it.
     */
    private volatile ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean isLoop;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;

    /**
     * Volatile because animation tasks write it on the executor thread while onDraw and
     * getCurrentItem read it on the main thread.
     */
    private volatile float totalScrollY;
    private int initPosition;
    /**
     * Stays zero until the first onMeasure; code that divides by it checks for zero first.
     */
    private float itemHeight;

    private float downY;
    private long downTime;
    /**
     * Any ACTION_MOVE with a nonzero delta sets this, so a release after movement snaps to a row
     * instead of counting as a tap.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling's vertical velocity goes to the inertia task; returning true makes
                // onTouchEvent skip its own snap on release.
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTypeface(Typeface.DEFAULT);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    // ---- setup ----

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter restarts at index 0 with zero scroll, so callers set the wanted index
        // afterwards, as the pickers do; requestLayout runs because new item text can change the
        // measured width.
        setCurrentItem(0);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Centres the item at index without telling the listener. */
    public void setCurrentItem(int index) {
        cancelFuture();
        int count = getItemsCount();
        if (count > 0) {
            // Out-of-range indices are clamped, for example 9 with 4 items becomes 3; an empty
            // adapter gives 0.
            index = Math.max(0, Math.min(index, count - 1));
        } else {
            index = 0;
        }
        // The whole position goes into initPosition with zero scroll, so later drags and scroll
        // bounds are measured from this item.
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    /** The index of the centred item. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // The scroll is rounded to whole rows: with 40 px rows and totalScrollY 130, change is
        // round(3.25) = 3, three items below initPosition.
        int change = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        int position = initPosition + change;
        if (isLoop) {
            // The double modulo keeps the index non-negative: -1 with 5 items gives 4.
            position = ((position % count) + count) % count;
        } else {
            position = Math.max(0, Math.min(position, count - 1));
        }
        return position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // The sp value is converted to pixels using the display metrics.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Zero or negative multipliers are ignored, since they would leave rows with no height.
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    /** Moves the item text sideways by this many pixels. */
    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    // ---- state read by InertiaTimerTask ----

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // Cancels with interruption allowed and clears the reference, so the next schedule
            // starts fresh.
            future.cancel(true);
            future = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Row height is the font's ascent-to-descent height times the spacing multiplier: text 50
        // px tall at 1.6 gives 80 px rows and a 560 px view.
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = paintCenter.getTextSize();
        }
        itemHeight = lineSpacingMultiplier * textHeight;
        int height = (int) Math.ceil(itemHeight * VISIBLE_ITEMS);
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxWidth = Math.max(maxWidth, paintCenter.measureText(getContentText(i)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        // The width fits the widest item text; resolveSize lets an exact or at-most parent spec
        // override it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // floor is used rather than round so that offset stays between 0 and one row even for
        // negative scroll: totalScrollY -30 with 80 px rows gives change -1 and offset 50.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // Rows run from four above to four below the centre, so rows sliding in at the edges are
        // drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Past the list ends, a non-looping wheel leaves those rows blank.
                continue;
            }
            float rowCenter = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre is drawn with the centre paint.
            boolean centre = Math.abs(rowCenter - centerY) < itemHeight / 2;
            Paint paint = centre ? paintCenter : paintOuter;
            String text = getContentText(index);
            if (!isCenterLabel && label != null) {
                text = text + label;
            }
            float x = (getWidth() - paint.measureText(text)) / 2f + textXOffset;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline places the text's vertical middle on rowCenter, because ascent is
            // negative.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        if (isCenterLabel && label != null) {
            // A centred label is drawn once, just right of the centred item's text, so it stays
            // still while the items scroll.
            String centreText = getContentText(getCurrentItem());
            float x = (getWidth() + paintCenter.measureText(centreText)) / 2f + textXOffset + 6;
            Paint.FontMetrics fm = paintCenter.getFontMetrics();
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, paintCenter);
        }
    }

    private String getContentText(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            // Integers are padded to two digits, so 5 shows as 05; wider values print in full.
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    // ---- touch and scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the wheel has items and a measured row height, touches fall back to the default
        // View handling.
        if (getItemsCount() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first; its result is true when onFling handled the
        // event, and that suppresses the snap on release.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the previous event, not from the first touch, which is why
                // downY moves on each move event.
                float dy = downY - event.getRawY();
                downY = event.getRawY();
                if (Math.abs(dy) > 0) {
                    dragged = true;
                }
                // A drag can overshoot either end by a quarter row; the snap on release pulls it
                // back into range.
                totalScrollY = clampScroll(totalScrollY + dy, itemHeight * 0.25f);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (!flung) {
                    // A release with no movement within 500 ms counts as a tap.
                    if (!dragged && System.currentTimeMillis() - downTime < 500) {
                        // A tap: bring the tapped row to the centre.
                        float fromCentre = event.getY() - getHeight() / 2f;
                        // A tap 90 px below centre with 40 px rows gives round(2.25) = 2, so the
                        // target is two rows down from the current whole row.
                        int rows = Math.round(fromCentre / itemHeight);
                        float target = Math.round(totalScrollY / itemHeight) * itemHeight + rows * itemHeight;
                        // Clamping with no slack means a tap past the last item stops on the last
                        // item.
                        smoothScrollTo(clampScroll(target, 0));
                    } else {
                        smoothScrollToNearest();
                    }
                }
                break;
        }
        if (getParent() != null) {
            // Stops scrolling parents from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** Keeps a non-looping wheel between its first and last item, give or take slack pixels. */
    private float clampScroll(float scrollY, float slack) {
        if (isLoop) {
            return scrollY;
        }
        // The bounds are relative to initPosition: with 10 items, initPosition 3 and 40 px rows,
        // scroll runs from -120 to 240, before slack is added.
        float top = -initPosition * itemHeight - slack;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + slack;
        return Math.max(top, Math.min(scrollY, bottom));
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // Any earlier animation is cancelled first, so a single task drives totalScrollY.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    private void smoothScrollToNearest() {
        if (itemHeight <= 0) {
            return;
        }
        // Snaps to the nearest whole row, kept within the list.
        smoothScrollTo(clampScroll(Math.round(totalScrollY / itemHeight) * itemHeight, 0));
    }

    /** Moves to target in small steps off the main thread, then reports the selection. */
    private void smoothScrollTo(final float target) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new Runnable() {
            // Set on the final step, so a run that slips in before cancellation takes effect
            // cancels again instead of reporting the selection twice.
            private boolean done;

            @Override
            public void run() {
                if (done) {
                    cancelFuture();
                    return;
                }
                float distance = target - totalScrollY;
                // Within one pixel the wheel lands exactly on the target, redraws, and reports the
                // selection through the handler.
                if (Math.abs(distance) <= 1) {
                    done = true;
                    totalScrollY = target;
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    cancelFuture();
                    return;
                }
                // Each tick covers a fifth of the remaining distance and at least one pixel: from
                // 100 px away it moves 20, then 16, and so on.
                float step = distance * 0.2f;
                if (Math.abs(step) < 1) {
                    step = Math.signum(distance);
                }
                totalScrollY += step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Runs on the main thread from MSG_ITEM_SELECTED, after the scroll has settled on a
            // row.
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor cannot schedule new tasks, so reattaching after a detach needs a
        // fresh one.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the animation, drops queued redraw and selection messages, and shuts
        // down the executor's thread.
        cancelFuture();
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
    }
}
