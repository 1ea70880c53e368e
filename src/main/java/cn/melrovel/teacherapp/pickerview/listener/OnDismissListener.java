/*
 * Called on dismissal with an untyped object chosen by the caller.
 */
package cn.melrovel.teacherapp.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
