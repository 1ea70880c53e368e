/*
 * Bundles a tag with five strings for a conversation target (id, title, name, portrait and
 * relation), each assigned from the constructor argument in the same position.
 */
package cn.melrovel.teacherapp.event.model;

public class MessageBean {

    public int tag;

    public String targetId;

    public String title;

    public String name;

    public String headPortrait;

    public String relation;

    public MessageBean(int tag, String targetId, String title, String name, String headPortrait, String relation) {
        this.tag = tag;
        this.targetId = targetId;
        this.title = title;
        this.name = name;
        this.headPortrait = headPortrait;
        this.relation = relation;
    }
}
