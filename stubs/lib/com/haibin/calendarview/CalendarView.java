// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: draws one month as a
// 7-column grid (weeks from Sunday), today and the selected day highlighted and marked days dotted in
// their scheme colour; a tap on a day of the shown month selects it, and scrollToPre/Next/Current/
// Calendar move the month, each telling OnCalendarSelectListener the new selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike CalendarView, this stub draws a single month with no swiping. It has no week view, year
 * view, weekday bar or lunar text, and its colours are fixed. Days of the previous and next months
 * are not drawn, and tapping those cells does nothing. Months change only through the scrollTo
 * methods, and years outside 1971 to 2055 go to onCalendarOutOfRange. The grid height follows the
 * month. For example, if day 1 falls in column 3 and the month has 31 days, there are (3 + 31 + 6)
 * / 7 = 5 rows. In that month, a tap in row 0, column 4 gives 0·7 + 4 − 3 + 1 = day 2.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = make(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = copy(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
    }

    // ---- state ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(copy(selected), false);
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Marks, keyed by the marked day's toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<String, Calendar>() : map;
        invalidate();
    }

    // ---- moving ----

    public void scrollToCurrent() {
        select(copy(today), false);
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonth(year, month);
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonth(year, month);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = make(year, month, Math.min(day, daysIn(year, month)));
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(target);
            }
            return;
        }
        select(target, false);
    }

    /** Showing another month selects today in today's month, else the month's first day. */
    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(make(year, month, 1));
            }
            return;
        }
        if (year == today.getYear() && month == today.getMonth()) {
            select(copy(today), false);
        } else {
            select(make(year, month, 1), false);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        shownYear = calendar.getYear();
        shownMonth = calendar.getMonth();
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    // ---- grid ----

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        return (firstColumn() + daysIn(shownYear, shownMonth) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (rowHeight * rows());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        int first = firstColumn();
        int days = daysIn(shownYear, shownMonth);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int row = index / 7;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (row + 0.5f) * rowHeight;
            boolean isSelected = selected.getYear() == shownYear && selected.getMonth() == shownMonth && selected.getDay() == day;
            boolean isToday = today.getYear() == shownYear && today.getMonth() == shownMonth && today.getDay() == day;
            if (isSelected) {
                fillPaint.setColor(0xFFFE7B3E);
                canvas.drawCircle(cx, cy, rowHeight * 0.4f, fillPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : (isToday ? 0xFFFE7B3E : 0xFF333333));
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
            Calendar mark = schemes.get(make(shownYear, shownMonth, day).toString());
            if (mark != null) {
                fillPaint.setColor(mark.getSchemeColor() == 0 ? 0xFFFE7B3E : mark.getSchemeColor());
                canvas.drawCircle(cx, cy + rowHeight * 0.32f, rowHeight * 0.06f, fillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / rowHeight);
        int day = row * 7 + column - firstColumn() + 1;
        if (column < 0 || column > 6 || day < 1 || day > daysIn(shownYear, shownMonth)) {
            return true;
        }
        select(make(shownYear, shownMonth, day), true);
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- helpers ----

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar make(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar copy(Calendar source) {
        return make(source.getYear(), source.getMonth(), source.getDay());
    }
}
