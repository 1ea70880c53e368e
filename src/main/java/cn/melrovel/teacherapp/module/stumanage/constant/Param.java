/*
 * Holds the integer codes for which part of a day a leave starts or ends in, and for the kind of
 * leave.
 */
package cn.melrovel.teacherapp.module.stumanage.constant;

public interface Param {
    interface NoonType {
        int NOON_TYPE_ALL_DAY = 0;//全天
        int NOON_TYPE_MORNING = 1;//上午
        int NOON_TYPE_AFTER = 2;//下午

    }

    interface LeaveType {
        int LEAVE_TYPE_NORMAL = 1;
        int LEAVE_TYPE_SICK = 2;
        int LEAVE_TYPE_PERSONAL = 3;
        int LEAVE_TYPE_OTHER = 4;
    }
}
