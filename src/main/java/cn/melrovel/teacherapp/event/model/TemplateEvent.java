package cn.melrovel.teacherapp.event.model;

/**
 * A public-field payload: a notice template picked by the user (its name and content). The tag
 * field tells apart posts of the same class.
 */
public class TemplateEvent {

    public int tag;

    public String name;

    public String content;

    public TemplateEvent(int tag, String name, String content) {
        this.tag = tag;
        this.name = name;
        this.content = content;
    }
}
