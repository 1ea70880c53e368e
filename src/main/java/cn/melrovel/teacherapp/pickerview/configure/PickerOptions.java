package cn.melrovel.teacherapp.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectChangeListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectListener;
import cn.melrovel.teacherapp.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What a picker builder collects and its picker view reads: listeners, layout, wheel look,
 * the time picker's columns and range, the options picker's first selection.
 */
public class PickerOptions {

    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    /** 0 = the picker's own layout with a title bar; else a layout holding the same wheel ids. */
    public int layoutRes;
    public CustomListener customListener;

    // options picker
    public int option1;
    public int option2;
    /** true: choosing a first-column item puts the second column back on its first item. */
    public boolean restoreItem;

    // time picker: year, month, day, hour, minute, second
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[6];
    public int[] textXOffset = new int[6];

    // title bar of the picker's own layout
    public String textContentTitle;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;

    // wheels
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
