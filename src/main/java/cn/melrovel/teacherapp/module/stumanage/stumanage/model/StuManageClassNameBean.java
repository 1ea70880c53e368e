/*
 * Holds one class by name and number together with a selected flag; all three fields have getters
 * and setters, and selected starts false until setSelected changes it.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.model;

import java.io.Serializable;

public class StuManageClassNameBean implements Serializable {
    private String className;
    private String classNo;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
