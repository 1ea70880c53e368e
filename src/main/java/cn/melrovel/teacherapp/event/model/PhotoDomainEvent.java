/*
 * Carries a tag and an int domain value, both public.
 */
package cn.melrovel.teacherapp.event.model;

public class PhotoDomainEvent {

    public int tag;

    public int domain;

    public PhotoDomainEvent(int tag, int domain) {
        this.tag = tag;
        this.domain = domain;
    }
}
