/*
 * Carries a tag and a list of Integer-to-Boolean maps, kept as the caller's own list without
 * copying.
 */
package cn.melrovel.teacherapp.event.model;

import java.util.List;
import java.util.Map;

public class PhotoPreEvent {

    public int tag;

    public List<Map<Integer,Boolean>> listSelected;

    public PhotoPreEvent (int tag, List<Map<Integer,Boolean>> listSelected){
        this.tag = tag;
        this.listSelected = listSelected;
    }
}
