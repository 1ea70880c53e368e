/*
 * Three states: shown, hidden, or no choice made yet.
 */
package cn.melrovel.teacherapp.module.enroll.constant;

public enum ShowType{
    SHOW,
    HIDE,
    NOT_SET
}
