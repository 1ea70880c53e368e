/*
 * Argument-free notice that the selected time has changed.
 */
package cn.melrovel.teacherapp.pickerview.listener;

public interface ISelectTimeCallback {
    //控制日期联动
    void onTimeSelectChanged();
}
