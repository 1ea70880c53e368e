/*
 * A serializable wrapper around a list of image strings. The setter stores the given list without
 * copying it.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class Info implements Serializable {
    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
