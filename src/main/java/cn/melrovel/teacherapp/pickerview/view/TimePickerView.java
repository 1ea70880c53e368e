package cn.melrovel.teacherapp.pickerview.view;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.adapter.NumericWheelAdapter;
import cn.melrovel.teacherapp.pickerview.configure.PickerOptions;
import cn.melrovel.teacherapp.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker: year, month, day, hour, minute and second columns (the builder's setType
 * says which are shown), kept within the builder's range: at the first and last year the months
 * stop at the range's months, and so on down to the seconds; days follow the month's length.
 * Confirm hands the shown date/time to OnTimeSelectListener as a Date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    /** Calendar fields of the columns, in order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    /** First value shown on each column now. */
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, R.layout.pickerview_time);
        start = copyOrDefault(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOrDefault(options.endDate, 2100, 11, 31, 23, 59, 59);
        if (start.after(end)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextXOffset(options.textXOffset[i]);
            final int column = i;
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A changed column narrows the ones after it to what the range and the
                    // month allow, keeping their values where they still fit.
                    Calendar shown = getShown();
                    for (int c = column + 1; c < 6; c++) {
                        fillColumn(c, shown);
                    }
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar copyOrDefault(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        Calendar result = Calendar.getInstance();
        if (c != null) {
            result.setTimeInMillis(c.getTimeInMillis());
        } else {
            result.set(y, mo, d, h, mi, s);
        }
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    /** Shows this date (moved into the range if outside it). */
    public void setDate(Calendar date) {
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        shown.set(Calendar.MILLISECOND, 0);
        if (shown.before(start)) {
            shown.setTimeInMillis(start.getTimeInMillis());
        } else if (shown.after(end)) {
            shown.setTimeInMillis(end.getTimeInMillis());
        }
        for (int c = 0; c < 6; c++) {
            fillColumn(c, shown);
        }
    }

    /**
     * Sets column c's values from what the range allows given the columns before it in shown,
     * and centres shown's value for it (clamped). shown is updated with the clamped value.
     */
    private void fillColumn(int c, Calendar shown) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int p = 0; p < c; p++) {
            atStart &= shown.get(FIELDS[p]) == start.get(FIELDS[p]);
            atEnd &= shown.get(FIELDS[p]) == end.get(FIELDS[p]);
        }
        int min = atStart ? display(c, start.get(FIELDS[c])) : natural(c, true, shown);
        int max = atEnd ? display(c, end.get(FIELDS[c])) : natural(c, false, shown);
        int want = display(c, shown.get(FIELDS[c]));
        want = Math.max(min, Math.min(want, max));
        mins[c] = min;
        wheels[c].setAdapter(new NumericWheelAdapter(min, max));
        wheels[c].setCurrentItem(want - min);
        if (c <= 1) {
            // a new year or month must not roll a 29th-31st over into the next month
            int day = shown.get(Calendar.DAY_OF_MONTH);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            shown.set(FIELDS[c], value(c, want));
            shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            shown.set(FIELDS[c], value(c, want));
        }
    }

    /** The full range of column c when the range does not narrow it. */
    private int natural(int c, boolean low, Calendar shown) {
        switch (c) {
            case 1:
                return low ? 1 : 12;
            case 2:
                if (low) {
                    return 1;
                }
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return low ? 0 : 23;
            case 4:
            case 5:
                return low ? 0 : 59;
            default:
                return low ? start.get(Calendar.YEAR) : end.get(Calendar.YEAR);
        }
    }

    /** Calendar value to the number shown (months 1-12). */
    private static int display(int c, int calendarValue) {
        return c == 1 ? calendarValue + 1 : calendarValue;
    }

    private static int value(int c, int shownValue) {
        return c == 1 ? shownValue - 1 : shownValue;
    }

    private Calendar getShown() {
        Calendar shown = Calendar.getInstance();
        shown.clear();
        int[] v = new int[6];
        for (int c = 0; c < 6; c++) {
            v[c] = value(c, mins[c] + wheels[c].getCurrentItem());
        }
        shown.set(v[0], v[1], 1, v[3], v[4], v[5]);
        shown.set(Calendar.DAY_OF_MONTH, Math.min(v[2], shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return shown;
    }

    /** The date the wheels show now. */
    public Date getTime() {
        return getShown().getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
