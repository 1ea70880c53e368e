/*
 * Reports the index of the newly selected wheel item.
 */
package cn.melrovel.teacherapp.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
