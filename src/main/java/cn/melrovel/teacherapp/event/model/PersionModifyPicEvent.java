/*
 * Carries only a picture URL string, with no tag field.
 */
package cn.melrovel.teacherapp.event.model;

public class PersionModifyPicEvent {

    public String url;

    public PersionModifyPicEvent(String url) {
        this.url = url;
    }
}
