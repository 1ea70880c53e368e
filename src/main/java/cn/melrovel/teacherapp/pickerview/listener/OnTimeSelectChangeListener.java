/*
 * Reports the picker's Date each time the selection changes.
 */
package cn.melrovel.teacherapp.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
