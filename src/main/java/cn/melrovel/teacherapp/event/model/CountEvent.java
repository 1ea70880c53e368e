/*
 * Carries a tag and a count, both public mutable fields.
 */
package cn.melrovel.teacherapp.event.model;

public class CountEvent {

    public int tag;

    public int count;

    public CountEvent(int tag, int count) {
        this.tag = tag;
        this.count = count;
    }
}
