/*
 * Delivers the three chosen option indices together with a View.
 */
package cn.melrovel.teacherapp.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
