/*
 * Holds a sort type as an int id and a name; the id can only be set, while the name can be both
 * read and written.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import java.io.Serializable;

public class StuManageAtteSortTypeBean implements Serializable {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
