/*
 * A serializable class entry with a string id and name. Selection is a public isSelected flag, and
 * there is a read-only student list.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class ClassSimpleBean implements Serializable {
    private String classId;
    private String className;
    /**
     * A public field with no accessor. It defaults to false and callers write it directly.
     */
    public boolean isSelected;
    private List<StudentSimpleBean> stuList;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<StudentSimpleBean> getStuList() {
        return stuList;
    }
}
