// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: the layout that holds the calendar above its content,
// always showing the full month (expanded).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true; // the app never shrinks it to a week
    }
}
