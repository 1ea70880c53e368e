package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart of the evaluation reports: one axis per RadarData, the first pointing up
 * and the others clockwise, five concentric polygons for the scale, the label at the end of each
 * axis, and the values joined into a filled polygon. Values run from 0 to MAX_VALUE (100); larger
 * ones are drawn at the rim and negative ones at the centre. Fewer than three entries draw only
 * what they can (axes, labels and points).
 */
public class RadarView extends View {

    public static final double MAX_VALUE = 100.0;
    private static final int LAYERS = 5;

    private final List<RadarData> mDataList = new ArrayList<>();
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.parseColor("#DDDDDD"));
        mWebPaint.setStrokeWidth(1 * density);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.parseColor("#66FF7A3C"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#FF7A3C"));
        mLinePaint.setStrokeWidth(2 * density);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.parseColor("#FF7A3C"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Replaces the chart's axes and values and redraws. A null list clears the chart.
     */
    public void setDataList(List<RadarData> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Same proportion the screens give it: three quarters of the width.
            height = width * 3 / 4;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Angle of axis i in radians, 0 pointing up, growing clockwise.
     */
    private double angle(int i, int count) {
        return 2 * Math.PI * i / count - Math.PI / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mDataList.size();
        if (count == 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Room for the labels around the web.
        float labelRoom = mTextPaint.getTextSize() * 2.5f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - labelRoom;
        if (radius <= 0) {
            return;
        }

        // Scale polygons (circles when there are fewer than three axes).
        for (int layer = 1; layer <= LAYERS; layer++) {
            float r = radius * layer / LAYERS;
            if (count < 3) {
                canvas.drawCircle(cx, cy, r, mWebPaint);
                continue;
            }
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = (float) (cx + r * Math.cos(angle(i, count)));
                float y = (float) (cy + r * Math.sin(angle(i, count)));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }

        // Axes and labels.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            double a = angle(i, count);
            float ex = (float) (cx + radius * Math.cos(a));
            float ey = (float) (cy + radius * Math.sin(a));
            canvas.drawLine(cx, cy, ex, ey, mWebPaint);

            String title = mDataList.get(i).getTitle();
            if (title == null) {
                continue;
            }
            float gap = mTextPaint.getTextSize() * 0.6f;
            float lx = (float) (cx + (radius + gap) * Math.cos(a));
            float ly = (float) (cy + (radius + gap) * Math.sin(a));
            double cos = Math.cos(a);
            double sin = Math.sin(a);
            if (Math.abs(cos) < 0.1) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            } else if (cos > 0) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
            }
            float baseline;
            if (sin < -0.1) {
                baseline = ly - fm.descent;
            } else if (sin > 0.1) {
                baseline = ly - fm.ascent;
            } else {
                baseline = ly - (fm.ascent + fm.descent) / 2f;
            }
            canvas.drawText(title, lx, baseline, mTextPaint);
        }

        // Values.
        mPath.reset();
        float pointRadius = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            double value = Math.max(0, Math.min(MAX_VALUE, mDataList.get(i).getValue()));
            float r = (float) (radius * value / MAX_VALUE);
            float x = (float) (cx + r * Math.cos(angle(i, count)));
            float y = (float) (cy + r * Math.sin(angle(i, count)));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
            canvas.drawCircle(x, y, pointRadius, mPointPaint);
        }
        if (count >= 3) {
            mPath.close();
            canvas.drawPath(mPath, mFillPaint);
        }
        canvas.drawPath(mPath, mLinePaint);
    }
}
