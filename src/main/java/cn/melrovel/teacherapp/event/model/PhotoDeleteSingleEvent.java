/*
 * Carries a tag plus two positions; the constructor takes positionParent before position, unlike
 * the field order.
 */
package cn.melrovel.teacherapp.event.model;

public class PhotoDeleteSingleEvent {

    public int tag;

    public int positionParent;

    public int position;

    public PhotoDeleteSingleEvent(int tag, int positionParent,int position) {
        this.tag = tag;
        this.position = position;
        this.positionParent = positionParent;
    }
}
