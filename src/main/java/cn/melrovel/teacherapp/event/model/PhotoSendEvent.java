/*
 * Carries a tag and an ArrayList of PathBean entries, stored by reference rather than copied.
 */
package cn.melrovel.teacherapp.event.model;

import cn.melrovel.teacherapp.model.PathBean;

import java.util.ArrayList;

public class PhotoSendEvent {

    public int tag;

    public ArrayList<PathBean> path1List;

    public PhotoSendEvent(int tag, ArrayList<PathBean> path1List){
        this.tag = tag;
        this.path1List = path1List;
    }
}
