/*
 * Wraps a single list of ClassSimpleBean entries as a Serializable object; the list is kept by
 * reference and is null until set.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class ClassAndStuListSimpleBean implements Serializable {
    private List<ClassSimpleBean> classList;

    public List<ClassSimpleBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassSimpleBean> classList) {
        this.classList = classList;
    }
}
