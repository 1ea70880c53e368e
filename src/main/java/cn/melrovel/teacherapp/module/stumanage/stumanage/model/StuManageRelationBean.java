package cn.melrovel.teacherapp.module.stumanage.stumanage.model;

import java.io.Serializable;

/**
 * Pairs an id with a name, both public fields that can be written directly despite their getters,
 * plus a private selected flag that changes only through setSelected.
 */
public class StuManageRelationBean implements Serializable {
    public String id;
    public String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
