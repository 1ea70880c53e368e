/*
 * Holds one image URL, written through setImgUrl.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

public class ImgUrlBean implements Serializable {
    private String imgUrl;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
