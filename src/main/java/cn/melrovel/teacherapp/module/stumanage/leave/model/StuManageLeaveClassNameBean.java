/*
 * Describes one class by its read-only classNo and className, plus a selected flag that starts
 * false and changes only through setSelected.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.model;

import java.io.Serializable;

public class StuManageLeaveClassNameBean implements Serializable {
    private String classNo;
    private String className;
    private boolean selected;

    public String getClassNo() {
        return classNo;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
