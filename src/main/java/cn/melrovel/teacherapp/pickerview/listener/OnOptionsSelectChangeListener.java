/*
 * Reports the three option wheel indices each time the selection changes.
 */
package cn.melrovel.teacherapp.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
