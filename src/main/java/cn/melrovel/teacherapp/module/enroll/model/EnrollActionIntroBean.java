/*
 * Holds an introduction text and an image list, both set by callers. The list is typed as
 * ArrayList, so it can be passed where a concrete ArrayList is required.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EnrollActionIntroBean implements Serializable {
    private String description;
    private ArrayList<String> imgList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }
}
