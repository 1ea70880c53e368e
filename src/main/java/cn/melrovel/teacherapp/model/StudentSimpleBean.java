/*
 * A student id and name, both strings, with a flag that marks the row as selected.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class StudentSimpleBean implements Serializable {
    /**
     * Public and mutable, so a list can toggle it in place; it starts false and has no getter or
     * setter.
     */
    public boolean isSelected;
    private String stuId;
    private String stuName;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
