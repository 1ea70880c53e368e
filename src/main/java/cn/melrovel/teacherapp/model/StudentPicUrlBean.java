/*
 * Two-string holder whose fields are public and also exposed through getters and setters, so the
 * values can be read or written either way.
 */
package cn.melrovel.teacherapp.model;

public class StudentPicUrlBean {

    /**
     * picUrl : http://pic1.win4000.com/pic/7/84/6111efe480.jpg
     * smg : 素材太
     */

    public String picUrl;
    /**
     * Odd name kept as it stands; the field is public, so it can be written without setSmg.
     */
    public String smg;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSmg() {
        return smg;
    }

    public void setSmg(String smg) {
        this.smg = smg;
    }
}
