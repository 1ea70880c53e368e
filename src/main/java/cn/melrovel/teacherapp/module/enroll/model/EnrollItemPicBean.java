/*
 * Holds one serializable picture entry: an int mark paired with a picture URL string, both
 * readable and writable through plain accessors.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

public class EnrollItemPicBean implements Serializable {
    private int mark;
    private String picUrl;

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
