/*
 * A mutable serializable record of a class id and name plus a student id and name. The student
 * fields have setters but no getters here, so the code can write them but not read them back.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private int classId;
    private String className;
    private int stuId;
    private String stuName;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
