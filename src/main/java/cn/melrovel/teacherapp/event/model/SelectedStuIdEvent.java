/*
 * Carries a tag, two positions and a selection flag; the constructor takes positionParent before
 * position, the reverse of the field order.
 */
package cn.melrovel.teacherapp.event.model;

public class SelectedStuIdEvent {

    public int tag;

    public int position;

    public int positionParent;

    public boolean isReallySelect;

    public SelectedStuIdEvent(int tag, int positionParent, int position, boolean isReallySelect) {
        this.tag = tag;
        this.position = position;
        this.positionParent = positionParent;
        this.isReallySelect = isReallySelect;
    }
}
