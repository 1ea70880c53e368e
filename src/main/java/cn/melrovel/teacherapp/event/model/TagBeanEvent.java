/*
 * Carries only an int tag, for events that need no payload.
 */
package cn.melrovel.teacherapp.event.model;

public class TagBeanEvent {

    public int tag;

    public TagBeanEvent(int tag) {
        this.tag = tag;

    }
}
