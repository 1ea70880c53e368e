/*
 * Draws a round progress indicator. The constructor fills in defaults, overrides them from the
 * CircleProgressBar attributes and configures three paints. setMax and setProgress keep progress
 * within 0..max and redraw. onMeasure prefers 48 dp and lets a free height follow the width.
 * onDraw fits the ring inside the padded square, sweeps 360 × progress / max degrees from the top,
 * and writes the whole-number percentage in the centre.
 */
package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.melrovel.teacherapp.R;

/**
 * Round progress ring of the assistant page: a full track circle, an arc from 12 o'clock
 * clockwise for progress / max, and the percentage in the middle (optional). Colours, ring width,
 * text size, max and progress come from the CircleProgressBar attributes or the setters.
 */
public class CircleProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw, so drawing allocates no rectangle.
     */
    private final RectF mArcRect = new RectF();

    /**
     * Never below 1, so the divisions by mMax in onDraw cannot divide by zero.
     */
    private int mMax = 100;
    private int mProgress;
    private float mStrokeWidth;
    private boolean mShowText;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int trackColor = Color.parseColor("#EEEEEE");
        int progressColor = Color.parseColor("#FF7A3C");
        int textColor = Color.parseColor("#333333");
        // scaledDensity makes the default 12 sp follow the user's font scale.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        mStrokeWidth = 4 * density;
        mShowText = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            trackColor = a.getColor(R.styleable.CircleProgressBar_cpb_trackColor, trackColor);
            progressColor = a.getColor(R.styleable.CircleProgressBar_cpb_progressColor, progressColor);
            textColor = a.getColor(R.styleable.CircleProgressBar_cpb_textColor, textColor);
            textSize = a.getDimension(R.styleable.CircleProgressBar_cpb_textSize, textSize);
            mStrokeWidth = a.getDimension(R.styleable.CircleProgressBar_cpb_strokeWidth, mStrokeWidth);
            mShowText = a.getBoolean(R.styleable.CircleProgressBar_cpb_showText, mShowText);
            // Max is read before progress so that clamp uses the new max; a max attribute of 0
            // becomes 1.
            mMax = Math.max(1, a.getInt(R.styleable.CircleProgressBar_cpb_max, mMax));
            mProgress = clamp(a.getInt(R.styleable.CircleProgressBar_cpb_progress, 0));
            // A TypedArray must be recycled once its values are read.
            a.recycle();
        }
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(trackColor);
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        // Only the progress arc gets round caps; the track circle is closed and needs none.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Example: with max 100, -5 gives 0 and 130 gives 100.
     */
    private int clamp(int progress) {
        return Math.max(0, Math.min(progress, mMax));
    }

    /**
     * Values below 1 count as 1. The progress is cut down to the new max.
     */
    public void setMax(int max) {
        mMax = Math.max(1, max);
        // Example: progress 80 with a new max of 50 becomes 50.
        mProgress = clamp(mProgress);
        invalidate();
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(int progress) {
        mProgress = clamp(progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (48 * getResources().getDisplayMetrics().density);
        // resolveSize returns the spec size when exact, the smaller of 48 dp and the spec size
        // when at most, and 48 dp when unspecified.
        int w = resolveSize(preferred, widthMeasureSpec);
        int h = resolveSize(preferred, heightMeasureSpec);
        // A ring: when one side is left free, it follows the other.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // At most takes the smaller of the width and the limit, and unspecified copies the
            // width. For example, an exact width of 200 with height at most 150 gives 200×150.
            h = Math.min(w, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? MeasureSpec.getSize(heightMeasureSpec) : w);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter is the smaller padded side, so the ring stays round in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Padding larger than the view leaves nothing to draw.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke lies outside the path, so the radius is reduced by it. A 100 px square
        // with an 8 px stroke gives r 46, and the ring's outer edge meets the padding.
        float r = (size - mStrokeWidth) / 2f;
        mArcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, mTrackPaint);
        // Float maths: progress 25 of 100 gives 90 degrees. Starting at -90 puts the arc's start
        // at 12 o'clock, and it sweeps clockwise.
        float sweep = 360f * mProgress / mMax;
        // Zero progress draws only the track.
        if (sweep > 0) {
            canvas.drawArc(mArcRect, -90, sweep, false, mProgressPaint);
        }
        if (mShowText) {
            // Integer division rounds down: 1 of 3 shows 33%.
            String text = (mProgress * 100 / mMax) + "%";
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the text is vertically centred.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }
}
