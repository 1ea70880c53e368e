/*
 * Carries a tag and a mobile number string, stored unchanged.
 */
package cn.melrovel.teacherapp.event.model;

public class ParentInfoEvent {

    public int tag;

    public String mobile;

    public ParentInfoEvent(int tag, String mobile) {
        this.tag = tag;
        this.mobile = mobile;
    }
}
