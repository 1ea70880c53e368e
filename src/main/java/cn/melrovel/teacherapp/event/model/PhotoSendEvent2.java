/*
 * Like PhotoSendEvent but with an extra string id; the PathBean list is stored by reference, not
 * copied.
 */
package cn.melrovel.teacherapp.event.model;

import cn.melrovel.teacherapp.model.PathBean;

import java.util.ArrayList;

public class PhotoSendEvent2 {

    public int tag;

    public ArrayList<PathBean> path1List;

    public String strId;

    public PhotoSendEvent2(int tag, ArrayList<PathBean> path1List, String strId) {
        this.tag = tag;
        this.path1List = path1List;
        this.strId = strId;
    }
}
