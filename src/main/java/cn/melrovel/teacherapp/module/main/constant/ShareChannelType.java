/*
 * Share targets that ShareFragment reports to its listener before sharing.
 */
package cn.melrovel.teacherapp.module.main.constant;

public enum ShareChannelType {

    WX_FRIENDS, WX_CIRCLE;
}
