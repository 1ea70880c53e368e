package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that sits in a scrolling list row (the album day rows): it does not scroll by itself but
 * takes the height of all its rows, so every picture of the day is shown.
 */
public class DifineHeightGridView extends GridView {

    public DifineHeightGridView(Context context) {
        super(context);
    }

    public DifineHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DifineHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes GridView measure every row.
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
