/*
 * Carries a tag and a list of path strings, held by reference.
 */
package cn.melrovel.teacherapp.event.model;

import java.util.List;

public class SharePhotosEvevt {

    public int tag;

    public List<String> pathList;

    public SharePhotosEvevt(int tag, List<String> pathList) {
        this.tag = tag;
        this.pathList = pathList;
    }
}
