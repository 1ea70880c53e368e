package cn.melrovel.teacherapp.module.stumanage.atte.model;

import java.io.Serializable;

/**
 * Holds one class's attendance figures. className and classNo can be reset through setters, while
 * attendanceRate, realArriveCount and shouldArriveCount are read-only strings that must be parsed
 * before any arithmetic.
 */
public class StuManageAtteClassNameBean implements Serializable {
    private String attendanceRate;
    private String className;
    private String classNo;
    private String realArriveCount;
    private String shouldArriveCount;

    public String getAttendanceRate() {
        return attendanceRate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getRealArriveCount() {
        return realArriveCount;
    }

    public String getShouldArriveCount() {
        return shouldArriveCount;
    }
}
