/*
 * Carries a tag, a message string and a flag marking whether that message is new.
 */
package cn.melrovel.teacherapp.event.model;

public class SpeakToChildEvent {

    public int tag;

    public String message;

    public boolean isNewMessage;
    public SpeakToChildEvent(int tag, String message,boolean isNewMessage) {
        this.tag = tag;
        this.message = message;
        this.isNewMessage = isNewMessage;
    }
}
