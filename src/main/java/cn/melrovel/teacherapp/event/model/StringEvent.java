/*
 * Carries a tag and one content string, both public fields.
 */
package cn.melrovel.teacherapp.event.model;

public class StringEvent {

    public int tag;

    public String content;

    public StringEvent(int tag, String content) {
        this.tag = tag;
        this.content = content;
    }
}
