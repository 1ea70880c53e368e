/*
 * Carries a tag and a file path string, stored exactly as passed.
 */
package cn.melrovel.teacherapp.event.model;

public class DrawLongImageEvent {

    public int tag;

    public String path;

    public DrawLongImageEvent(int tag,String path){
        this.tag = tag;
        this.path = path;
    }
}
